/*
 * Holds one quote: seven required numbers (instrument type, bid, ask, absolute and percent change,
 * previous-day quote, change to that quote) plus optional strings, dates and boxed doubles. Each
 * value is read through an accessor that overrides QuoteInfo. New instances come from
 * Builder.build. build checks that the seven required values were set, then passes all twenty
 * values to the AutoValue_QuoteInfo constructor. toBuilder goes the other way: it loads an
 * existing instance into a Builder, so a caller can change a few values and build a new object.
 * equals and hashCode both take in all twenty fields.
 */
package de.oblefen.net.common.data.model;

import java.util.Date;

/**
 * Abstract because build creates the concrete AutoValue_QuoteInfo subclass. The fields are final
 * and have no setters, so a built object keeps the same references for its whole life.
 */
abstract class $AutoValue_QuoteInfo extends QuoteInfo {

  /**
   * instrumentType through absoluteToPreviousQuote are the values Builder.build requires. As
   * primitives they can never be null in a built object.
   */
  private final int instrumentType;

  private final double bid;

  private final double ask;

  private final double absolute;

  private final double percent;

  private final double previousDayQuote;

  private final double absoluteToPreviousQuote;

  /**
   * From here on every field is optional. It may be null, build does not check it, and equals,
   * hashCode and toString treat null as a value of its own.
   */
  private final String quoteDate;

  private final String maturityDate;

  private final String pushIdentifier;

  private final String identifier;

  /**
   * Stored beside the string quoteDate, and maturityDateRaw beside maturityDate. Nothing in this
   * class checks that a string and its Date agree.
   */
  private final Date quoteDateRaw;

  private final Date maturityDateRaw;

  private final String currency;

  /**
   * These are boxed Double, not double, so null can mean "no value" and stay distinct from 0.0.
   */
  private final Double valueMultiplier;

  private final Double valueDivider;

  private final Double officialQuoteValue;

  private final String officialQuoteDate;

  private final Double officialQuotePercent;

  private final Double officialQuoteAbsolute;

  /**
   * Stores each argument as given, with no checks. It is package-private, so callers outside the
   * package get instances through Builder.
   */
  $AutoValue_QuoteInfo(
      int instrumentType,
      double bid,
      double ask,
      double absolute,
      double percent,
      double previousDayQuote,
      double absoluteToPreviousQuote,
      String quoteDate,
      String maturityDate,
      String pushIdentifier,
      String identifier,
      Date quoteDateRaw,
      Date maturityDateRaw,
      String currency,
      Double valueMultiplier,
      Double valueDivider,
      Double officialQuoteValue,
      String officialQuoteDate,
      Double officialQuotePercent,
      Double officialQuoteAbsolute) {
    this.instrumentType = instrumentType;
    this.bid = bid;
    this.ask = ask;
    this.absolute = absolute;
    this.percent = percent;
    this.previousDayQuote = previousDayQuote;
    this.absoluteToPreviousQuote = absoluteToPreviousQuote;
    this.quoteDate = quoteDate;
    this.maturityDate = maturityDate;
    this.pushIdentifier = pushIdentifier;
    this.identifier = identifier;
    this.quoteDateRaw = quoteDateRaw;
    this.maturityDateRaw = maturityDateRaw;
    this.currency = currency;
    this.valueMultiplier = valueMultiplier;
    this.valueDivider = valueDivider;
    this.officialQuoteValue = officialQuoteValue;
    this.officialQuoteDate = officialQuoteDate;
    this.officialQuotePercent = officialQuotePercent;
    this.officialQuoteAbsolute = officialQuoteAbsolute;
  }

  @Override
  public int instrumentType() {
    return instrumentType;
  }

  @Override
  public double bid() {
    return bid;
  }

  @Override
  public double ask() {
    return ask;
  }

  @Override
  public double absolute() {
    return absolute;
  }

  @Override
  public double percent() {
    return percent;
  }

