/*
 * Pairs a JsonVideo with a boolean flag, both set by the constructor and read back through
 * getters.
 */
package app.holder;

import de.oblefen.net.common.data.model.JsonVideo;

public class VideoFlag {

  private JsonVideo video;

  private boolean flag;

  public VideoFlag(JsonVideo video, boolean flag) {
    this.video = video;
    this.flag = flag;
  }

  public boolean getFlag() {
    return flag;
  }

  public JsonVideo getVideo() {
    return video;
  }
}
