/*
 * Holds one immutable snapshot of a depot: a name, a numeric id and type, a currency string, three
 * product counts and six double-valued figures. Instances are compared, hashed and printed by all
 * thirteen values, and every accessor carries the JSON key for its property. New instances come
 * from the nested Builder, whose build checks that every primitive-typed property was set before
 * handing the values to AutoValue_Depot. toBuilder goes the other way, loading an existing depot
 * into a fresh builder so a changed copy can be built while the source stays untouched.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Depot extends Depot {

  private final String name;

  private final int id;

  private final int type;

  private final String depotCurrency;

  private final int productsPositive;

  private final int productsNeutral;

  private final int productsNegative;

  private final double todayPercent;

  private final double todayAbsolute;

  private final double allPercent;

  private final double allAbsolute;

  private final double allValue;

  private final double buyingPrice;

  /**
   * Stores every argument unchanged, with no checks: name and depotCurrency may be null, and any
   * double, including NaN or a negative value, is kept as passed.
   */
  $$AutoValue_Depot(
      String name,
      int id,
      int type,
      String depotCurrency,
      int productsPositive,
      int productsNeutral,
      int productsNegative,
      double todayPercent,
      double todayAbsolute,
      double allPercent,
      double allAbsolute,
      double allValue,
      double buyingPrice) {
    this.name = name;
    this.id = id;
    this.type = type;
    this.depotCurrency = depotCurrency;
    this.productsPositive = productsPositive;
    this.productsNeutral = productsNeutral;
    this.productsNegative = productsNegative;
    this.todayPercent = todayPercent;
    this.todayAbsolute = todayAbsolute;
    this.allPercent = allPercent;
    this.allAbsolute = allAbsolute;
    this.allValue = allValue;
    this.buyingPrice = buyingPrice;
  }

  /**
   * The JSON keys are the property names with a capital first letter, except id, whose key is ID.
   */
  @SerializedName("Name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("ID")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("Type")
  @Override
  public int type() {
    return type;
  }

  @SerializedName("DepotCurrency")
  @Override
  public String depotCurrency() {
    return depotCurrency;
  }

  @SerializedName("ProductsPositive")
  @Override
  public int productsPositive() {
    return productsPositive;
  }

  @SerializedName("ProductsNeutral")
  @Override
  public int productsNeutral() {
    return productsNeutral;
  }

  @SerializedName("ProductsNegative")
  @Override
  public int productsNegative() {
    return productsNegative;
  }

  @SerializedName("TodayPercent")
  @Override
  public double todayPercent() {
    return todayPercent;
  }

  @SerializedName("TodayAbsolute")
  @Override
  public double todayAbsolute() {
    return todayAbsolute;
  }

  @SerializedName("AllPercent")
  @Override
  public double allPercent() {
    return allPercent;
  }

  @SerializedName("AllAbsolute")
  @Override
  public double allAbsolute() {
    return allAbsolute;
  }

  @SerializedName("AllValue")
  @Override
  public double allValue() {
    return allValue;
  }

  @SerializedName("BuyingPrice")
  @Override
  public double buyingPrice() {
    return buyingPrice;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Depot, not only this class, and reads the other side through its accessors; the
    // two strings compare null-safely and the ints with ==.
    if (o instanceof Depot) {
      Depot that = (Depot) o;
      // Doubles are compared by their bit patterns rather than with ==, so two NaN values count as
      // equal while 0.0 and -0.0 do not; this matches hashCode, which hashes the same bits.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.id == that.id())
           && (this.type == that.type())
           && ((this.depotCurrency == null) ? (that.depotCurrency() == null) : this.depotCurrency.equals(that.depotCurrency()))
           && (this.productsPositive == that.productsPositive())
           && (this.productsNeutral == that.productsNeutral())
           && (this.productsNegative == that.productsNegative())
           && (Double.doubleToLongBits(this.todayPercent) == Double.doubleToLongBits(that.todayPercent()))
           && (Double.doubleToLongBits(this.todayAbsolute) == Double.doubleToLongBits(that.todayAbsolute()))
           && (Double.doubleToLongBits(this.allPercent) == Double.doubleToLongBits(that.allPercent()))
           && (Double.doubleToLongBits(this.allAbsolute) == Double.doubleToLongBits(that.allAbsolute()))
           && (Double.doubleToLongBits(this.allValue) == Double.doubleToLongBits(that.allValue()))
           && (Double.doubleToLongBits(this.buyingPrice) == Double.doubleToLongBits(that.buyingPrice()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order, multiplying by 1000003 before each XOR, so equal
    // values placed in swapped fields usually give a different hash; int overflow in the
    // multiplies wraps silently, and a null string contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.type;
    h *= 1000003;
    h ^= (depotCurrency == null) ? 0 : this.depotCurrency.hashCode();
    h *= 1000003;
    h ^= this.productsPositive;
    h *= 1000003;
    h ^= this.productsNeutral;
    h *= 1000003;
    h ^= this.productsNegative;
    h *= 1000003;
    // Each double is folded from 64 to 32 bits: the compound ^= narrows the long result to int,
    // leaving the high half XOR the low half. For 1.0, whose bits are 0x3FF0000000000000, that is
    // 0x3FF00000 ^ 0 = 0x3FF00000.
    h ^= (Double.doubleToLongBits(this.todayPercent) >>> 32) ^ Double.doubleToLongBits(this.todayPercent);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.todayAbsolute) >>> 32) ^ Double.doubleToLongBits(this.todayAbsolute);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.allPercent) >>> 32) ^ Double.doubleToLongBits(this.allPercent);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.allAbsolute) >>> 32) ^ Double.doubleToLongBits(this.allAbsolute);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.allValue) >>> 32) ^ Double.doubleToLongBits(this.allValue);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.buyingPrice) >>> 32) ^ Double.doubleToLongBits(this.buyingPrice);
    return h;
  }

  @Override
  public String toString() {
    // Lists every property by name in declaration order; a null string prints as null, and doubles
    // use Java's default double text.
    return "Depot{"
         + "name=" + name + ", "
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "depotCurrency=" + depotCurrency + ", "
         + "productsPositive=" + productsPositive + ", "
         + "productsNeutral=" + productsNeutral + ", "
         + "productsNegative=" + productsNegative + ", "
         + "todayPercent=" + todayPercent + ", "
         + "todayAbsolute=" + todayAbsolute + ", "
         + "allPercent=" + allPercent + ", "
         + "allAbsolute=" + allAbsolute + ", "
         + "allValue=" + allValue + ", "
         + "buyingPrice=" + buyingPrice
        + "}";
  }

  @Override
  public Depot.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Primitive properties are kept boxed so that an unset one stays null and build can report it; a
   * value set to 0 or 0.0 counts as set.
   */
  static final class Builder extends Depot.Builder {
    private String name;
    private Integer id;
    private Integer type;
    private String depotCurrency;
    private Integer productsPositive;
    private Integer productsNeutral;
    private Integer productsNegative;
    private Double todayPercent;
    private Double todayAbsolute;
    private Double allPercent;
    private Double allAbsolute;
    private Double allValue;
    private Double buyingPrice;
    Builder() {
    }
    /**
     * Copies all thirteen values, so the eleven required ones are non-null afterwards; since their
     * setters only take primitives, a builder made by toBuilder can always be built.
     */
    private Builder(Depot source) {
      this.name = source.name();
      this.id = source.id();
      this.type = source.type();
      this.depotCurrency = source.depotCurrency();
      this.productsPositive = source.productsPositive();
      this.productsNeutral = source.productsNeutral();
      this.productsNegative = source.productsNegative();
      this.todayPercent = source.todayPercent();
      this.todayAbsolute = source.todayAbsolute();
      this.allPercent = source.allPercent();
      this.allAbsolute = source.allAbsolute();
      this.allValue = source.allValue();
      this.buyingPrice = source.buyingPrice();
    }
    @Override
    public Depot.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Depot.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public Depot.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public Depot.Builder depotCurrency(String depotCurrency) {
      this.depotCurrency = depotCurrency;
      return this;
    }
    @Override
    public Depot.Builder productsPositive(int productsPositive) {
      this.productsPositive = productsPositive;
      return this;
    }
    @Override
    public Depot.Builder productsNeutral(int productsNeutral) {
      this.productsNeutral = productsNeutral;
      return this;
    }
    @Override
    public Depot.Builder productsNegative(int productsNegative) {
      this.productsNegative = productsNegative;
      return this;
    }
    @Override
    public Depot.Builder todayPercent(double todayPercent) {
      this.todayPercent = todayPercent;
      return this;
    }
    @Override
    public Depot.Builder todayAbsolute(double todayAbsolute) {
      this.todayAbsolute = todayAbsolute;
      return this;
    }
    @Override
    public Depot.Builder allPercent(double allPercent) {
      this.allPercent = allPercent;
      return this;
    }
    @Override
    public Depot.Builder allAbsolute(double allAbsolute) {
      this.allAbsolute = allAbsolute;
      return this;
    }
    @Override
    public Depot.Builder allValue(double allValue) {
      this.allValue = allValue;
      return this;
    }
    @Override
    public Depot.Builder buyingPrice(double buyingPrice) {
      this.buyingPrice = buyingPrice;
      return this;
    }
    @Override
    public Depot build() {
      // Collects the names of every unset required property, each with a leading space, so one
      // exception reports all of them at once; name and depotCurrency are not checked and may stay
      // null.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.productsPositive == null) {
        missing += " productsPositive";
      }
      if (this.productsNeutral == null) {
        missing += " productsNeutral";
      }
      if (this.productsNegative == null) {
        missing += " productsNegative";
      }
      if (this.todayPercent == null) {
        missing += " todayPercent";
      }
      if (this.todayAbsolute == null) {
        missing += " todayAbsolute";
      }
      if (this.allPercent == null) {
        missing += " allPercent";
      }
      if (this.allAbsolute == null) {
        missing += " allAbsolute";
      }
      if (this.allValue == null) {
        missing += " allValue";
      }
      if (this.buyingPrice == null) {
        missing += " buyingPrice";
      }
      // For a builder given only name, id and type, the message reads "Missing required
      // properties: productsPositive productsNeutral productsNegative todayPercent todayAbsolute
      // allPercent allAbsolute allValue buyingPrice".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed fields are unboxed here; the checks above ensure none is null, so this cannot
      // throw NullPointerException.
      return new AutoValue_Depot(
          this.name,
          this.id,
          this.type,
          this.depotCurrency,
          this.productsPositive,
          this.productsNeutral,
          this.productsNegative,
          this.todayPercent,
          this.todayAbsolute,
          this.allPercent,
          this.allAbsolute,
          this.allValue,
          this.buyingPrice);
    }
  }

}
