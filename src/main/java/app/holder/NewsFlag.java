/*
 * Pairs a NewsInfo with a boolean flag; both are assigned in the constructor and returned by plain
 * getters.
 */
package app.holder;

import de.oblefen.net.common.data.model.NewsInfo;

public class NewsFlag {

  private NewsInfo newsInfo;

  private boolean flag;

  public NewsFlag(NewsInfo newsInfo, boolean flag) {
    this.newsInfo = newsInfo;
    this.flag = flag;
  }

  public boolean getFlag() {
    return flag;
  }

  public NewsInfo getNewsInfo() {
    return newsInfo;
  }
}
