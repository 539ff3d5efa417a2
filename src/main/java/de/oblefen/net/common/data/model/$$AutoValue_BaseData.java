/*
 * Holds one immutable BaseData record of forty-six properties: identifiers, quote prices and
 * changes, exchange and currency names, type codes, dates and links. Each property has an
 * accessor, and all but one carry a Gson @SerializedName key. Callers fill the nested Builder with
 * chained setters and call build, which rejects the record if any primitive-backed property was
 * never set and otherwise passes every value, in constructor order, to AutoValue_BaseData.
 * toBuilder seeds a Builder from an existing record so a few properties can be changed before
 * building a new one. equals, hashCode and toString all walk the full property list.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Abstract and package-private, so code outside this package reaches the record only through the
 * BaseData type; build creates the concrete instances through the subclass AutoValue_BaseData.
 */
abstract class $$AutoValue_BaseData extends BaseData {

  /**
   * Primitive-typed fields such as this one always hold a value. Builder.build refuses to
   * construct the record until each of them has been set explicitly.
   */
  private final int id;

  /**
   * Reference-typed fields like this String are not checked by build, so each of them may be null
   * in a built record.
   */
  private final String name;

  private final String identifier;

  private final String isin;

  private final String secondIdentifier;

  private final String pushIdentifier;

  private final int pushMode;

  private final String quoteDate;

  private final double ask;

  private final double previousDayQuote;

  private final double percent;

  private final double absolute;

  /**
   * Boxed Double, unlike the primitive prices above, so it can be null; build does not require it,
   * and equals and hashCode treat null as a value of its own.
   */
  private final Double valueMultiplier;

  private final Double valueDivider;

  private final double bid;

  private final String currency;

  private final String valor;

  private final String exchange;

  private final String exchangeFullName;

  private final int instrumentType;

  private final String maturityDate;

  private final String deepLink;

  private final String tkExchangeId;

  private final int pushNewsEnabled;

  private final int tag;

  private final String extra;

  private final String wkn;

  /**
   * The four official-quote properties mix nullable Double values with a String date, and build
   * requires none of them.
   */
  private final Double officialQuoteValue;

  private final String officialQuoteDate;

  private final Double officialQuotePercent;

  private final Double officialQuoteAbsolute;

  private final String contentAdUrl;

  private final Disclaimer disclaimer;

  /**
   * Holds the list reference passed to the constructor; equals and hashCode use the list's own
   * element-wise equality.
   */
  private final List<ChartUrl> chartUrls;

  private final String pushField;

  private final int preferredBrokerId;

  /**
   * The only boolean property; hashCode folds it in as 1231 for true and 1237 for false.
   */
  private final boolean limitsEnabled;

  private final int tradeState;

  /**
   * Kept alongside the String quoteDate as a separate property; the two are never derived from
   * each other here and are compared independently in equals.
   */
  private final Date quoteDateRaw;

  private final Date maturityDateRaw;

  private final String adId;

  private final int parentDerivativeTypeId;

  private final int derivativeTypeId;

  private final int fundTypeID;

  private final String underlyingIsin;

  private final double absoluteToPreviousQuote;

  /**
   * Stores each argument as given, with no null or range checks of its own. The required-property
   * check happens earlier, in Builder.build, which is the only caller shown. The parameter order
   * must match the argument order in build exactly: many neighbouring parameters share a type, so
   * a swapped pair would still compile.
   */
  $$AutoValue_BaseData(
      int id,
      String name,
      String identifier,
      String isin,
      String secondIdentifier,
      String pushIdentifier,
      int pushMode,
      String quoteDate,
      double ask,
      double previousDayQuote,
      double percent,
      double absolute,
      Double valueMultiplier,
      Double valueDivider,
      double bid,
      String currency,
      String valor,
      String exchange,
      String exchangeFullName,
      int instrumentType,
      String maturityDate,
      String deepLink,
      String tkExchangeId,
      int pushNewsEnabled,
      int tag,
      String extra,
      String wkn,
      Double officialQuoteValue,
      String officialQuoteDate,
      Double officialQuotePercent,
      Double officialQuoteAbsolute,
      String contentAdUrl,
      Disclaimer disclaimer,
      List<ChartUrl> chartUrls,
      String pushField,
      int preferredBrokerId,
      boolean limitsEnabled,
      int tradeState,
      Date quoteDateRaw,
      Date maturityDateRaw,
      String adId,
      int parentDerivativeTypeId,
      int derivativeTypeId,
      int fundTypeID,
      String underlyingIsin,
      double absoluteToPreviousQuote) {
    // Plain field assignments; because every field is final, these are the only writes the record
    // ever receives.
    this.id = id;
    this.name = name;
    this.identifier = identifier;
    this.isin = isin;
    this.secondIdentifier = secondIdentifier;
    this.pushIdentifier = pushIdentifier;
    this.pushMode = pushMode;
    this.quoteDate = quoteDate;
    this.ask = ask;
    this.previousDayQuote = previousDayQuote;
    this.percent = percent;
    this.absolute = absolute;
    this.valueMultiplier = valueMultiplier;
    this.valueDivider = valueDivider;
    this.bid = bid;
    this.currency = currency;
    this.valor = valor;
    this.exchange = exchange;
    this.exchangeFullName = exchangeFullName;
    this.instrumentType = instrumentType;
    this.maturityDate = maturityDate;
    this.deepLink = deepLink;
    this.tkExchangeId = tkExchangeId;
    this.pushNewsEnabled = pushNewsEnabled;
    this.tag = tag;
    this.extra = extra;
    this.wkn = wkn;
    this.officialQuoteValue = officialQuoteValue;
    this.officialQuoteDate = officialQuoteDate;
    this.officialQuotePercent = officialQuotePercent;
    this.officialQuoteAbsolute = officialQuoteAbsolute;
    this.contentAdUrl = contentAdUrl;
    this.disclaimer = disclaimer;
    this.chartUrls = chartUrls;
    this.pushField = pushField;
    this.preferredBrokerId = preferredBrokerId;
    this.limitsEnabled = limitsEnabled;
    this.tradeState = tradeState;
    this.quoteDateRaw = quoteDateRaw;
    this.maturityDateRaw = maturityDateRaw;
    this.adId = adId;
    this.parentDerivativeTypeId = parentDerivativeTypeId;
    this.derivativeTypeId = derivativeTypeId;
    this.fundTypeID = fundTypeID;
    this.underlyingIsin = underlyingIsin;
    this.absoluteToPreviousQuote = absoluteToPreviousQuote;
  }

