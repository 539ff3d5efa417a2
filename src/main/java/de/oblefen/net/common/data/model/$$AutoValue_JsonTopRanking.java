/*
 * Holds an immutable top ranking made of an id, a name and its slides. It provides value-based
 * equals, hashCode and toString over those three, plus a Builder that requires only the id.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_JsonTopRanking extends JsonTopRanking {

  private final int id;
  private final String name;
  private final List<TopRankingSlide> slides;

  /**
   * No null checks: name and slides may be null, and the slides list is stored by reference.
   */
  $$AutoValue_JsonTopRanking(
      int id,
      String name,
      List<TopRankingSlide> slides) {
    this.id = id;
    this.name = name;
    this.slides = slides;
  }

  @SerializedName("Id")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("Name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("Slides")
  @Override
  public List<TopRankingSlide> slides() {
    return slides;
  }

  @Override
  public String toString() {
    return "JsonTopRanking{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "slides=" + slides
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JsonTopRanking) {
      JsonTopRanking that = (JsonTopRanking) o;
      // Compares against any JsonTopRanking through its accessors: id by ==, name and slides
      // null-safely with equals.
      return (this.id == that.id())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.slides == null) ? (that.slides() == null) : this.slides.equals(that.slides()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, with id 5 and null name and slides: 1 × 1000003 = 1000003, XOR 5 gives 1000006,
    // then the two later rounds multiply by 1000003 (wrapping past the int range) and XOR 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= (this.name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (this.slides == null) ? 0 : this.slides.hashCode();
    return h$;
  }

  @Override
  public JsonTopRanking.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends JsonTopRanking.Builder {
    /**
     * id is boxed so build can tell an unset id from 0.
     */
    private Integer id;
    private String name;
    private List<TopRankingSlide> slides;
    Builder() {
    }
    private Builder(JsonTopRanking source) {
      this.id = source.id();
      this.name = source.name();
      this.slides = source.slides();
    }
    @Override
    public JsonTopRanking.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public JsonTopRanking.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public JsonTopRanking.Builder slides(List<TopRankingSlide> slides) {
      this.slides = slides;
      return this;
    }
    @Override
    public JsonTopRanking build() {
      // A builder whose id was never set throws "Missing required properties: id"; name and slides
      // may stay null.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing id cannot throw here since null was rejected above.
      return new AutoValue_JsonTopRanking(
          this.id,
          this.name,
          this.slides);
    }
  }

}
