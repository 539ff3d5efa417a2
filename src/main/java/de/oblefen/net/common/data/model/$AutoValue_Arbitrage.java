/*
 * Holds one immutable quote record of ten nullable values (bid, ask, percent, absolute,
 * identifiers, chart links and quote time), together with a mutable Builder that assembles or
 * edits one. The ten fields are set once in the constructor and read back through accessors whose
 * @SerializedName annotations carry the JSON key names. equals, hashCode and toString all walk the
 * same ten fields in the same order. Editing goes through toBuilder, then setter calls, then
 * build, which hands the builder's values to the AutoValue_Arbitrage constructor, so an existing
 * instance is never changed.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Abstract, so instances come only from a subclass constructor such as the one build() calls;
 * fields are final and there are no setters.
 */
abstract class $AutoValue_Arbitrage extends Arbitrage {

  /**
   * All ten fields are boxed or reference types and nothing checks for null, so any of them may be
   * null and every method below handles null explicitly.
   */
  private final Double bid;
  private final Double ask;
  private final Double percent;
  private final Double absolute;
  private final String pushIdentifier;
  private final String exchange;
  private final String currency;
  private final String exchangeName;
  private final List<ChartUrl> chartUrls;
  private final Date quoteTimeRaw;

  /**
   * Stores the arguments as given; the list and the Date are kept by reference, so a caller that
   * mutates them afterwards changes what this object reports.
   */
  $AutoValue_Arbitrage(
      Double bid,
      Double ask,
      Double percent,
      Double absolute,
      String pushIdentifier,
      String exchange,
      String currency,
      String exchangeName,
      List<ChartUrl> chartUrls,
      Date quoteTimeRaw) {
    this.bid = bid;
    this.ask = ask;
    this.percent = percent;
    this.absolute = absolute;
    this.pushIdentifier = pushIdentifier;
    this.exchange = exchange;
    this.currency = currency;
    this.exchangeName = exchangeName;
    this.chartUrls = chartUrls;
    this.quoteTimeRaw = quoteTimeRaw;
  }

  /**
   * The annotation names the JSON key for this value, here "Bid"; keys are capitalized while
   * accessors are not, so renaming an accessor does not change the key.
   */
  @SerializedName("Bid")
  @Override
  public Double bid() {
    return bid;
  }

  @SerializedName("Ask")
  @Override
  public Double ask() {
    return ask;
  }

  @SerializedName("Percent")
  @Override
  public Double percent() {
    return percent;
  }

  @SerializedName("Absolute")
  @Override
  public Double absolute() {
    return absolute;
  }

  @SerializedName("PushIdentifier")
  @Override
  public String pushIdentifier() {
    return pushIdentifier;
  }

  @SerializedName("Exchange")
  @Override
  public String exchange() {
    return exchange;
  }

  @SerializedName("Currency")
  @Override
  public String currency() {
    return currency;
  }

  @SerializedName("ExchangeName")
  @Override
  public String exchangeName() {
    return exchangeName;
  }

  /**
   * Returns the stored list itself, not a copy, so callers see the same list held here.
   */
  @SerializedName("ChartUrls")
  @Override
  public List<ChartUrl> chartUrls() {
    return chartUrls;
  }

  @SerializedName("QuoteTimeRaw")
  @Override
  public Date quoteTimeRaw() {
    return quoteTimeRaw;
  }

  /**
   * Prints all ten fields in declaration order; null values appear as the text null, and the list
   * prints through its own toString.
   */
  @Override
  public String toString() {
    return "Arbitrage{"
        + "bid=" + bid + ", "
        + "ask=" + ask + ", "
        + "percent=" + percent + ", "
        + "absolute=" + absolute + ", "
        + "pushIdentifier=" + pushIdentifier + ", "
        + "exchange=" + exchange + ", "
        + "currency=" + currency + ", "
        + "exchangeName=" + exchangeName + ", "
        + "chartUrls=" + chartUrls + ", "
        + "quoteTimeRaw=" + quoteTimeRaw
        + "}";
  }