  @Override
  public double previousDayQuote() {
    return previousDayQuote;
  }

  @Override
  public double absoluteToPreviousQuote() {
    return absoluteToPreviousQuote;
  }

  @Override
  public String quoteDate() {
    return quoteDate;
  }

  @Override
  public String maturityDate() {
    return maturityDate;
  }

  @Override
  public String pushIdentifier() {
    return pushIdentifier;
  }

  @Override
  public String identifier() {
    return identifier;
  }

  @Override
  public Date quoteDateRaw() {
    return quoteDateRaw;
  }

  @Override
  public Date maturityDateRaw() {
    return maturityDateRaw;
  }

  @Override
  public String currency() {
    return currency;
  }

  @Override
  public Double valueMultiplier() {
    return valueMultiplier;
  }

  @Override
  public Double valueDivider() {
    return valueDivider;
  }

  @Override
  public Double officialQuoteValue() {
    return officialQuoteValue;
  }

  @Override
  public String officialQuoteDate() {
    return officialQuoteDate;
  }

  @Override
  public Double officialQuotePercent() {
    return officialQuotePercent;
  }

  @Override
  public Double officialQuoteAbsolute() {
    return officialQuoteAbsolute;
  }

  /**
   * Lists every field in declaration order as name=value. A null field prints as "null", for
   * example "currency=null".
   */
  @Override
  public String toString() {
    return "QuoteInfo{"
        + "instrumentType=" + instrumentType + ", "
        + "bid=" + bid + ", "
        + "ask=" + ask + ", "
        + "absolute=" + absolute + ", "
        + "percent=" + percent + ", "
        + "previousDayQuote=" + previousDayQuote + ", "
        + "absoluteToPreviousQuote=" + absoluteToPreviousQuote + ", "
        + "quoteDate=" + quoteDate + ", "
        + "maturityDate=" + maturityDate + ", "
        + "pushIdentifier=" + pushIdentifier + ", "
        + "identifier=" + identifier + ", "
        + "quoteDateRaw=" + quoteDateRaw + ", "
        + "maturityDateRaw=" + maturityDateRaw + ", "
        + "currency=" + currency + ", "
        + "valueMultiplier=" + valueMultiplier + ", "
        + "valueDivider=" + valueDivider + ", "
        + "officialQuoteValue=" + officialQuoteValue + ", "
        + "officialQuoteDate=" + officialQuoteDate + ", "
        + "officialQuotePercent=" + officialQuotePercent + ", "
        + "officialQuoteAbsolute=" + officialQuoteAbsolute
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Same reference: equal at once, without comparing any fields.
    if (o == this) {
      return true;
    }
    // Accepts any QuoteInfo, not only this class, and reads the other side through its accessors.
    // A null argument fails the instanceof test and falls through to false.
    if (o instanceof QuoteInfo) {
      QuoteInfo that = (QuoteInfo) o;
      // Doubles are compared by their bit patterns, as Double.equals does. So NaN equals NaN, but
      // 0.0 and -0.0 are unequal even though 0.0 == -0.0 is true. This keeps equals consistent
      // with hashCode, which hashes the same bits. Nullable fields count as equal when both are
      // null or when equals returns true.
      return (this.instrumentType == that.instrumentType())
          && (Double.doubleToLongBits(this.bid) == Double.doubleToLongBits(that.bid()))
          && (Double.doubleToLongBits(this.ask) == Double.doubleToLongBits(that.ask()))
          && (Double.doubleToLongBits(this.absolute) == Double.doubleToLongBits(that.absolute()))
          && (Double.doubleToLongBits(this.percent) == Double.doubleToLongBits(that.percent()))
          && (Double.doubleToLongBits(this.previousDayQuote) == Double.doubleToLongBits(that.previousDayQuote()))
          && (Double.doubleToLongBits(this.absoluteToPreviousQuote) == Double.doubleToLongBits(that.absoluteToPreviousQuote()))
          && ((this.quoteDate == null) ? (that.quoteDate() == null) : this.quoteDate.equals(that.quoteDate()))
          && ((this.maturityDate == null) ? (that.maturityDate() == null) : this.maturityDate.equals(that.maturityDate()))
          && ((this.pushIdentifier == null) ? (that.pushIdentifier() == null) : this.pushIdentifier.equals(that.pushIdentifier()))
          && ((this.identifier == null) ? (that.identifier() == null) : this.identifier.equals(that.identifier()))
          && ((this.quoteDateRaw == null) ? (that.quoteDateRaw() == null) : this.quoteDateRaw.equals(that.quoteDateRaw()))
          && ((this.maturityDateRaw == null) ? (that.maturityDateRaw() == null) : this.maturityDateRaw.equals(that.maturityDateRaw()))
          && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
          && ((this.valueMultiplier == null) ? (that.valueMultiplier() == null) : this.valueMultiplier.equals(that.valueMultiplier()))
          && ((this.valueDivider == null) ? (that.valueDivider() == null) : this.valueDivider.equals(that.valueDivider()))
          && ((this.officialQuoteValue == null) ? (that.officialQuoteValue() == null) : this.officialQuoteValue.equals(that.officialQuoteValue()))
          && ((this.officialQuoteDate == null) ? (that.officialQuoteDate() == null) : this.officialQuoteDate.equals(that.officialQuoteDate()))
          && ((this.officialQuotePercent == null) ? (that.officialQuotePercent() == null) : this.officialQuotePercent.equals(that.officialQuotePercent()))
          && ((this.officialQuoteAbsolute == null) ? (that.officialQuoteAbsolute() == null) : this.officialQuoteAbsolute.equals(that.officialQuoteAbsolute()));
    }
    // Reached for null and for objects that are not QuoteInfo.
    return false;
  }

