/*
 * Holds one news item as twenty-two properties, each set once in the constructor and read through
 * an accessor; most accessors carry a @SerializedName that gives the JSON key they map to.
 * Equality, hashing and the string form all walk the fields in the same declaration order. equals
 * reads the other side only through NewsInfo accessors, so any NewsInfo with matching values
 * compares equal. New instances come from the nested Builder: its setters fill boxed slots, and
 * build() refuses to run while any primitive property is unset. toBuilder() seeds a Builder from
 * an existing instance, so it can be copied with a few changes.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Abstract, so instances exist only through a subclass; build() creates them as
 * AutoValue_NewsInfo.
 */
abstract class $$AutoValue_NewsInfo extends NewsInfo {

  private final int id;

  /**
   * Kept as the string read from the Date key, separate from the Date-typed publishFrom and
   * dateRaw.
   */
  private final String date;

  private final String category;

  private final String headline;

  private final String subHeadline;

  private final String imageUrl;

  private final String teaser;

  private final String text;

  private final int rank;

  private final Date publishFrom;

  /**
   * The constructor stores the reference it receives. Later changes made through that same
   * reference show up in list(), equals and hashCode.
   */
  private final List<InstrumentGroup> list;

  private final String deepLink;

  private final String specialUrl;

  private final String trackingSpecialUrl;

  private final String analyticsSpecialUrl;

  private final String externalUrl;

  private final Date dateRaw;

  private final String author;

  private final String adId;

  private final int ressort;

  private final int topRankingId;

  private final boolean isTopNews;

  /**
   * Takes every property by position in declaration order and assigns it without any check, so
   * each object argument, list included, may be null. build() passes the values in this same
   * order.
   */
  $$AutoValue_NewsInfo(
      int id,
      String date,
      String category,
      String headline,
      String subHeadline,
      String imageUrl,
      String teaser,
      String text,
      int rank,
      Date publishFrom,
      List<InstrumentGroup> list,
      String deepLink,
      String specialUrl,
      String trackingSpecialUrl,
      String analyticsSpecialUrl,
      String externalUrl,
      Date dateRaw,
      String author,
      String adId,
      int ressort,
      int topRankingId,
      boolean isTopNews) {
    this.id = id;
    this.date = date;
    this.category = category;
    this.headline = headline;
    this.subHeadline = subHeadline;
    this.imageUrl = imageUrl;
    this.teaser = teaser;
    this.text = text;
    this.rank = rank;
    this.publishFrom = publishFrom;
    this.list = list;
    this.deepLink = deepLink;
    this.specialUrl = specialUrl;
    this.trackingSpecialUrl = trackingSpecialUrl;
    this.analyticsSpecialUrl = analyticsSpecialUrl;
    this.externalUrl = externalUrl;
    this.dateRaw = dateRaw;
    this.author = author;
    this.adId = adId;
    this.ressort = ressort;
    this.topRankingId = topRankingId;
    this.isTopNews = isTopNews;
  }

  @Override
  @SerializedName("ID")
  public int id() {
    return id;
  }

  @Override
  @SerializedName("Date")
  public String date() {
    return date;
  }

  @Override
  @SerializedName("Category")
  public String category() {
    return category;
  }

  @Override
  @SerializedName("Headline")
  public String headline() {
    return headline;
  }

  @Override
  @SerializedName("SubHeadline")
  public String subHeadline() {
    return subHeadline;
  }

  @Override
  @SerializedName("ImageUrl")
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  @SerializedName("Teaser")
  public String teaser() {
    return teaser;
  }

  @Override
  @SerializedName("Text")
  public String text() {
    return text;
  }

  @Override
  @SerializedName("Rank")
  public int rank() {
    return rank;
  }

  @Override
  @SerializedName("PublishFrom")
  public Date publishFrom() {
    return publishFrom;
  }

  @Override
  @SerializedName("List")
  public List<InstrumentGroup> list() {
    return list;
  }

  @Override
  @SerializedName("DeepLink")
  public String deepLink() {
    return deepLink;
  }

  @Override
  @SerializedName("SpecialUrl")
  public String specialUrl() {
    return specialUrl;
  }

