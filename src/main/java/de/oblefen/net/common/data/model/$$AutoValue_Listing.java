/*
 * Holds one immutable listing record of eight values (two doubles, five strings and a Date), with
 * accessors, value-based equals and hashCode, a readable toString and a mutable Builder. A Builder
 * starts empty or is seeded from an instance by toBuilder(). Its build() checks the two doubles
 * and passes all eight values, in declaration order, to the AutoValue_Listing constructor. Each
 * accessor carries a Gson SerializedName naming a capitalised JSON key.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_Listing extends Listing {

  private final String exchange;

  private final String exchangeSymbol;

  private final double quote;

  private final double exchangeRate;

  private final String quoteDate;

  private final String currency;

  private final String exchangeLogo;

  private final Date quoteDateRaw;

  /**
   * Stores each argument as given, with no null checks, so the reference fields may be null. The
   * Date is kept by reference, so later changes to that Date object show through quoteDateRaw().
   */
  $$AutoValue_Listing(
      String exchange,
      String exchangeSymbol,
      double quote,
      double exchangeRate,
      String quoteDate,
      String currency,
      String exchangeLogo,
      Date quoteDateRaw) {
    this.exchange = exchange;
    this.exchangeSymbol = exchangeSymbol;
    this.quote = quote;
    this.exchangeRate = exchangeRate;
    this.quoteDate = quoteDate;
    this.currency = currency;
    this.exchangeLogo = exchangeLogo;
    this.quoteDateRaw = quoteDateRaw;
  }

  @SerializedName("Exchange")
  @Override
  public String exchange() {
    return exchange;
  }

  @SerializedName("ExchangeSymbol")
  @Override
  public String exchangeSymbol() {
    return exchangeSymbol;
  }

  @SerializedName("Quote")
  @Override
  public double quote() {
    return quote;
  }

  @SerializedName("ExchangeRate")
  @Override
  public double exchangeRate() {
    return exchangeRate;
  }

  @SerializedName("QuoteDate")
  @Override
  public String quoteDate() {
    return quoteDate;
  }

  @SerializedName("Currency")
  @Override
  public String currency() {
    return currency;
  }

  @SerializedName("ExchangeLogo")
  @Override
  public String exchangeLogo() {
    return exchangeLogo;
  }

  @SerializedName("QuoteDateRaw")
  @Override
  public Date quoteDateRaw() {
    return quoteDateRaw;
  }

  @Override
  public String toString() {
    return "Listing{"
        + "exchange=" + exchange + ", "
        + "exchangeSymbol=" + exchangeSymbol + ", "
        + "quote=" + quote + ", "
        + "exchangeRate=" + exchangeRate + ", "
        + "quoteDate=" + quoteDate + ", "
        + "currency=" + currency + ", "
        + "exchangeLogo=" + exchangeLogo + ", "
        + "quoteDateRaw=" + quoteDateRaw
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Listing, not only this class, and reads the other side through its accessors. A
    // reference field matches when both sides are null or equals() agrees.
    if (o instanceof Listing) {
      Listing that = (Listing) o;
      return ((this.exchange == null) ? (that.exchange() == null) : this.exchange.equals(that.exchange()))
           && ((this.exchangeSymbol == null) ? (that.exchangeSymbol() == null) : this.exchangeSymbol.equals(that.exchangeSymbol()))
           && (Double.doubleToLongBits(this.quote) == Double.doubleToLongBits(that.quote()))
           && (Double.doubleToLongBits(this.exchangeRate) == Double.doubleToLongBits(that.exchangeRate()))
           && ((this.quoteDate == null) ? (that.quoteDate() == null) : this.quoteDate.equals(that.quoteDate()))
           && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
           && ((this.exchangeLogo == null) ? (that.exchangeLogo() == null) : this.exchangeLogo.equals(that.exchangeLogo()))
           && ((this.quoteDateRaw == null) ? (that.quoteDateRaw() == null) : this.quoteDateRaw.equals(that.quoteDateRaw()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
   * field's hash, letting int overflow wrap. A null field contributes 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (exchange == null) ? 0 : exchange.hashCode();
    h$ *= 1000003;
    h$ ^= (exchangeSymbol == null) ? 0 : exchangeSymbol.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit pattern onto itself before the compound XOR narrows the result to int. For
    // quote 1.0 the bits 0x3FF0000000000000 fold to 0x3FF000003FF00000, and the low 32 bits,
    // 0x3FF00000, are mixed into h$.
    h$ ^= (Double.doubleToLongBits(quote) >>> 32) ^ Double.doubleToLongBits(quote);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(exchangeRate) >>> 32) ^ Double.doubleToLongBits(exchangeRate);
    h$ *= 1000003;
    h$ ^= (quoteDate == null) ? 0 : quoteDate.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : currency.hashCode();
    h$ *= 1000003;
    h$ ^= (exchangeLogo == null) ? 0 : exchangeLogo.hashCode();
    h$ *= 1000003;
    h$ ^= (quoteDateRaw == null) ? 0 : quoteDateRaw.hashCode();
    return h$;
  }

  @Override
  public Listing.Builder toBuilder() {
    return new $$AutoValue_Listing.Builder(this);
  }

  /**
   * The doubles are held as boxed Double so that null can mean "not set yet"; the string and Date
   * fields start as null and may stay null.
   */
  static final class Builder extends Listing.Builder {
    private String exchange;
    private String exchangeSymbol;
    private Double quote;
    private Double exchangeRate;
    private String quoteDate;
    private String currency;
    private String exchangeLogo;
    private Date quoteDateRaw;
    Builder() {
    }
    /**
     * Used by toBuilder(). The source's doubles are boxed here, so a builder made from an existing
     * Listing already passes build()'s checks.
     */
    private Builder(Listing source) {
      this.exchange = source.exchange();
      this.exchangeSymbol = source.exchangeSymbol();
      this.quote = source.quote();
      this.exchangeRate = source.exchangeRate();
      this.quoteDate = source.quoteDate();
      this.currency = source.currency();
      this.exchangeLogo = source.exchangeLogo();
      this.quoteDateRaw = source.quoteDateRaw();
    }
    @Override
    public Listing.Builder exchange(String exchange) {
      this.exchange = exchange;
      return this;
    }
    @Override
    public Listing.Builder exchangeSymbol(String exchangeSymbol) {
      this.exchangeSymbol = exchangeSymbol;
      return this;
    }
    @Override
    public Listing.Builder quote(double quote) {
      this.quote = quote;
      return this;
    }
    @Override
    public Listing.Builder exchangeRate(double exchangeRate) {
      this.exchangeRate = exchangeRate;
      return this;
    }
    @Override
    public Listing.Builder quoteDate(String quoteDate) {
      this.quoteDate = quoteDate;
      return this;
    }
    @Override
    public Listing.Builder currency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public Listing.Builder exchangeLogo(String exchangeLogo) {
      this.exchangeLogo = exchangeLogo;
      return this;
    }
    @Override
    public Listing.Builder quoteDateRaw(Date quoteDateRaw) {
      this.quoteDateRaw = quoteDateRaw;
      return this;
    }
    /**
     * Gathers every unset required name before failing, so one exception reports them all. With
     * neither double set, the message is "Missing required properties: quote exchangeRate".
     */
    @Override
    public Listing build() {
      String missing = "";
      if (this.quote == null) {
        missing += " quote";
      }
      if (this.exchangeRate == null) {
        missing += " exchangeRate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // quote and exchangeRate are auto-unboxed here, which the checks above make safe from a null
      // unboxing error.
      return new AutoValue_Listing(
          this.exchange,
          this.exchangeSymbol,
          this.quote,
          this.exchangeRate,
          this.quoteDate,
          this.currency,
          this.exchangeLogo,
          this.quoteDateRaw);
    }
  }

}