  @Override
  public int hashCode() {
    // Runs through the fields in the same order as equals. For each field it multiplies the
    // running value by 1000003 and then XORs in that field's hash. Reordering these steps changes
    // every hash value, though equal objects still hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= instrumentType;
    h$ *= 1000003;
    // Folds the 64 bits of the double into the int: the upper half is XORed with the lower half,
    // and the ^= assignment keeps only the low 32 bits. For bid = 1.0 the bits are
    // 0x3FF0000000000000. Shifted right by 32 they give 0x3FF00000, and XORing with the original
    // gives 0x3FF000003FF00000. So 0x3FF00000 is mixed into h$.
    h$ ^= (Double.doubleToLongBits(bid) >>> 32) ^ Double.doubleToLongBits(bid);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(ask) >>> 32) ^ Double.doubleToLongBits(ask);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(absolute) >>> 32) ^ Double.doubleToLongBits(absolute);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(percent) >>> 32) ^ Double.doubleToLongBits(percent);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(previousDayQuote) >>> 32) ^ Double.doubleToLongBits(previousDayQuote);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(absoluteToPreviousQuote) >>> 32) ^ Double.doubleToLongBits(absoluteToPreviousQuote);
    h$ *= 1000003;
    // A null field adds 0, matching equals, where two nulls count as equal.
    h$ ^= (quoteDate == null) ? 0 : this.quoteDate.hashCode();
    h$ *= 1000003;
    h$ ^= (maturityDate == null) ? 0 : this.maturityDate.hashCode();
    h$ *= 1000003;
    h$ ^= (pushIdentifier == null) ? 0 : this.pushIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (identifier == null) ? 0 : this.identifier.hashCode();
    h$ *= 1000003;
    h$ ^= (quoteDateRaw == null) ? 0 : this.quoteDateRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (maturityDateRaw == null) ? 0 : this.maturityDateRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : this.currency.hashCode();
    h$ *= 1000003;
    h$ ^= (valueMultiplier == null) ? 0 : this.valueMultiplier.hashCode();
    h$ *= 1000003;
    h$ ^= (valueDivider == null) ? 0 : this.valueDivider.hashCode();
    h$ *= 1000003;
    h$ ^= (officialQuoteValue == null) ? 0 : this.officialQuoteValue.hashCode();
    h$ *= 1000003;
    h$ ^= (officialQuoteDate == null) ? 0 : this.officialQuoteDate.hashCode();
    h$ *= 1000003;
    h$ ^= (officialQuotePercent == null) ? 0 : this.officialQuotePercent.hashCode();
    h$ *= 1000003;
    h$ ^= (officialQuoteAbsolute == null) ? 0 : this.officialQuoteAbsolute.hashCode();
    return h$;
  }

  @Override
  public QuoteInfo.Builder toBuilder() {
    // The new Builder starts with this object's values; this object is not changed. A Builder made
    // this way passes build's required-field check without any setter being called.
    return new $AutoValue_QuoteInfo.Builder(this);
  }

  /**
   * Keeps every value in a nullable field, so "never set" is null and build can detect it.
   */
  static final class Builder extends QuoteInfo.Builder {
    /**
     * Integer and Double wrappers stand in for the primitive properties. An unset required value
     * is then null instead of a silent 0 or 0.0.
     */
    private Integer instrumentType;
    private Double bid;
    private Double ask;
    private Double absolute;
    private Double percent;
    private Double previousDayQuote;
    private Double absoluteToPreviousQuote;
    private String quoteDate;
    private String maturityDate;
    private String pushIdentifier;
    private String identifier;
    private Date quoteDateRaw;
    private Date maturityDateRaw;
    private String currency;
    private Double valueMultiplier;
    private Double valueDivider;
    private Double officialQuoteValue;
    private String officialQuoteDate;
    private Double officialQuotePercent;
    private Double officialQuoteAbsolute;
    /**
     * Starts with every field null. All seven required values must be set before build succeeds.
     */
    Builder() {
    }
    /**
     * Reads every accessor of source, boxing the primitives, so all required values count as set.
     */
    private Builder(QuoteInfo source) {
      this.instrumentType = source.instrumentType();
      this.bid = source.bid();
      this.ask = source.ask();
      this.absolute = source.absolute();
      this.percent = source.percent();
      this.previousDayQuote = source.previousDayQuote();
      this.absoluteToPreviousQuote = source.absoluteToPreviousQuote();
      this.quoteDate = source.quoteDate();
      this.maturityDate = source.maturityDate();
      this.pushIdentifier = source.pushIdentifier();
      this.identifier = source.identifier();
      this.quoteDateRaw = source.quoteDateRaw();
      this.maturityDateRaw = source.maturityDateRaw();
      this.currency = source.currency();
      this.valueMultiplier = source.valueMultiplier();
      this.valueDivider = source.valueDivider();
      this.officialQuoteValue = source.officialQuoteValue();
      this.officialQuoteDate = source.officialQuoteDate();
      this.officialQuotePercent = source.officialQuotePercent();
      this.officialQuoteAbsolute = source.officialQuoteAbsolute();
    }
    /**
     * Each setter overwrites the previous value, so the last call wins. Each returns the same
     * Builder, so calls can be chained.
     */
    @Override
    public QuoteInfo.Builder instrumentType(int instrumentType) {
      this.instrumentType = instrumentType;
      return this;
    }
    @Override
    public QuoteInfo.Builder bid(double bid) {
      this.bid = bid;
      return this;
    }
    @Override
    public QuoteInfo.Builder ask(double ask) {
      this.ask = ask;
      return this;
    }
    @Override
    public QuoteInfo.Builder absolute(double absolute) {
      this.absolute = absolute;
      return this;
    }
    @Override
    public QuoteInfo.Builder percent(double percent) {
      this.percent = percent;
      return this;
    }
    @Override
    public QuoteInfo.Builder previousDayQuote(double previousDayQuote) {
      this.previousDayQuote = previousDayQuote;
      return this;
    }
    @Override
    public QuoteInfo.Builder absoluteToPreviousQuote(double absoluteToPreviousQuote) {
      this.absoluteToPreviousQuote = absoluteToPreviousQuote;
      return this;
    }
    @Override
    public QuoteInfo.Builder quoteDate(String quoteDate) {
      this.quoteDate = quoteDate;
      return this;
    }
    @Override
    public QuoteInfo.Builder maturityDate(String maturityDate) {
      this.maturityDate = maturityDate;
      return this;
    }
    @Override
    public QuoteInfo.Builder pushIdentifier(String pushIdentifier) {
      this.pushIdentifier = pushIdentifier;
      return this;
    }
    @Override
    public QuoteInfo.Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }
    @Override
    public QuoteInfo.Builder quoteDateRaw(Date quoteDateRaw) {
      this.quoteDateRaw = quoteDateRaw;
      return this;
    }
    @Override
    public QuoteInfo.Builder maturityDateRaw(Date maturityDateRaw) {
      this.maturityDateRaw = maturityDateRaw;
      return this;
    }
    @Override
    public QuoteInfo.Builder currency(String currency) {
      this.currency = currency;
      return this;
    }
    /**
     * null is accepted here and clears a value set earlier.
     */
    @Override
    public QuoteInfo.Builder valueMultiplier(Double valueMultiplier) {
      this.valueMultiplier = valueMultiplier;
      return this;
    }
    @Override
    public QuoteInfo.Builder valueDivider(Double valueDivider) {
      this.valueDivider = valueDivider;
      return this;
    }
    @Override
    public QuoteInfo.Builder officialQuoteValue(Double officialQuoteValue) {
      this.officialQuoteValue = officialQuoteValue;
      return this;
    }
    @Override
    public QuoteInfo.Builder officialQuoteDate(String officialQuoteDate) {
      this.officialQuoteDate = officialQuoteDate;
      return this;
    }
    @Override
    public QuoteInfo.Builder officialQuotePercent(Double officialQuotePercent) {
      this.officialQuotePercent = officialQuotePercent;
      return this;
    }
    @Override
    public QuoteInfo.Builder officialQuoteAbsolute(Double officialQuoteAbsolute) {
      this.officialQuoteAbsolute = officialQuoteAbsolute;
      return this;
    }
    @Override
    public QuoteInfo build() {
      // Collects the name of each unset required property, each preceded by a space. If only bid
      // and ask were never set, the exception message is "Missing required properties: bid ask".
      String missing = "";
      if (this.instrumentType == null) {
        missing += " instrumentType";
      }
      if (this.bid == null) {
        missing += " bid";
      }
      if (this.ask == null) {
        missing += " ask";
      }
      if (this.absolute == null) {
        missing += " absolute";
      }
      if (this.percent == null) {
        missing += " percent";
      }
      if (this.previousDayQuote == null) {
        missing += " previousDayQuote";
      }
      if (this.absoluteToPreviousQuote == null) {
        missing += " absoluteToPreviousQuote";
      }
      // Only the seven required values are checked. Optional ones may still be null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the required wrappers, which the check above proved non-null, and passes the
      // optional values as they are. The Builder's own fields stay set, so it can be changed and
      // build called again.
      return new AutoValue_QuoteInfo(
          this.instrumentType,
          this.bid,
          this.ask,
          this.absolute,
          this.percent,
          this.previousDayQuote,
          this.absoluteToPreviousQuote,
          this.quoteDate,
          this.maturityDate,
          this.pushIdentifier,
          this.identifier,
          this.quoteDateRaw,
          this.maturityDateRaw,
          this.currency,
          this.valueMultiplier,
          this.valueDivider,
          this.officialQuoteValue,
          this.officialQuoteDate,
          this.officialQuotePercent,
          this.officialQuoteAbsolute);
    }
  }

}
