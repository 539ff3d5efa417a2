/*
 * Holds one entry of a top-ranking group: two int identifiers plus an optional title, teaser and
 * image URI, each accessor annotated with its capitalized JSON key. Value equality and hashing
 * cover all five properties in constructor order. The nested Builder keeps the ints boxed so that
 * build() can refuse to create an item until both id and newsId have been set. toBuilder() seeds a
 * builder from an existing item for modified copies.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TopRankingGroupItem extends TopRankingGroupItem {
  private final int id;

  private final int newsId;

  private final String title;

  private final String teaser;

  private final String imageUri;

  $$AutoValue_TopRankingGroupItem(
      int id,
      int newsId,
      String title,
      String teaser,
      String imageUri) {
    this.id = id;
    this.newsId = newsId;
    this.title = title;
    this.teaser = teaser;
    this.imageUri = imageUri;
  }

  @SerializedName("Id")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("ImageUri")
  @Override
  public String imageUri() {
    return imageUri;
  }

  @SerializedName("NewsId")
  @Override
  public int newsId() {
    return newsId;
  }

  @SerializedName("Teaser")
  @Override
  public String teaser() {
    return teaser;
  }

  @SerializedName("Title")
  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "TopRankingGroupItem{"
        + "id=" + id + ", "
        + "newsId=" + newsId + ", "
        + "title=" + title + ", "
        + "teaser=" + teaser + ", "
        + "imageUri=" + imageUri
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TopRankingGroupItem) {
      TopRankingGroupItem that = (TopRankingGroupItem) o;
      // The ints compare with ==, and the strings compare null-safely, where null matches only
      // null.
      return (this.id == that.id())
           && (this.newsId == that.newsId())
           && (this.title == null ? that.title() == null : this.title.equals(that.title()))
           && (this.teaser == null ? that.teaser() == null : this.teaser.equals(that.teaser()))
           && (this.imageUri == null ? that.imageUri() == null : this.imageUri.equals(that.imageUri()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // An int is XORed in directly as its own hash, so with id 5 the first step gives 1000003 ^ 5 =
    // 1000006.
    h ^= this.id;
    h *= 1000003;
    h ^= this.newsId;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (teaser == null) ? 0 : this.teaser.hashCode();
    h *= 1000003;
    h ^= (imageUri == null) ? 0 : this.imageUri.hashCode();
    return h;
  }

  @Override
  public TopRankingGroupItem.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TopRankingGroupItem.Builder {
    /**
     * Boxed so that null can mean never set; a primitive would default to 0 and hide a missing id.
     */
    private Integer id;
    private Integer newsId;
    private String title;
    private String teaser;
    private String imageUri;
    Builder() {
    }
    /**
     * Both required values come from the source, so build() on such a builder always passes the
     * check.
     */
    private Builder(TopRankingGroupItem source) {
      this.id = source.id();
      this.newsId = source.newsId();
      this.title = source.title();
      this.teaser = source.teaser();
      this.imageUri = source.imageUri();
    }
    @Override
    public TopRankingGroupItem.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public TopRankingGroupItem.Builder newsId(int newsId) {
      this.newsId = newsId;
      return this;
    }
    @Override
    public TopRankingGroupItem.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public TopRankingGroupItem.Builder teaser(String teaser) {
      this.teaser = teaser;
      return this;
    }
    @Override
    public TopRankingGroupItem.Builder imageUri(String imageUri) {
      this.imageUri = imageUri;
      return this;
    }
    @Override
    public TopRankingGroupItem build() {
      // Names of unset required properties collect here, each with a leading space, so with
      // neither set the message reads "Missing required properties: id newsId".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.newsId == null) {
        missing += " newsId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Both Integers are known to be non-null here, so unboxing them cannot throw.
      return new AutoValue_TopRankingGroupItem(
          this.id,
          this.newsId,
          this.title,
          this.teaser,
          this.imageUri);
    }
  }

}