  /**
   * Accepts any Arbitrage, not only this class, comparing its accessor results against these
   * fields one by one and stopping at the first mismatch; two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Arbitrage) {
      Arbitrage that = (Arbitrage) o;
      // Double.equals treats NaN as equal to NaN but 0.0 as unequal to -0.0, so prices compare by
      // bit pattern rather than as with ==; the list compares element by element in order.
      return ((this.bid == null) ? (that.bid() == null) : this.bid.equals(that.bid()))
           && ((this.ask == null) ? (that.ask() == null) : this.ask.equals(that.ask()))
           && ((this.percent == null) ? (that.percent() == null) : this.percent.equals(that.percent()))
           && ((this.absolute == null) ? (that.absolute() == null) : this.absolute.equals(that.absolute()))
           && ((this.pushIdentifier == null) ? (that.pushIdentifier() == null) : this.pushIdentifier.equals(that.pushIdentifier()))
           && ((this.exchange == null) ? (that.exchange() == null) : this.exchange.equals(that.exchange()))
           && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
           && ((this.exchangeName == null) ? (that.exchangeName() == null) : this.exchangeName.equals(that.exchangeName()))
           && ((this.chartUrls == null) ? (that.chartUrls() == null) : this.chartUrls.equals(that.chartUrls()))
           && ((this.quoteTimeRaw == null) ? (that.quoteTimeRaw() == null) : this.quoteTimeRaw.equals(that.quoteTimeRaw()));
    }
    return false;
  }

  /**
   * Folds each field into h$ by multiplying by 1000003 and XOR-ing in its hash, with null
   * contributing 0, so objects that are equal under equals get equal hashes; the int arithmetic
   * wraps on overflow without error.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (bid == null) ? 0 : this.bid.hashCode();
    h$ *= 1000003;
    h$ ^= (ask == null) ? 0 : this.ask.hashCode();
    h$ *= 1000003;
    h$ ^= (percent == null) ? 0 : this.percent.hashCode();
    h$ *= 1000003;
    h$ ^= (absolute == null) ? 0 : this.absolute.hashCode();
    h$ *= 1000003;
    h$ ^= (pushIdentifier == null) ? 0 : this.pushIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (exchange == null) ? 0 : this.exchange.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : this.currency.hashCode();
    h$ *= 1000003;
    h$ ^= (exchangeName == null) ? 0 : this.exchangeName.hashCode();
    h$ *= 1000003;
    h$ ^= (chartUrls == null) ? 0 : this.chartUrls.hashCode();
    h$ *= 1000003;
    h$ ^= (quoteTimeRaw == null) ? 0 : this.quoteTimeRaw.hashCode();
    return h$;
  }

  /**
   * Seeds a new builder with this instance's values so callers can change a few of them and build
   * a new object; this instance is unaffected.
   */
  @Override
  public Arbitrage.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable and not synchronized; each setter overwrites one field and returns this so calls can
   * be chained.
   */
  static final class Builder extends Arbitrage.Builder {
    private Double bid;
    private Double ask;
    private Double percent;
    private Double absolute;
    private String pushIdentifier;
    private String exchange;
    private String currency;
    private String exchangeName;
    private List<ChartUrl> chartUrls;
    private Date quoteTimeRaw;
    /**
     * Starts with every field null, and build() performs no checks, so building without calling
     * any setter yields an instance whose ten values are all null.
     */
    Builder() {
    }
    /**
     * Reads through the accessors, so any Arbitrage implementation can be the source; the list and
     * Date references are taken over without copying.
     */
    private Builder(Arbitrage source) {
      this.bid = source.bid();
      this.ask = source.ask();
      this.percent = source.percent();
      this.absolute = source.absolute();
      this.pushIdentifier = source.pushIdentifier();
      this.exchange = source.exchange();
      this.currency = source.currency();
      this.exchangeName = source.exchangeName();
      this.chartUrls = source.chartUrls();
      this.quoteTimeRaw = source.quoteTimeRaw();
    }
    @Override
    public Arbitrage.Builder bid(Double bid) {
      this.bid = bid;
      return this;
    }
    @Override
    public Arbitrage.Builder ask(Double ask) {
      this.ask = ask;
      return this;
    }
    @Override
    public Arbitrage.Builder percent(Double percent) {
      this.percent = percent;
      return this;
    }
    @Override
    public Arbitrage.Builder absolute(Double absolute) {
      this.absolute = absolute;
      return this;
    }
    @Override
    public Arbitrage.Builder pushIdentifier(String pushIdentifier) {
      this.pushIdentifier = pushIdentifier;
      return this;
    }
    @Override
    public Arbitrage.Builder exchange(String exchange) {
      this.exchange = exchange;
      return this;
    }
    @Override
    public Arbitrage.Builder currency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public Arbitrage.Builder exchangeName(String exchangeName) {
      this.exchangeName = exchangeName;
      return this;
    }
    @Override
    public Arbitrage.Builder chartUrls(List<ChartUrl> chartUrls) {
      this.chartUrls = chartUrls;
      return this;
    }
    @Override
    public Arbitrage.Builder quoteTimeRaw(Date quoteTimeRaw) {
      this.quoteTimeRaw = quoteTimeRaw;
      return this;
    }
    /**
     * Can be called more than once; each call creates a new instance from the current values, and
     * later setter calls do not affect instances already built. The argument order must match the
     * constructor's parameter order, because the ten parameters share only four types and a swap
     * would still compile.
     */
    @Override
    public Arbitrage build() {
      return new AutoValue_Arbitrage(
          this.bid,
          this.ask,
          this.percent,
          this.absolute,
          this.pushIdentifier,
          this.exchange,
          this.currency,
          this.exchangeName,
          this.chartUrls,
          this.quoteTimeRaw);
    }
  }

}
