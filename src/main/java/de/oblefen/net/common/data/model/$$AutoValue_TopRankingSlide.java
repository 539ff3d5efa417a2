/*
 * Holds one slide of a top ranking: a name, a text, an image source, an image URI and an int rank,
 * each accessor annotated with its capitalized JSON key. equals and hashCode use all five
 * properties in constructor order, so equal slides hash alike. The nested Builder accepts any of
 * the strings as null, but its build() throws until rank has been set. toBuilder() starts a
 * builder from an existing slide so a changed copy can be made.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TopRankingSlide extends TopRankingSlide {
  private final String name;

  private final String text;

  private final String imageSource;

  private final String imageUri;

  private final int rank;

  $$AutoValue_TopRankingSlide(
      String name,
      String text,
      String imageSource,
      String imageUri,
      int rank) {
    this.name = name;
    this.text = text;
    this.imageSource = imageSource;
    this.imageUri = imageUri;
    this.rank = rank;
  }

  @SerializedName("ImageSource")
  @Override
  public String imageSource() {
    return imageSource;
  }

  @SerializedName("ImageUri")
  @Override
  public String imageUri() {
    return imageUri;
  }

  @SerializedName("Name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("Rank")
  @Override
  public int rank() {
    return rank;
  }

  @SerializedName("Text")
  @Override
  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return "TopRankingSlide{"
        + "name=" + name + ", "
        + "text=" + text + ", "
        + "imageSource=" + imageSource + ", "
        + "imageUri=" + imageUri + ", "
        + "rank=" + rank
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TopRankingSlide) {
      TopRankingSlide that = (TopRankingSlide) o;
      // Strings match null-safely, with null equal only to null, and rank is compared by value.
      return (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.text == null ? that.text() == null : this.text.equals(that.text()))
           && (this.imageSource == null ? that.imageSource() == null : this.imageSource.equals(that.imageSource()))
           && (this.imageUri == null ? that.imageUri() == null : this.imageUri.equals(that.imageUri()))
           && (this.rank == that.rank());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= (imageSource == null) ? 0 : this.imageSource.hashCode();
    h *= 1000003;
    h ^= (imageUri == null) ? 0 : this.imageUri.hashCode();
    h *= 1000003;
    // Rank is XORed in directly as the last step, so two slides that differ only in rank differ in
    // their final hash bits.
    h ^= this.rank;
    return h;
  }

  @Override
  public TopRankingSlide.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TopRankingSlide.Builder {
    private String name;
    private String text;
    private String imageSource;
    private String imageUri;
    /**
     * Boxed so that null marks an unset rank; otherwise a forgotten rank would silently become 0.
     */
    private Integer rank;
    Builder() {
    }
    /**
     * The rank comes from the source slide, so build() on a builder made by toBuilder() never
     * fails the check.
     */
    private Builder(TopRankingSlide source) {
      this.name = source.name();
      this.text = source.text();
      this.imageSource = source.imageSource();
      this.imageUri = source.imageUri();
      this.rank = source.rank();
    }
    @Override
    public TopRankingSlide.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public TopRankingSlide.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public TopRankingSlide.Builder imageSource(String imageSource) {
      this.imageSource = imageSource;
      return this;
    }
    @Override
    public TopRankingSlide.Builder imageUri(String imageUri) {
      this.imageUri = imageUri;
      return this;
    }
    @Override
    public TopRankingSlide.Builder rank(int rank) {
      this.rank = rank;
      return this;
    }
    @Override
    public TopRankingSlide build() {
      // Only rank is required, so the only possible message is "Missing required properties:
      // rank".
      String missing = "";
      if (this.rank == null) {
        missing += " rank";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Rank has passed the null check, so unboxing is safe, while the four strings go through
      // even if null.
      return new AutoValue_TopRankingSlide(
          this.name,
          this.text,
          this.imageSource,
          this.imageUri,
          this.rank);
    }
  }

}