  @SerializedName("ID")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("Name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("Identifier")
  @Override
  public String identifier() {
    return identifier;
  }

  @SerializedName("ISIN")
  @Override
  public String isin() {
    return isin;
  }

  @SerializedName("SecondIdentifier")
  @Override
  public String secondIdentifier() {
    return secondIdentifier;
  }

  @SerializedName("PushIdentifier")
  @Override
  public String pushIdentifier() {
    return pushIdentifier;
  }

  @SerializedName("PushMode")
  @Override
  public int pushMode() {
    return pushMode;
  }

  /**
   * quoteDate is kept as a String as received, with no parsing here; quoteDateRaw holds a Date
   * separately.
   */
  @SerializedName("QuoteDate")
  @Override
  public String quoteDate() {
    return quoteDate;
  }

  @SerializedName("Ask")
  @Override
  public double ask() {
    return ask;
  }

  @SerializedName("PreviousDayQuote")
  @Override
  public double previousDayQuote() {
    return previousDayQuote;
  }

  @SerializedName("Percent")
  @Override
  public double percent() {
    return percent;
  }

  @SerializedName("Absolute")
  @Override
  public double absolute() {
    return absolute;
  }

  /**
   * May return null, so callers doing arithmetic with it must check before unboxing.
   */
  @SerializedName("ValueMultiplier")
  @Override
  public Double valueMultiplier() {
    return valueMultiplier;
  }

  @SerializedName("ValueDivider")
  @Override
  public Double valueDivider() {
    return valueDivider;
  }

  @SerializedName("Bid")
  @Override
  public double bid() {
    return bid;
  }

  @SerializedName("Currency")
  @Override
  public String currency() {
    return currency;
  }

  @SerializedName("Valor")
  @Override
  public String valor() {
    return valor;
  }

  @SerializedName("Exchange")
  @Override
  public String exchange() {
    return exchange;
  }

  @SerializedName("ExchangeFullName")
  @Override
  public String exchangeFullName() {
    return exchangeFullName;
  }

  @SerializedName("InstrumentType")
  @Override
  public int instrumentType() {
    return instrumentType;
  }

  @SerializedName("MaturityDate")
  @Override
  public String maturityDate() {
    return maturityDate;
  }

  @SerializedName("DeepLink")
  @Override
  public String deepLink() {
    return deepLink;
  }

  /**
   * The JSON key "TKExchangeId" differs in case from the accessor name, so renaming the method
   * must keep this key unchanged to keep the mapping.
   */
  @SerializedName("TKExchangeId")
  @Override
  public String tkExchangeId() {
    return tkExchangeId;
  }

  @SerializedName("PushNewsEnabled")
  @Override
  public int pushNewsEnabled() {
    return pushNewsEnabled;
  }

  @SerializedName("Tag")
  @Override
  public int tag() {
    return tag;
  }

  @SerializedName("Extra")
  @Override
  public String extra() {
    return extra;
  }

  @SerializedName("Wkn")
  @Override
  public String wkn() {
    return wkn;
  }

  @SerializedName("OfficialQuoteValue")
  @Override
  public Double officialQuoteValue() {
    return officialQuoteValue;
  }

  @SerializedName("OfficialQuoteDate")
  @Override
  public String officialQuoteDate() {
    return officialQuoteDate;
  }

  @SerializedName("OfficialQuotePercent")
  @Override
  public Double officialQuotePercent() {
    return officialQuotePercent;
  }

  @SerializedName("OfficialQuoteAbsolute")
  @Override
  public Double officialQuoteAbsolute() {
    return officialQuoteAbsolute;
  }

  @SerializedName("ContentAdUrl")
  @Override
  public String contentAdUrl() {
    return contentAdUrl;
  }

  /**
   * Returns the stored Disclaimer reference itself; equals and hashCode depend on Disclaimer's own
   * equals and hashCode.
   */
  @SerializedName("Disclaimer")
  @Override
  public Disclaimer disclaimer() {
    return disclaimer;
  }

  @SerializedName("ChartUrls")
  @Override
  public List<ChartUrl> chartUrls() {
    return chartUrls;
  }

  @SerializedName("PushField")
  @Override
  public String pushField() {
    return pushField;
  }

  @SerializedName("PreferredBrokerId")
  @Override
  public int preferredBrokerId() {
    return preferredBrokerId;
  }

  @SerializedName("LimitsEnabled")
  @Override
  public boolean limitsEnabled() {
    return limitsEnabled;
  }

  @SerializedName("TradeState")
  @Override
  public int tradeState() {
    return tradeState;
  }

  @SerializedName("QuoteDateRaw")
  @Override
  public Date quoteDateRaw() {
    return quoteDateRaw;
  }

  @SerializedName("MaturityDateRaw")
  @Override
  public Date maturityDateRaw() {
    return maturityDateRaw;
  }

  @SerializedName("AdId")
  @Override
  public String adId() {
    return adId;
  }

  @SerializedName("ParentDerivativeTypeId")
  @Override
  public int parentDerivativeTypeId() {
    return parentDerivativeTypeId;
  }

  @SerializedName("DerivativeTypeId")
  @Override
  public int derivativeTypeId() {
    return derivativeTypeId;
  }

  /**
   * The key "FundTypeID" keeps an upper-case ID suffix, matching the Java name fundTypeID.
   */
  @SerializedName("FundTypeID")
  @Override
  public int fundTypeID() {
    return fundTypeID;
  }

  /**
   * The key "UnderlyingISIN" is spelled in capitals, unlike the accessor name underlyingIsin.
   */
  @SerializedName("UnderlyingISIN")
  @Override
  public String underlyingIsin() {
    return underlyingIsin;
  }

  @Override
  public double absoluteToPreviousQuote() {
    return absoluteToPreviousQuote;
  }

  /**
   * Lists every property as name=value in declaration order, prefixed by "BaseData{" rather than
   * the concrete class name.
   */
  @Override
  public String toString() {
    // String concatenation prints null fields as "null" and doubles by Double.toString. For
    // example, a record with id 7 and name null begins "BaseData{id=7, name=null, ".
    return "BaseData{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "identifier=" + identifier + ", "
        + "isin=" + isin + ", "
        + "secondIdentifier=" + secondIdentifier + ", "
        + "pushIdentifier=" + pushIdentifier + ", "
        + "pushMode=" + pushMode + ", "
        + "quoteDate=" + quoteDate + ", "
        + "ask=" + ask + ", "
        + "previousDayQuote=" + previousDayQuote + ", "
        + "percent=" + percent + ", "
        + "absolute=" + absolute + ", "
        + "valueMultiplier=" + valueMultiplier + ", "
        + "valueDivider=" + valueDivider + ", "
        + "bid=" + bid + ", "
        + "currency=" + currency + ", "
        + "valor=" + valor + ", "
        + "exchange=" + exchange + ", "
        + "exchangeFullName=" + exchangeFullName + ", "
        + "instrumentType=" + instrumentType + ", "
        + "maturityDate=" + maturityDate + ", "
        + "deepLink=" + deepLink + ", "
        + "tkExchangeId=" + tkExchangeId + ", "
        + "pushNewsEnabled=" + pushNewsEnabled + ", "
        + "tag=" + tag + ", "
        + "extra=" + extra + ", "
        + "wkn=" + wkn + ", "
        + "officialQuoteValue=" + officialQuoteValue + ", "
        + "officialQuoteDate=" + officialQuoteDate + ", "
        + "officialQuotePercent=" + officialQuotePercent + ", "
        + "officialQuoteAbsolute=" + officialQuoteAbsolute + ", "
        + "contentAdUrl=" + contentAdUrl + ", "
        + "disclaimer=" + disclaimer + ", "
        + "chartUrls=" + chartUrls + ", "
        + "pushField=" + pushField + ", "
        + "preferredBrokerId=" + preferredBrokerId + ", "
        + "limitsEnabled=" + limitsEnabled + ", "
        + "tradeState=" + tradeState + ", "
        + "quoteDateRaw=" + quoteDateRaw + ", "
        + "maturityDateRaw=" + maturityDateRaw + ", "
        + "adId=" + adId + ", "
        + "parentDerivativeTypeId=" + parentDerivativeTypeId + ", "
        + "derivativeTypeId=" + derivativeTypeId + ", "
        + "fundTypeID=" + fundTypeID + ", "
        + "underlyingIsin=" + underlyingIsin + ", "
        + "absoluteToPreviousQuote=" + absoluteToPreviousQuote
        + "}";
  }

  /**
   * Value equality over all forty-six properties. The other object is read through its accessors,
   * not its fields, so any BaseData implementation can compare equal to this one.
   */
  @Override
  public boolean equals(Object o) {
    // Same-instance shortcut; it skips the long comparison chain below.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to return false without a
    // NullPointerException.
    if (o instanceof BaseData) {
      BaseData that = (BaseData) o;
      // Reference fields use a null-safe check: both null counts as equal, and otherwise the
      // field's own equals decides. Primitive doubles compare by Double.doubleToLongBits, so NaN
      // equals NaN while 0.0 and -0.0 differ. For example, ask 0.0 against -0.0 gives bit patterns
      // 0x0 and 0x8000000000000000, so the records are unequal even though 0.0 == -0.0 is true.
      // The && chain stops at the first mismatch.
      return (this.id == that.id())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.identifier == null) ? (that.identifier() == null) : this.identifier.equals(that.identifier()))
          && ((this.isin == null) ? (that.isin() == null) : this.isin.equals(that.isin()))
          && ((this.secondIdentifier == null) ? (that.secondIdentifier() == null) : this.secondIdentifier.equals(that.secondIdentifier()))
          && ((this.pushIdentifier == null) ? (that.pushIdentifier() == null) : this.pushIdentifier.equals(that.pushIdentifier()))
          && (this.pushMode == that.pushMode())
          && ((this.quoteDate == null) ? (that.quoteDate() == null) : this.quoteDate.equals(that.quoteDate()))
          && (Double.doubleToLongBits(this.ask) == Double.doubleToLongBits(that.ask()))
          && (Double.doubleToLongBits(this.previousDayQuote) == Double.doubleToLongBits(that.previousDayQuote()))
          && (Double.doubleToLongBits(this.percent) == Double.doubleToLongBits(that.percent()))
          && (Double.doubleToLongBits(this.absolute) == Double.doubleToLongBits(that.absolute()))
          && ((this.valueMultiplier == null) ? (that.valueMultiplier() == null) : this.valueMultiplier.equals(that.valueMultiplier()))
          && ((this.valueDivider == null) ? (that.valueDivider() == null) : this.valueDivider.equals(that.valueDivider()))
          && (Double.doubleToLongBits(this.bid) == Double.doubleToLongBits(that.bid()))
          && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
          && ((this.valor == null) ? (that.valor() == null) : this.valor.equals(that.valor()))
          && ((this.exchange == null) ? (that.exchange() == null) : this.exchange.equals(that.exchange()))
          && ((this.exchangeFullName == null) ? (that.exchangeFullName() == null) : this.exchangeFullName.equals(that.exchangeFullName()))
          && (this.instrumentType == that.instrumentType())
          && ((this.maturityDate == null) ? (that.maturityDate() == null) : this.maturityDate.equals(that.maturityDate()))
          && ((this.deepLink == null) ? (that.deepLink() == null) : this.deepLink.equals(that.deepLink()))
          && ((this.tkExchangeId == null) ? (that.tkExchangeId() == null) : this.tkExchangeId.equals(that.tkExchangeId()))
          && (this.pushNewsEnabled == that.pushNewsEnabled())
          && (this.tag == that.tag())
          && ((this.extra == null) ? (that.extra() == null) : this.extra.equals(that.extra()))
          && ((this.wkn == null) ? (that.wkn() == null) : this.wkn.equals(that.wkn()))
          && ((this.officialQuoteValue == null) ? (that.officialQuoteValue() == null) : this.officialQuoteValue.equals(that.officialQuoteValue()))
          && ((this.officialQuoteDate == null) ? (that.officialQuoteDate() == null) : this.officialQuoteDate.equals(that.officialQuoteDate()))
          && ((this.officialQuotePercent == null) ? (that.officialQuotePercent() == null) : this.officialQuotePercent.equals(that.officialQuotePercent()))
          && ((this.officialQuoteAbsolute == null) ? (that.officialQuoteAbsolute() == null) : this.officialQuoteAbsolute.equals(that.officialQuoteAbsolute()))
          && ((this.contentAdUrl == null) ? (that.contentAdUrl() == null) : this.contentAdUrl.equals(that.contentAdUrl()))
          && ((this.disclaimer == null) ? (that.disclaimer() == null) : this.disclaimer.equals(that.disclaimer()))
          && ((this.chartUrls == null) ? (that.chartUrls() == null) : this.chartUrls.equals(that.chartUrls()))
          && ((this.pushField == null) ? (that.pushField() == null) : this.pushField.equals(that.pushField()))
          && (this.preferredBrokerId == that.preferredBrokerId())
          && (this.limitsEnabled == that.limitsEnabled())
          && (this.tradeState == that.tradeState())
          && ((this.quoteDateRaw == null) ? (that.quoteDateRaw() == null) : this.quoteDateRaw.equals(that.quoteDateRaw()))
          && ((this.maturityDateRaw == null) ? (that.maturityDateRaw() == null) : this.maturityDateRaw.equals(that.maturityDateRaw()))
          && ((this.adId == null) ? (that.adId() == null) : this.adId.equals(that.adId()))
          && (this.parentDerivativeTypeId == that.parentDerivativeTypeId())
          && (this.derivativeTypeId == that.derivativeTypeId())
          && (this.fundTypeID == that.fundTypeID())
          && ((this.underlyingIsin == null) ? (that.underlyingIsin() == null) : this.underlyingIsin.equals(that.underlyingIsin()))
          && (Double.doubleToLongBits(this.absoluteToPreviousQuote) == Double.doubleToLongBits(that.absoluteToPreviousQuote()));
    }
    // Reached only when the other object is not a BaseData.
    return false;
  }

  /**
   * Combines the same properties that equals compares, in the same order, so equal records always
   * get equal hashes. Each step multiplies by 1000003 and then XORs in one property's hash,
   * letting earlier properties spread through the bits. Int overflow wraps silently, which is
   * harmless here. Reordering the steps changes the hash values but keeps them consistent with
   * equals.
   */
  @Override
  public int hashCode() {
    // Starting from 1 rather than 0 keeps the first multiplication from producing zero.
    int h = 1;
    h *= 1000003;
    // int properties go in as their raw value; a null reference property contributes 0.
    h ^= this.id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (identifier == null) ? 0 : this.identifier.hashCode();
    h *= 1000003;
    h ^= (isin == null) ? 0 : this.isin.hashCode();
    h *= 1000003;
    h ^= (secondIdentifier == null) ? 0 : this.secondIdentifier.hashCode();
    h *= 1000003;
    h ^= (pushIdentifier == null) ? 0 : this.pushIdentifier.hashCode();
    h *= 1000003;
    h ^= this.pushMode;
    h *= 1000003;
    h ^= (quoteDate == null) ? 0 : this.quoteDate.hashCode();
    h *= 1000003;
    // A double is folded to 32 bits by XORing the high and low halves of its bit pattern; the
    // compound ^= then keeps the low 32 bits. For ask 1.0 the bits are 0x3FF0000000000000,
    // shifting gives 0x3FF00000, XOR gives 0x3FF000003FF00000, and the low half 0x3FF00000 is
    // mixed into h.
    h ^= (Double.doubleToLongBits(this.ask) >>> 32) ^ Double.doubleToLongBits(this.ask);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.previousDayQuote) >>> 32) ^ Double.doubleToLongBits(this.previousDayQuote);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.percent) >>> 32) ^ Double.doubleToLongBits(this.percent);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.absolute) >>> 32) ^ Double.doubleToLongBits(this.absolute);
    h *= 1000003;
    // Boxed Double properties use Double.hashCode, which applies the same high-low fold as the
    // primitive lines, so a boxed and an unboxed value give the same contribution.
    h ^= (valueMultiplier == null) ? 0 : this.valueMultiplier.hashCode();
    h *= 1000003;
    h ^= (valueDivider == null) ? 0 : this.valueDivider.hashCode();
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.bid) >>> 32) ^ Double.doubleToLongBits(this.bid);
    h *= 1000003;
    h ^= (currency == null) ? 0 : this.currency.hashCode();
    h *= 1000003;
    h ^= (valor == null) ? 0 : this.valor.hashCode();
    h *= 1000003;
    h ^= (exchange == null) ? 0 : this.exchange.hashCode();
    h *= 1000003;
    h ^= (exchangeFullName == null) ? 0 : this.exchangeFullName.hashCode();
    h *= 1000003;
    h ^= this.instrumentType;
    h *= 1000003;
    h ^= (maturityDate == null) ? 0 : this.maturityDate.hashCode();
    h *= 1000003;
    h ^= (deepLink == null) ? 0 : this.deepLink.hashCode();
    h *= 1000003;
    h ^= (tkExchangeId == null) ? 0 : this.tkExchangeId.hashCode();
    h *= 1000003;
    h ^= this.pushNewsEnabled;
    h *= 1000003;
    h ^= this.tag;
    h *= 1000003;
    h ^= (extra == null) ? 0 : this.extra.hashCode();
    h *= 1000003;
    h ^= (wkn == null) ? 0 : this.wkn.hashCode();
    h *= 1000003;
    h ^= (officialQuoteValue == null) ? 0 : this.officialQuoteValue.hashCode();
    h *= 1000003;
    h ^= (officialQuoteDate == null) ? 0 : this.officialQuoteDate.hashCode();
    h *= 1000003;
    h ^= (officialQuotePercent == null) ? 0 : this.officialQuotePercent.hashCode();
    h *= 1000003;
    h ^= (officialQuoteAbsolute == null) ? 0 : this.officialQuoteAbsolute.hashCode();
    h *= 1000003;
    h ^= (contentAdUrl == null) ? 0 : this.contentAdUrl.hashCode();
    h *= 1000003;
    h ^= (disclaimer == null) ? 0 : this.disclaimer.hashCode();
    h *= 1000003;
    h ^= (chartUrls == null) ? 0 : this.chartUrls.hashCode();
    h *= 1000003;
    h ^= (pushField == null) ? 0 : this.pushField.hashCode();
    h *= 1000003;
    h ^= this.preferredBrokerId;
    h *= 1000003;
    // Uses the same 1231/1237 constants as Boolean.hashCode.
    h ^= this.limitsEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= this.tradeState;
    h *= 1000003;
    h ^= (quoteDateRaw == null) ? 0 : this.quoteDateRaw.hashCode();
    h *= 1000003;
    h ^= (maturityDateRaw == null) ? 0 : this.maturityDateRaw.hashCode();
    h *= 1000003;
    h ^= (adId == null) ? 0 : this.adId.hashCode();
    h *= 1000003;
    h ^= this.parentDerivativeTypeId;
    h *= 1000003;
    h ^= this.derivativeTypeId;
    h *= 1000003;
    h ^= this.fundTypeID;
    h *= 1000003;
    h ^= (underlyingIsin == null) ? 0 : this.underlyingIsin.hashCode();
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.absoluteToPreviousQuote) >>> 32) ^ Double.doubleToLongBits(this.absoluteToPreviousQuote);
    // The result may be negative after overflow; hash-based collections accept that.
    return h;
  }

  /**
   * Returns a Builder pre-filled from this record, so build can be called at once without a
   * missing-property error. Changes on the Builder never touch this record, because its fields are
   * final.
   */
  @Override
  public BaseData.Builder toBuilder() {
    return new $$AutoValue_BaseData.Builder(this);
  }

  /**
   * Mutable counterpart of the record; one instance collects values and build turns them into a
   * new immutable record. build reads the current fields each time, so one Builder can produce
   * several records.
   */
  static final class Builder extends BaseData.Builder {
    /**
     * Properties that are primitive in the record are boxed here (Integer, Double, Boolean), so
     * null can mean "not yet set", which build checks before unboxing into the record.
     */
    private Integer id;
    private String name;
    private String identifier;
    private String isin;
    private String secondIdentifier;
    private String pushIdentifier;
    private Integer pushMode;
    private String quoteDate;
    private Double ask;
    private Double previousDayQuote;
    private Double percent;
    private Double absolute;
    private Double valueMultiplier;
    private Double valueDivider;
    private Double bid;
    private String currency;
    private String valor;
    private String exchange;
    private String exchangeFullName;
    private Integer instrumentType;
    private String maturityDate;
    private String deepLink;
    private String tkExchangeId;
    private Integer pushNewsEnabled;
    private Integer tag;
    private String extra;
    private String wkn;
    private Double officialQuoteValue;
    private String officialQuoteDate;
    private Double officialQuotePercent;
    private Double officialQuoteAbsolute;
    private String contentAdUrl;
    private Disclaimer disclaimer;
    private List<ChartUrl> chartUrls;
    private String pushField;
    private Integer preferredBrokerId;
    private Boolean limitsEnabled;
    private Integer tradeState;
    private Date quoteDateRaw;
    private Date maturityDateRaw;
    private String adId;
    private Integer parentDerivativeTypeId;
    private Integer derivativeTypeId;
    private Integer fundTypeID;
    private String underlyingIsin;
    private Double absoluteToPreviousQuote;
    /**
     * Starts with every field null. All seventeen primitive-backed properties must be set before
     * build succeeds, while the reference properties may stay null.
     */
    Builder() {
    }
    /**
     * Copies every property through the source's accessors, boxing the primitives, so every
     * required field is non-null afterwards. List, Date and Disclaimer values are shared with the
     * source, not duplicated.
     */
    private Builder(BaseData source) {
      this.id = source.id();
      this.name = source.name();
      this.identifier = source.identifier();
      this.isin = source.isin();
      this.secondIdentifier = source.secondIdentifier();
      this.pushIdentifier = source.pushIdentifier();
      this.pushMode = source.pushMode();
      this.quoteDate = source.quoteDate();
      this.ask = source.ask();
      this.previousDayQuote = source.previousDayQuote();
      this.percent = source.percent();
      this.absolute = source.absolute();
      this.valueMultiplier = source.valueMultiplier();
      this.valueDivider = source.valueDivider();
      this.bid = source.bid();
      this.currency = source.currency();
      this.valor = source.valor();
      this.exchange = source.exchange();
      this.exchangeFullName = source.exchangeFullName();
      this.instrumentType = source.instrumentType();
      this.maturityDate = source.maturityDate();
      this.deepLink = source.deepLink();
      this.tkExchangeId = source.tkExchangeId();
      this.pushNewsEnabled = source.pushNewsEnabled();
      this.tag = source.tag();
      this.extra = source.extra();
      this.wkn = source.wkn();
      this.officialQuoteValue = source.officialQuoteValue();
      this.officialQuoteDate = source.officialQuoteDate();
      this.officialQuotePercent = source.officialQuotePercent();
      this.officialQuoteAbsolute = source.officialQuoteAbsolute();
      this.contentAdUrl = source.contentAdUrl();
      this.disclaimer = source.disclaimer();
      this.chartUrls = source.chartUrls();
      this.pushField = source.pushField();
      this.preferredBrokerId = source.preferredBrokerId();
      this.limitsEnabled = source.limitsEnabled();
      this.tradeState = source.tradeState();
      this.quoteDateRaw = source.quoteDateRaw();
      this.maturityDateRaw = source.maturityDateRaw();
      this.adId = source.adId();
      this.parentDerivativeTypeId = source.parentDerivativeTypeId();
      this.derivativeTypeId = source.derivativeTypeId();
      this.fundTypeID = source.fundTypeID();
      this.underlyingIsin = source.underlyingIsin();
      this.absoluteToPreviousQuote = source.absoluteToPreviousQuote();
    }
    /**
     * Each setter overwrites any earlier value and returns this, so calls can be chained in any
     * order. A later call with a different value wins.
     */
    @Override
    public BaseData.Builder id(int id) {
      // Autoboxes the int into the Integer field, marking id as set for build's check.
      this.id = id;
      return this;
    }
    @Override
    public BaseData.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public BaseData.Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }
    @Override
    public BaseData.Builder isin(String isin) {
      this.isin = isin;
      return this;
    }
    @Override
    public BaseData.Builder secondIdentifier(String secondIdentifier) {
      this.secondIdentifier = secondIdentifier;
      return this;
    }
    @Override
    public BaseData.Builder pushIdentifier(String pushIdentifier) {
      this.pushIdentifier = pushIdentifier;
      return this;
    }
    @Override
    public BaseData.Builder pushMode(int pushMode) {
      this.pushMode = pushMode;
      return this;
    }
    @Override
    public BaseData.Builder quoteDate(String quoteDate) {
      this.quoteDate = quoteDate;
      return this;
    }
    @Override
    public BaseData.Builder ask(double ask) {
      this.ask = ask;
      return this;
    }
    @Override
    public BaseData.Builder previousDayQuote(double previousDayQuote) {
      this.previousDayQuote = previousDayQuote;
      return this;
    }
    @Override
    public BaseData.Builder percent(double percent) {
      this.percent = percent;
      return this;
    }
    @Override
    public BaseData.Builder absolute(double absolute) {
      this.absolute = absolute;
      return this;
    }
    /**
     * Accepts null, which leaves valueMultiplier null in the built record; build does not check
     * it.
     */
    @Override
    public BaseData.Builder valueMultiplier(Double valueMultiplier) {
      this.valueMultiplier = valueMultiplier;
      return this;
    }
    @Override
    public BaseData.Builder valueDivider(Double valueDivider) {
      this.valueDivider = valueDivider;
      return this;
    }
    @Override
    public BaseData.Builder bid(double bid) {
      this.bid = bid;
      return this;
    }
    @Override
    public BaseData.Builder currency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public BaseData.Builder valor(String valor) {
      this.valor = valor;
      return this;
    }
    @Override
    public BaseData.Builder exchange(String exchange) {
      this.exchange = exchange;
      return this;
    }
    @Override
    public BaseData.Builder exchangeFullName(String exchangeFullName) {
      this.exchangeFullName = exchangeFullName;
      return this;
    }
    @Override
    public BaseData.Builder instrumentType(int instrumentType) {
      this.instrumentType = instrumentType;
      return this;
    }
    @Override
    public BaseData.Builder maturityDate(String maturityDate) {
      this.maturityDate = maturityDate;
      return this;
    }
    @Override
    public BaseData.Builder deepLink(String deepLink) {
      this.deepLink = deepLink;
      return this;
    }
    @Override
    public BaseData.Builder tkExchangeId(String tkExchangeId) {
      this.tkExchangeId = tkExchangeId;
      return this;
    }
    @Override
    public BaseData.Builder pushNewsEnabled(int pushNewsEnabled) {
      this.pushNewsEnabled = pushNewsEnabled;
      return this;
    }
    @Override
    public BaseData.Builder tag(int tag) {
      this.tag = tag;
      return this;
    }
    @Override
    public BaseData.Builder extra(String extra) {
      this.extra = extra;
      return this;
    }
    @Override
    public BaseData.Builder wkn(String wkn) {
      this.wkn = wkn;
      return this;
    }
    @Override
    public BaseData.Builder officialQuoteValue(Double officialQuoteValue) {
      this.officialQuoteValue = officialQuoteValue;
      return this;
    }
    @Override
    public BaseData.Builder officialQuoteDate(String officialQuoteDate) {
      this.officialQuoteDate = officialQuoteDate;
      return this;
    }
    @Override
    public BaseData.Builder officialQuotePercent(Double officialQuotePercent) {
      this.officialQuotePercent = officialQuotePercent;
      return this;
    }
    @Override
    public BaseData.Builder officialQuoteAbsolute(Double officialQuoteAbsolute) {
      this.officialQuoteAbsolute = officialQuoteAbsolute;
      return this;
    }
    @Override
    public BaseData.Builder contentAdUrl(String contentAdUrl) {
      this.contentAdUrl = contentAdUrl;
      return this;
    }
    @Override
    public BaseData.Builder disclaimer(Disclaimer disclaimer) {
      this.disclaimer = disclaimer;
      return this;
    }
    @Override
    public BaseData.Builder chartUrls(List<ChartUrl> chartUrls) {
      this.chartUrls = chartUrls;
      return this;
    }
    @Override
    public BaseData.Builder pushField(String pushField) {
      this.pushField = pushField;
      return this;
    }
    @Override
    public BaseData.Builder preferredBrokerId(int preferredBrokerId) {
      this.preferredBrokerId = preferredBrokerId;
      return this;
    }
    /**
     * Boxes into the Boolean field; false counts as set, because build checks only for null.
     */
    @Override
    public BaseData.Builder limitsEnabled(boolean limitsEnabled) {
      this.limitsEnabled = limitsEnabled;
      return this;
    }
    @Override
    public BaseData.Builder tradeState(int tradeState) {
      this.tradeState = tradeState;
      return this;
    }
    @Override
    public BaseData.Builder quoteDateRaw(Date quoteDateRaw) {
      this.quoteDateRaw = quoteDateRaw;
      return this;
    }
    @Override
    public BaseData.Builder maturityDateRaw(Date maturityDateRaw) {
      this.maturityDateRaw = maturityDateRaw;
      return this;
    }
    @Override
    public BaseData.Builder adId(String adId) {
      this.adId = adId;
      return this;
    }
    @Override
    public BaseData.Builder parentDerivativeTypeId(int parentDerivativeTypeId) {
      this.parentDerivativeTypeId = parentDerivativeTypeId;
      return this;
    }
    @Override
    public BaseData.Builder derivativeTypeId(int derivativeTypeId) {
      this.derivativeTypeId = derivativeTypeId;
      return this;
    }
    @Override
    public BaseData.Builder fundTypeID(int fundTypeID) {
      this.fundTypeID = fundTypeID;
      return this;
    }
    @Override
    public BaseData.Builder underlyingIsin(String underlyingIsin) {
      this.underlyingIsin = underlyingIsin;
      return this;
    }
    @Override
    public BaseData.Builder absoluteToPreviousQuote(double absoluteToPreviousQuote) {
      this.absoluteToPreviousQuote = absoluteToPreviousQuote;
      return this;
    }
    /**
     * Checks every required property before constructing anything, so a record is never built
     * half-filled. It then unboxes the wrapper fields into the record's primitives; the preceding
     * null checks ensure no unboxing NullPointerException.
     */
    @Override
    public BaseData build() {
      // Collects the name of each unset required property, each with a leading space, so one
      // exception reports all of them.
      String missing = "";
      // Required properties are exactly the primitive-typed ones; each null check matches one
      // primitive field of the record, seventeen in all.
      if (this.id == null) {
        missing += " id";
      }
      if (this.pushMode == null) {
        missing += " pushMode";
      }
      if (this.ask == null) {
        missing += " ask";
      }
      if (this.previousDayQuote == null) {
        missing += " previousDayQuote";
      }
      if (this.percent == null) {
        missing += " percent";
      }
      if (this.absolute == null) {
        missing += " absolute";
      }
      if (this.bid == null) {
        missing += " bid";
      }
      if (this.instrumentType == null) {
        missing += " instrumentType";
      }
      if (this.pushNewsEnabled == null) {
        missing += " pushNewsEnabled";
      }
      if (this.tag == null) {
        missing += " tag";
      }
      if (this.preferredBrokerId == null) {
        missing += " preferredBrokerId";
      }
      if (this.limitsEnabled == null) {
        missing += " limitsEnabled";
      }
      if (this.tradeState == null) {
        missing += " tradeState";
      }
      if (this.parentDerivativeTypeId == null) {
        missing += " parentDerivativeTypeId";
      }
      if (this.derivativeTypeId == null) {
        missing += " derivativeTypeId";
      }
      if (this.fundTypeID == null) {
        missing += " fundTypeID";
      }
      if (this.absoluteToPreviousQuote == null) {
        missing += " absoluteToPreviousQuote";
      }
      // For example, a Builder where only ask and bid are unset yields "Missing required
      // properties: ask bid". The record is not built, and the Builder keeps its values for
      // another attempt.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments follow the same order as the constructor parameters above; moving or
      // inserting a property must update both lists together.
      return new AutoValue_BaseData(
          this.id,
          this.name,
          this.identifier,
          this.isin,
          this.secondIdentifier,
          this.pushIdentifier,
          this.pushMode,
          this.quoteDate,
          this.ask,
          this.previousDayQuote,
          this.percent,
          this.absolute,
          this.valueMultiplier,
          this.valueDivider,
          this.bid,
          this.currency,
          this.valor,
          this.exchange,
          this.exchangeFullName,
          this.instrumentType,
          this.maturityDate,
          this.deepLink,
          this.tkExchangeId,
          this.pushNewsEnabled,
          this.tag,
          this.extra,
          this.wkn,
          this.officialQuoteValue,
          this.officialQuoteDate,
          this.officialQuotePercent,
          this.officialQuoteAbsolute,
          this.contentAdUrl,
          this.disclaimer,
          this.chartUrls,
          this.pushField,
          this.preferredBrokerId,
          this.limitsEnabled,
          this.tradeState,
          this.quoteDateRaw,
          this.maturityDateRaw,
          this.adId,
          this.parentDerivativeTypeId,
          this.derivativeTypeId,
          this.fundTypeID,
          this.underlyingIsin,
          this.absoluteToPreviousQuote);
    }
  }

}
