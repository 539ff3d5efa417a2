/*
 * Holds one notification as nine properties, each set once in the constructor and read through an
 * accessor whose @SerializedName names its JSON key. Several keys differ from the accessor names:
 * kind reads action, link reads method, title reads header, and topRankingId reads top_ranking_id.
 * equals, hashCode and toString walk the fields in declaration order. A nested Builder with boxed
 * slots requires id, type and flagRead before build() will create an AutoValue_NotificationObject.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_NotificationObject extends NotificationObject {

  private final int id;

  private final int type;

  private final String kind;

  private final String link;

  private final String title;

  /**
   * Stored as a String, while NewsInfo holds an int for its topRankingId, so matching the two
   * needs a conversion on one side.
   */
  private final String topRankingId;

  private final boolean flagRead;

  private final Date date;

  private final String externalNewsUrl;

  /**
   * Assigns each argument without a check, so the object arguments may be null.
   */
  $$AutoValue_NotificationObject(
      int id,
      int type,
      String kind,
      String link,
      String title,
      String topRankingId,
      boolean flagRead,
      Date date,
      String externalNewsUrl) {
    this.id = id;
    this.type = type;
    this.kind = kind;
    this.link = link;
    this.title = title;
    this.topRankingId = topRankingId;
    this.flagRead = flagRead;
    this.date = date;
    this.externalNewsUrl = externalNewsUrl;
  }

  @Override
  @SerializedName("id")
  public int id() {
    return id;
  }

  @Override
  @SerializedName("type")
  public int type() {
    return type;
  }

  @Override
  @SerializedName("action")
  public String kind() {
    return kind;
  }

  @Override
  @SerializedName("method")
  public String link() {
    return link;
  }

  @Override
  @SerializedName("header")
  public String title() {
    return title;
  }

  @Override
  @SerializedName("top_ranking_id")
  public String topRankingId() {
    return topRankingId;
  }

  @Override
  @SerializedName("flagRead")
  public boolean flagRead() {
    return flagRead;
  }

  @Override
  @SerializedName("date")
  public Date date() {
    return date;
  }

  @Override
  @SerializedName("externalNewsUrl")
  public String externalNewsUrl() {
    return externalNewsUrl;
  }

  @Override
  public String toString() {
    return "NotificationObject{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "kind=" + kind + ", "
        + "link=" + link + ", "
        + "title=" + title + ", "
        + "topRankingId=" + topRankingId + ", "
        + "flagRead=" + flagRead + ", "
        + "date=" + date + ", "
        + "externalNewsUrl=" + externalNewsUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NotificationObject and compares through its accessors. Primitives compare with
    // ==, the rest with a null-safe equals where two nulls match.
    if (o instanceof NotificationObject) {
      NotificationObject that = (NotificationObject) o;
      return (this.id == that.id())
          && (this.type == that.type())
          && (this.kind == null ? that.kind() == null : this.kind.equals(that.kind()))
          && (this.link == null ? that.link() == null : this.link.equals(that.link()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.topRankingId == null ? that.topRankingId() == null : this.topRankingId.equals(that.topRankingId()))
          && (this.flagRead == that.flagRead())
          && (this.date == null ? that.date() == null : this.date.equals(that.date()))
          && (this.externalNewsUrl == null ? that.externalNewsUrl() == null : this.externalNewsUrl.equals(that.externalNewsUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in its
    // hash, with null counting 0 and flagRead giving 1231 or 1237. With id 2, the first steps give
    // 1000003, then 1000003 ^ 2 = 1000001; later products wrap on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= (kind == null) ? 0 : kind.hashCode();
    h *= 1000003;
    h ^= (link == null) ? 0 : link.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (topRankingId == null) ? 0 : topRankingId.hashCode();
    h *= 1000003;
    h ^= flagRead ? 1231 : 1237;
    h *= 1000003;
    h ^= (date == null) ? 0 : date.hashCode();
    h *= 1000003;
    h ^= (externalNewsUrl == null) ? 0 : externalNewsUrl.hashCode();
    return h;
  }

  @Override
  public NotificationObject.Builder toBuilder() {
    // Copies all nine properties, so the three required slots are already set and build() succeeds
    // on the copy.
    return new $$AutoValue_NotificationObject.Builder(this);
  }

  static final class Builder extends NotificationObject.Builder {
    /**
     * Boxed so that null marks id, type or flagRead as never set; the other slots may stay null.
     */
    private Integer id;
    private Integer type;
    private String kind;
    private String link;
    private String title;
    private String topRankingId;
    private Boolean flagRead;
    private Date date;
    private String externalNewsUrl;
    Builder() {
    }
    private Builder(NotificationObject source) {
      this.id = source.id();
      this.type = source.type();
      this.kind = source.kind();
      this.link = source.link();
      this.title = source.title();
      this.topRankingId = source.topRankingId();
      this.flagRead = source.flagRead();
      this.date = source.date();
      this.externalNewsUrl = source.externalNewsUrl();
    }
    @Override
    public NotificationObject.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public NotificationObject.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public NotificationObject.Builder kind(String kind) {
      this.kind = kind;
      return this;
    }
    @Override
    public NotificationObject.Builder link(String link) {
      this.link = link;
      return this;
    }
    @Override
    public NotificationObject.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public NotificationObject.Builder topRankingId(String topRankingId) {
      this.topRankingId = topRankingId;
      return this;
    }
    @Override
    public NotificationObject.Builder flagRead(boolean flagRead) {
      this.flagRead = flagRead;
      return this;
    }
    @Override
    public NotificationObject.Builder date(Date date) {
      this.date = date;
      return this;
    }
    @Override
    public NotificationObject.Builder externalNewsUrl(String externalNewsUrl) {
      this.externalNewsUrl = externalNewsUrl;
      return this;
    }
    @Override
    public NotificationObject build() {
      // Only the three primitive properties are required, because unboxing null into the
      // constructor would throw. With only id set, the message reads "Missing required properties:
      // type flagRead".
      if (this.id == null
          || this.type == null
          || this.flagRead == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.type == null) {
          missing.append(" type");
        }
        if (this.flagRead == null) {
          missing.append(" flagRead");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot fail after the check above. The Builder keeps its values, so it can build
      // again.
      return new AutoValue_NotificationObject(
          this.id,
          this.type,
          this.kind,
          this.link,
          this.title,
          this.topRankingId,
          this.flagRead,
          this.date,
          this.externalNewsUrl);
    }
  }

}
