/*
 * Carries a JsonAnalysis together with one boolean flag, both set once by the constructor and read
 * back only through getters.
 */
package app.holder;

import de.oblefen.net.common.data.model.JsonAnalysis;

public class AnalysisHolder {

  private JsonAnalysis analysis;

  private boolean flag;

  public AnalysisHolder(JsonAnalysis analysis, boolean flag) {
    this.analysis = analysis;
    this.flag = flag;
  }

  public boolean getFlag() {
    return flag;
  }

  public JsonAnalysis getAnalysis() {
    return analysis;
  }
}