  @Override
  @SerializedName("TrackingSpecialUrl")
  public String trackingSpecialUrl() {
    return trackingSpecialUrl;
  }

  @Override
  @SerializedName("AnalyticsSpecialUrl")
  public String analyticsSpecialUrl() {
    return analyticsSpecialUrl;
  }

  @Override
  @SerializedName("ExternalUrl")
  public String externalUrl() {
    return externalUrl;
  }

  @Override
  @SerializedName("DateRaw")
  public Date dateRaw() {
    return dateRaw;
  }

  @Override
  @SerializedName("Author")
  public String author() {
    return author;
  }

  @Override
  @SerializedName("AdId")
  public String adId() {
    return adId;
  }

  @Override
  @SerializedName("Ressort")
  public int ressort() {
    return ressort;
  }

  /**
   * The JSON key TopRankingGruppeNr maps to an int here, whereas NotificationObject holds its
   * topRankingId as a String read from top_ranking_id.
   */
  @Override
  @SerializedName("TopRankingGruppeNr")
  public int topRankingId() {
    return topRankingId;
  }

  @Override
  public boolean isTopNews() {
    return isTopNews;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order, text included. Null fields appear as the word
    // null, and list shows whatever its own toString gives.
    return "NewsInfo{"
        + "id=" + id + ", "
        + "date=" + date + ", "
        + "category=" + category + ", "
        + "headline=" + headline + ", "
        + "subHeadline=" + subHeadline + ", "
        + "imageUrl=" + imageUrl + ", "
        + "teaser=" + teaser + ", "
        + "text=" + text + ", "
        + "rank=" + rank + ", "
        + "publishFrom=" + publishFrom + ", "
        + "list=" + list + ", "
        + "deepLink=" + deepLink + ", "
        + "specialUrl=" + specialUrl + ", "
        + "trackingSpecialUrl=" + trackingSpecialUrl + ", "
        + "analyticsSpecialUrl=" + analyticsSpecialUrl + ", "
        + "externalUrl=" + externalUrl + ", "
        + "dateRaw=" + dateRaw + ", "
        + "author=" + author + ", "
        + "adId=" + adId + ", "
        + "ressort=" + ressort + ", "
        + "topRankingId=" + topRankingId + ", "
        + "isTopNews=" + isTopNews
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NewsInfo, not only this class, and reads the other side through its accessors,
    // so the result depends only on property values.
    if (o instanceof NewsInfo) {
      NewsInfo that = (NewsInfo) o;
      // Primitives compare with ==, objects with a null-safe equals: two nulls match, but a null
      // and a non-null do not. The list compares with List equality, so element order matters.
      return (this.id == that.id())
          && (this.date == null ? that.date() == null : this.date.equals(that.date()))
          && (this.category == null ? that.category() == null : this.category.equals(that.category()))
          && (this.headline == null ? that.headline() == null : this.headline.equals(that.headline()))
          && (this.subHeadline == null ? that.subHeadline() == null : this.subHeadline.equals(that.subHeadline()))
          && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()))
          && (this.teaser == null ? that.teaser() == null : this.teaser.equals(that.teaser()))
          && (this.text == null ? that.text() == null : this.text.equals(that.text()))
          && (this.rank == that.rank())
          && (this.publishFrom == null ? that.publishFrom() == null : this.publishFrom.equals(that.publishFrom()))
          && (this.list == null ? that.list() == null : this.list.equals(that.list()))
          && (this.deepLink == null ? that.deepLink() == null : this.deepLink.equals(that.deepLink()))
          && (this.specialUrl == null ? that.specialUrl() == null : this.specialUrl.equals(that.specialUrl()))
          && (this.trackingSpecialUrl == null ? that.trackingSpecialUrl() == null : this.trackingSpecialUrl.equals(that.trackingSpecialUrl()))
          && (this.analyticsSpecialUrl == null ? that.analyticsSpecialUrl() == null : this.analyticsSpecialUrl.equals(that.analyticsSpecialUrl()))
          && (this.externalUrl == null ? that.externalUrl() == null : this.externalUrl.equals(that.externalUrl()))
          && (this.dateRaw == null ? that.dateRaw() == null : this.dateRaw.equals(that.dateRaw()))
          && (this.author == null ? that.author() == null : this.author.equals(that.author()))
          && (this.adId == null ? that.adId() == null : this.adId.equals(that.adId()))
          && (this.ressort == that.ressort())
          && (this.topRankingId == that.topRankingId())
          && (this.isTopNews == that.isTopNews());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in the
    // field's hash, with null counting as 0; int overflow simply wraps. With id 5, the first steps
    // give 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. Any field hashed here must also be
    // compared in equals, or two equal objects could get different hashes.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= (date == null) ? 0 : date.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : category.hashCode();
    h *= 1000003;
    h ^= (headline == null) ? 0 : headline.hashCode();
    h *= 1000003;
    h ^= (subHeadline == null) ? 0 : subHeadline.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (teaser == null) ? 0 : teaser.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= rank;
    h *= 1000003;
    h ^= (publishFrom == null) ? 0 : publishFrom.hashCode();
    h *= 1000003;
    h ^= (list == null) ? 0 : list.hashCode();
    h *= 1000003;
    h ^= (deepLink == null) ? 0 : deepLink.hashCode();
    h *= 1000003;
    h ^= (specialUrl == null) ? 0 : specialUrl.hashCode();
    h *= 1000003;
    h ^= (trackingSpecialUrl == null) ? 0 : trackingSpecialUrl.hashCode();
    h *= 1000003;
    h ^= (analyticsSpecialUrl == null) ? 0 : analyticsSpecialUrl.hashCode();
    h *= 1000003;
    h ^= (externalUrl == null) ? 0 : externalUrl.hashCode();
    h *= 1000003;
    h ^= (dateRaw == null) ? 0 : dateRaw.hashCode();
    h *= 1000003;
    h ^= (author == null) ? 0 : author.hashCode();
    h *= 1000003;
    h ^= (adId == null) ? 0 : adId.hashCode();
    h *= 1000003;
    h ^= ressort;
    h *= 1000003;
    h ^= topRankingId;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= isTopNews ? 1231 : 1237;
    return h;
  }

  @Override
  public NewsInfo.Builder toBuilder() {
    // Copies every property into a new Builder, so all required slots start out set. build() on
    // the copy then succeeds, since the primitive setters cannot clear a slot.
    return new $$AutoValue_NewsInfo.Builder(this);
  }

  static final class Builder extends NewsInfo.Builder {
    /**
     * Boxed types let null mean "never set". build() checks this for id, rank, ressort,
     * topRankingId and isTopNews, while the object-typed slots have no such check and pass null
     * through.
     */
    private Integer id;
    private String date;
    private String category;
    private String headline;
    private String subHeadline;
    private String imageUrl;
    private String teaser;
    private String text;
    private Integer rank;
    private Date publishFrom;
    private List<InstrumentGroup> list;
    private String deepLink;
    private String specialUrl;
    private String trackingSpecialUrl;
    private String analyticsSpecialUrl;
    private String externalUrl;
    private Date dateRaw;
    private String author;
    private String adId;
    private Integer ressort;
    private Integer topRankingId;
    private Boolean isTopNews;
    /**
     * Every slot starts null, so all five primitive properties must be set before build().
     */
    Builder() {
    }
    private Builder(NewsInfo source) {
      this.id = source.id();
      this.date = source.date();
      this.category = source.category();
      this.headline = source.headline();
      this.subHeadline = source.subHeadline();
      this.imageUrl = source.imageUrl();
      this.teaser = source.teaser();
      this.text = source.text();
      this.rank = source.rank();
      this.publishFrom = source.publishFrom();
      this.list = source.list();
      this.deepLink = source.deepLink();
      this.specialUrl = source.specialUrl();
      this.trackingSpecialUrl = source.trackingSpecialUrl();
      this.analyticsSpecialUrl = source.analyticsSpecialUrl();
      this.externalUrl = source.externalUrl();
      this.dateRaw = source.dateRaw();
      this.author = source.author();
      this.adId = source.adId();
      this.ressort = source.ressort();
      this.topRankingId = source.topRankingId();
      this.isTopNews = source.isTopNews();
    }
    /**
     * Each setter stores its argument and returns this so calls can be chained; setting a property
     * twice keeps the last value.
     */
    @Override
    public NewsInfo.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public NewsInfo.Builder date(String date) {
      this.date = date;
      return this;
    }
    @Override
    public NewsInfo.Builder category(String category) {
      this.category = category;
      return this;
    }
    @Override
    public NewsInfo.Builder headline(String headline) {
      this.headline = headline;
      return this;
    }
    @Override
    public NewsInfo.Builder subHeadline(String subHeadline) {
      this.subHeadline = subHeadline;
      return this;
    }
    @Override
    public NewsInfo.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public NewsInfo.Builder teaser(String teaser) {
      this.teaser = teaser;
      return this;
    }
    @Override
    public NewsInfo.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public NewsInfo.Builder rank(int rank) {
      this.rank = rank;
      return this;
    }
    @Override
    public NewsInfo.Builder publishFrom(Date publishFrom) {
      this.publishFrom = publishFrom;
      return this;
    }
    @Override
    public NewsInfo.Builder list(List<InstrumentGroup> list) {
      this.list = list;
      return this;
    }
    @Override
    public NewsInfo.Builder deepLink(String deepLink) {
      this.deepLink = deepLink;
      return this;
    }
    @Override
    public NewsInfo.Builder specialUrl(String specialUrl) {
      this.specialUrl = specialUrl;
      return this;
    }
    @Override
    public NewsInfo.Builder trackingSpecialUrl(String trackingSpecialUrl) {
      this.trackingSpecialUrl = trackingSpecialUrl;
      return this;
    }
    @Override
    public NewsInfo.Builder analyticsSpecialUrl(String analyticsSpecialUrl) {
      this.analyticsSpecialUrl = analyticsSpecialUrl;
      return this;
    }
    @Override
    public NewsInfo.Builder externalUrl(String externalUrl) {
      this.externalUrl = externalUrl;
      return this;
    }
    @Override
    public NewsInfo.Builder dateRaw(Date dateRaw) {
      this.dateRaw = dateRaw;
      return this;
    }
    @Override
    public NewsInfo.Builder author(String author) {
      this.author = author;
      return this;
    }
    @Override
    public NewsInfo.Builder adId(String adId) {
      this.adId = adId;
      return this;
    }
    @Override
    public NewsInfo.Builder ressort(int ressort) {
      this.ressort = ressort;
      return this;
    }
    @Override
    public NewsInfo.Builder topRankingId(int topRankingId) {
      this.topRankingId = topRankingId;
      return this;
    }
    @Override
    public NewsInfo.Builder isTopNews(boolean isTopNews) {
      this.isTopNews = isTopNews;
      return this;
    }
    @Override
    public NewsInfo build() {
      // These five feed int or boolean constructor parameters, where unboxing null would throw
      // NullPointerException. Checking first turns that into a message naming each missing
      // property.
      if (this.id == null
          || this.rank == null
          || this.ressort == null
          || this.topRankingId == null
          || this.isTopNews == null) {
        // Each name is appended with a leading space. With only id and rank set, the message reads
        // "Missing required properties: ressort topRankingId isTopNews".
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.rank == null) {
          missing.append(" rank");
        }
        if (this.ressort == null) {
          missing.append(" ressort");
        }
        if (this.topRankingId == null) {
          missing.append(" topRankingId");
        }
        if (this.isTopNews == null) {
          missing.append(" isTopNews");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot fail after the check above. The Builder keeps its values, so it can build
      // again, and every instance built from it shares the same list reference.
      return new AutoValue_NewsInfo(
          this.id,
          this.date,
          this.category,
          this.headline,
          this.subHeadline,
          this.imageUrl,
          this.teaser,
          this.text,
          this.rank,
          this.publishFrom,
          this.list,
          this.deepLink,
          this.specialUrl,
          this.trackingSpecialUrl,
          this.analyticsSpecialUrl,
          this.externalUrl,
          this.dateRaw,
          this.author,
          this.adId,
          this.ressort,
          this.topRankingId,
          this.isTopNews);
    }
  }

}
