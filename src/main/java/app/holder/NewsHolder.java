/*
 * Immutable wrapper around one NewsInfo, set by the constructor and returned by getNewsInfo.
 */
package app.holder;

import de.oblefen.net.common.data.model.NewsInfo;

public class NewsHolder {
  private final NewsInfo newsInfo;

  public NewsHolder(NewsInfo newsInfo) {
    this.newsInfo = newsInfo;
  }

  public NewsInfo getNewsInfo() {
    return newsInfo;
  }
}
