/*
 * Holds one limit record as an immutable value with fifteen properties, each returned by an
 * accessor tagged with its JSON key name, which here matches the Java name exactly. Records are
 * made through the nested Builder, fresh or via toBuilder(), and build() checks that the three
 * primitive properties threshold, expired and hit were supplied before passing all values to the
 * AutoValue_Limit constructor in declaration order. toString lists every property, including the
 * nested Identifier and Owner through their own toString.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_Limit extends Limit {

  private final String id;
  private final Identifier identifier;
  private final String compareMode;
  private final String compareOn;
  private final String comparator;
  /**
   * Primitive double, so a built record always carries a threshold.
   */
  private final double threshold;
  private final String expire;
  private final Owner owner;
  private final String passthrough;
  /**
   * expired and hit are primitive booleans; the Builder requires both to be set explicitly.
   */
  private final boolean expired;
  private final boolean hit;
  private final Date hitDateTime;
  private final String created;
  private final String updated;
  private final String name;

  /**
   * Assigns the arguments as given; the Identifier, Owner and Date objects are kept by reference,
   * not copied.
   */
  $$AutoValue_Limit(
      String id,
      Identifier identifier,
      String compareMode,
      String compareOn,
      String comparator,
      double threshold,
      String expire,
      Owner owner,
      String passthrough,
      boolean expired,
      boolean hit,
      Date hitDateTime,
      String created,
      String updated,
      String name) {
    this.id = id;
    this.identifier = identifier;
    this.compareMode = compareMode;
    this.compareOn = compareOn;
    this.comparator = comparator;
    this.threshold = threshold;
    this.expire = expire;
    this.owner = owner;
    this.passthrough = passthrough;
    this.expired = expired;
    this.hit = hit;
    this.hitDateTime = hitDateTime;
    this.created = created;
    this.updated = updated;
    this.name = name;
  }

  /**
   * Unlike the other two records, the JSON keys here match the Java accessor names exactly.
   */
  @SerializedName("comparator")
  @Override
  public String comparator() {
    return comparator;
  }

  @SerializedName("compareMode")
  @Override
  public String compareMode() {
    return compareMode;
  }

  @SerializedName("compareOn")
  @Override
  public String compareOn() {
    return compareOn;
  }

  @SerializedName("created")
  @Override
  public String created() {
    return created;
  }

  @SerializedName("expire")
  @Override
  public String expire() {
    return expire;
  }

  @SerializedName("expired")
  @Override
  public boolean expired() {
    return expired;
  }

  @SerializedName("hit")
  @Override
  public boolean hit() {
    return hit;
  }

  @SerializedName("hitDateTime")
  @Override
  public Date hitDateTime() {
    return hitDateTime;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("identifier")
  @Override
  public Identifier identifier() {
    return identifier;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("owner")
  @Override
  public Owner owner() {
    return owner;
  }

  @SerializedName("passthrough")
  @Override
  public String passthrough() {
    return passthrough;
  }

  @SerializedName("threshold")
  @Override
  public double threshold() {
    return threshold;
  }

  @SerializedName("updated")
  @Override
  public String updated() {
    return updated;
  }

  /**
   * Prints the fields in declaration order; identifier and owner appear through their own
   * toString, and a null prints as "null".
   */
  @Override
  public String toString() {
    return "Limit{" +
        "id=" + id + ", " +
        "identifier=" + identifier + ", " +
        "compareMode=" + compareMode + ", " +
        "compareOn=" + compareOn + ", " +
        "comparator=" + comparator + ", " +
        "threshold=" + threshold + ", " +
        "expire=" + expire + ", " +
        "owner=" + owner + ", " +
        "passthrough=" + passthrough + ", " +
        "expired=" + expired + ", " +
        "hit=" + hit + ", " +
        "hitDateTime=" + hitDateTime + ", " +
        "created=" + created + ", " +
        "updated=" + updated + ", " +
        "name=" + name +
        "}";
  }

  /**
   * Returns a Builder preloaded from this record, so changing one property and calling build()
   * yields a new Limit with the rest unchanged.
   */
  @Override
  public Limit.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Limit.Builder {
    private String id;
    private Identifier identifier;
    private String compareMode;
    private String compareOn;
    private String comparator;
    /**
     * Boxed Double, together with the boxed Boolean fields below, lets null mark a required
     * property the caller has not set yet.
     */
    private Double threshold;
    private String expire;
    private Owner owner;
    private String passthrough;
    private Boolean expired;
    private Boolean hit;
    private Date hitDateTime;
    private String created;
    private String updated;
    private String name;
    Builder() {
    }
    /**
     * Reading threshold, expired and hit from the source boxes them into non-null values, so a
     * builder from toBuilder() already passes the required-property check.
     */
    private Builder(Limit source) {
      this.id = source.id();
      this.identifier = source.identifier();
      this.compareMode = source.compareMode();
      this.compareOn = source.compareOn();
      this.comparator = source.comparator();
      this.threshold = source.threshold();
      this.expire = source.expire();
      this.owner = source.owner();
      this.passthrough = source.passthrough();
      this.expired = source.expired();
      this.hit = source.hit();
      this.hitDateTime = source.hitDateTime();
      this.created = source.created();
      this.updated = source.updated();
      this.name = source.name();
    }
    @Override
    public Limit.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Limit.Builder identifier(Identifier identifier) {
      this.identifier = identifier;
      return this;
    }
    @Override
    public Limit.Builder compareMode(String compareMode) {
      this.compareMode = compareMode;
      return this;
    }
    @Override
    public Limit.Builder compareOn(String compareOn) {
      this.compareOn = compareOn;
      return this;
    }
    @Override
    public Limit.Builder comparator(String comparator) {
      this.comparator = comparator;
      return this;
    }
    @Override
    public Limit.Builder threshold(double threshold) {
      this.threshold = threshold;
      return this;
    }
    @Override
    public Limit.Builder expire(String expire) {
      this.expire = expire;
      return this;
    }
    @Override
    public Limit.Builder owner(Owner owner) {
      this.owner = owner;
      return this;
    }
    @Override
    public Limit.Builder passthrough(String passthrough) {
      this.passthrough = passthrough;
      return this;
    }
    @Override
    public Limit.Builder expired(boolean expired) {
      this.expired = expired;
      return this;
    }
    @Override
    public Limit.Builder hit(boolean hit) {
      this.hit = hit;
      return this;
    }
    @Override
    public Limit.Builder hitDateTime(Date hitDateTime) {
      this.hitDateTime = hitDateTime;
      return this;
    }
    @Override
    public Limit.Builder created(String created) {
      this.created = created;
      return this;
    }
    @Override
    public Limit.Builder updated(String updated) {
      this.updated = updated;
      return this;
    }
    @Override
    public Limit.Builder name(String name) {
      this.name = name;
      return this;
    }
    /**
     * Only threshold, expired and hit are checked; the twelve reference properties may remain
     * null.
     */
    @Override
    public Limit build() {
      // Missing names are added in a fixed order with a leading space each; if only threshold was
      // set, the message reads "Missing required properties: expired hit".
      String missing = "";
      if (this.threshold == null) {
        missing += " threshold";
      }
      if (this.expired == null) {
        missing += " expired";
      }
      if (this.hit == null) {
        missing += " hit";
      }
      // All missing properties are reported in one exception rather than only the first one found.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing threshold, expired and hit happens only after they were checked for null above,
      // so it cannot throw here.
      return new AutoValue_Limit(
          this.id,
          this.identifier,
          this.compareMode,
          this.compareOn,
          this.comparator,
          this.threshold,
          this.expire,
          this.owner,
          this.passthrough,
          this.expired,
          this.hit,
          this.hitDateTime,
          this.created,
          this.updated,
          this.name);
    }
  }

}
