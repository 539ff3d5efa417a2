/*
 * Holds one depot instrument record as a value object: 32 final fields are set once by the
 * package-private constructor and read back through accessors that implement the abstract
 * DepotInstrument methods. equals, hashCode and toString are all computed from every field, so two
 * instances with the same values compare equal and hash alike. The nested Builder collects values
 * in boxed fields, where null means not yet set. Its build method checks that each
 * primitive-backed property was supplied before passing all values to AutoValue_DepotInstrument.
 * toBuilder seeds a Builder from an existing instance, so a changed copy is made by calling a few
 * setters and then build.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Abstract, so it is never instantiated directly; Builder.build creates the concrete
 * AutoValue_DepotInstrument, which passes its values up to the constructor below.
 */
abstract class $$AutoValue_DepotInstrument extends DepotInstrument {

    /**
     * The fields match the constructor parameters one to one and in the same order. equals,
     * hashCode, toString, the copying Builder constructor and build walk them in that order too,
     * so a new property has to be added in each of those places or it will be silently ignored
     * there.
     */
    private final int id;
    private final int depotInstrumentId;
    private final int type;
    private final String name;
    private final String wkn;
    private final String isin;
    /**
     * The amount text is stored next to the numeric amountRaw; nothing here derives one from the
     * other, so they can disagree if the caller supplies mismatched values.
     */
    private final String amount;
    private final double amountRaw;
    private final double quote;
    private final double buyingPrice;
    private final double buyingPriceOriginal;
    private final double worth;
    private final double worthToday;
    private final double worthAll;
    private final double todayPercent;
    private final double todayAbsolute;
    private final double allPercent;
    private final double allAbsolute;
    private final String currency;
    private final String exchangeSymbol;
    private final String buyingDate;
    private final String pushIdentifier;
    /**
     * previousDayQuote is the only boxed number among the fields, so it alone of the prices may
     * hold null. build does not require it, and equals and hashCode test for null before using it.
     */
    private final Double previousDayQuote;
    private final boolean limitsEnabled;
    /**
     * The Date fields are final references to mutable Date objects; the accessors hand out the
     * stored object itself, so a caller that changes the returned Date also changes this instance
     * and its hashCode.
     */
    private final Date buyingDateRaw;
    private final boolean notificationsEnabled;
    private final boolean inactive;
    private final int parentDerivativeTypeId;
    private final int derivativeTypeId;
    private final int fundTypeID;
    private final Date derivativeMaturityDateRaw;
    private final long depotId;

    /**
     * Stores every argument exactly as given, with no null or range checks. Only the
     * reference-typed parameters can be null; when called through Builder.build, all primitive
     * values were already confirmed as set.
     */
    $$AutoValue_DepotInstrument(
            int id,
            int depotInstrumentId,
            int type,
            String name,
            String wkn,
            String isin,
            String amount,
            double amountRaw,
            double quote,
            double buyingPrice,
            double buyingPriceOriginal,
            double worth,
            double worthToday,
            double worthAll,
            double todayPercent,
            double todayAbsolute,
            double allPercent,
            double allAbsolute,
            String currency,
            String exchangeSymbol,
            String buyingDate,
            String pushIdentifier,
            Double previousDayQuote,
            boolean limitsEnabled,
            Date buyingDateRaw,
            boolean notificationsEnabled,
            boolean inactive,
            int parentDerivativeTypeId,
            int derivativeTypeId,
            int fundTypeID,
            Date derivativeMaturityDateRaw,
            long depotId) {
        this.id = id;
        this.depotInstrumentId = depotInstrumentId;
        this.type = type;
        this.name = name;
        this.wkn = wkn;
        this.isin = isin;
        this.amount = amount;
        this.amountRaw = amountRaw;
        this.quote = quote;
        this.buyingPrice = buyingPrice;
        this.buyingPriceOriginal = buyingPriceOriginal;
        this.worth = worth;
        this.worthToday = worthToday;
        this.worthAll = worthAll;
        this.todayPercent = todayPercent;
        this.todayAbsolute = todayAbsolute;
        this.allPercent = allPercent;
        this.allAbsolute = allAbsolute;
        this.currency = currency;
        this.exchangeSymbol = exchangeSymbol;
        this.buyingDate = buyingDate;
        this.pushIdentifier = pushIdentifier;
        this.previousDayQuote = previousDayQuote;
        this.limitsEnabled = limitsEnabled;
        this.buyingDateRaw = buyingDateRaw;
        this.notificationsEnabled = notificationsEnabled;
        this.inactive = inactive;
        this.parentDerivativeTypeId = parentDerivativeTypeId;
        this.derivativeTypeId = derivativeTypeId;
        this.fundTypeID = fundTypeID;
        this.derivativeMaturityDateRaw = derivativeMaturityDateRaw;
        this.depotId = depotId;
    }

    @SerializedName("ID")
    @Override
    public int id() {
        return id;
    }

    @SerializedName("DepotInstrumentID")
    @Override
    public int depotInstrumentId() {
        return depotInstrumentId;
    }

    @SerializedName("Type")
    @Override
    public int type() {
        return type;
    }

    @SerializedName("Name")
    @Override
    public String name() {
        return name;
    }

    /**
     * The key is all upper case ("WKN"), unlike the lower-case method name.
     */
    @SerializedName("WKN")
    @Override
    public String wkn() {
        return wkn;
    }

    @SerializedName("ISIN")
    @Override
    public String isin() {
        return isin;
    }

    /**
     * Returns the text form of the amount; it may be null, because build does not require it.
     */
    @SerializedName("Amount")
    @Override
    public String amount() {
        return amount;
    }

    /**
     * Always has a value, because build refuses to create an instance while amountRaw is unset.
     */
    @SerializedName("AmountRaw")
    @Override
    public double amountRaw() {
        return amountRaw;
    }

    @SerializedName("Quote")
    @Override
    public double quote() {
        return quote;
    }

    @SerializedName("BuyingPrice")
    @Override
    public double buyingPrice() {
        return buyingPrice;
    }

    @SerializedName("BuyingPriceOriginal")
    @Override
    public double buyingPriceOriginal() {
        return buyingPriceOriginal;
    }

    @SerializedName("Worth")
    @Override
    public double worth() {
        return worth;
    }

    @SerializedName("WorthToday")
    @Override
    public double worthToday() {
        return worthToday;
    }

    @SerializedName("WorthAll")
    @Override
    public double worthAll() {
        return worthAll;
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

    @SerializedName("Currency")
    @Override
    public String currency() {
        return currency;
    }

    @SerializedName("ExchangeSymbol")
    @Override
    public String exchangeSymbol() {
        return exchangeSymbol;
    }

    @SerializedName("BuyingDate")
    @Override
    public String buyingDate() {
        return buyingDate;
    }

    @SerializedName("PushIdentifier")
    @Override
    public String pushIdentifier() {
        return pushIdentifier;
    }

    /**
     * May return null, either when the builder never received a value or when it received null
     * explicitly; callers must unbox with care.
     */
    @SerializedName("PreviousDayQuote")
    @Override
    public Double previousDayQuote() {
        return previousDayQuote;
    }

    @SerializedName("LimitsEnabled")
    @Override
    public boolean limitsEnabled() {
        return limitsEnabled;
    }

    /**
     * Returns the stored Date object itself, not a copy.
     */
    @SerializedName("BuyingDateRaw")
    @Override
    public Date buyingDateRaw() {
        return buyingDateRaw;
    }

    @SerializedName("NotificationsEnabled")
    @Override
    public boolean notificationsEnabled() {
        return notificationsEnabled;
    }

    @SerializedName("Inactive")
    @Override
    public boolean inactive() {
        return inactive;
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
     * The key is "FundTypeID" with an upper-case ID, while the neighbouring derivative keys end in
     * "Id"; each key follows its own casing.
     */
    @SerializedName("FundTypeID")
    @Override
    public int fundTypeID() {
        return fundTypeID;
    }

    /**
     * May return null; build does not check this date.
     */
    @SerializedName("DerivativeMaturityDateRaw")
    @Override
    public Date derivativeMaturityDateRaw() {
        return derivativeMaturityDateRaw;
    }

    @Override
    public long depotId() {
        return depotId;
    }

    @Override
    public String toString() {
        // Prints all 32 properties in field order as name=value pairs inside
        // "DepotInstrument{...}". Null references print as "null", doubles use Java's default text
        // form, and Dates use Date.toString.
        return "DepotInstrument{"
                + "id=" + id + ", "
                + "depotInstrumentId=" + depotInstrumentId + ", "
                + "type=" + type + ", "
                + "name=" + name + ", "
                + "wkn=" + wkn + ", "
                + "isin=" + isin + ", "
                + "amount=" + amount + ", "
                + "amountRaw=" + amountRaw + ", "
                + "quote=" + quote + ", "
                + "buyingPrice=" + buyingPrice + ", "
                + "buyingPriceOriginal=" + buyingPriceOriginal + ", "
                + "worth=" + worth + ", "
                + "worthToday=" + worthToday + ", "
                + "worthAll=" + worthAll + ", "
                + "todayPercent=" + todayPercent + ", "
                + "todayAbsolute=" + todayAbsolute + ", "
                + "allPercent=" + allPercent + ", "
                + "allAbsolute=" + allAbsolute + ", "
                + "currency=" + currency + ", "
                + "exchangeSymbol=" + exchangeSymbol + ", "
                + "buyingDate=" + buyingDate + ", "
                + "pushIdentifier=" + pushIdentifier + ", "
                + "previousDayQuote=" + previousDayQuote + ", "
                + "limitsEnabled=" + limitsEnabled + ", "
                + "buyingDateRaw=" + buyingDateRaw + ", "
                + "notificationsEnabled=" + notificationsEnabled + ", "
                + "inactive=" + inactive + ", "
                + "parentDerivativeTypeId=" + parentDerivativeTypeId + ", "
                + "derivativeTypeId=" + derivativeTypeId + ", "
                + "fundTypeID=" + fundTypeID + ", "
                + "derivativeMaturityDateRaw=" + derivativeMaturityDateRaw + ", "
                + "depotId=" + depotId
                + "}";
    }

    /**
     * Compares against any DepotInstrument through its accessors, not only against instances of
     * this class, and checks all 32 properties.
     */
    @Override
    public boolean equals(Object o) {
        // Returning early on the same reference skips the 32 comparisons.
        if (o == this) {
            return true;
        }
        // A null argument fails instanceof, so it falls through to false without a
        // NullPointerException.
        if (o instanceof DepotInstrument) {
            DepotInstrument that = (DepotInstrument) o;
            // The chain short-circuits on the first difference. Reference fields count as equal
            // when both are null, or when equals returns true; for the Dates, equals compares the
            // stored millisecond time. Doubles are compared by their doubleToLongBits bit patterns
            // instead of ==, so NaN equals NaN, while 0.0 and -0.0 count as different. This keeps
            // equals consistent with hashCode, which hashes the same bits.
            return (this.id == that.id())
                    && (this.depotInstrumentId == that.depotInstrumentId())
                    && (this.type == that.type())
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.wkn == null ? that.wkn() == null : this.wkn.equals(that.wkn()))
                    && (this.isin == null ? that.isin() == null : this.isin.equals(that.isin()))
                    && (this.amount == null ? that.amount() == null : this.amount.equals(that.amount()))
                    && (Double.doubleToLongBits(this.amountRaw) == Double.doubleToLongBits(that.amountRaw()))
                    && (Double.doubleToLongBits(this.quote) == Double.doubleToLongBits(that.quote()))
                    && (Double.doubleToLongBits(this.buyingPrice) == Double.doubleToLongBits(that.buyingPrice()))
                    && (Double.doubleToLongBits(this.buyingPriceOriginal) == Double.doubleToLongBits(that.buyingPriceOriginal()))
                    && (Double.doubleToLongBits(this.worth) == Double.doubleToLongBits(that.worth()))
                    && (Double.doubleToLongBits(this.worthToday) == Double.doubleToLongBits(that.worthToday()))
                    && (Double.doubleToLongBits(this.worthAll) == Double.doubleToLongBits(that.worthAll()))
                    && (Double.doubleToLongBits(this.todayPercent) == Double.doubleToLongBits(that.todayPercent()))
                    && (Double.doubleToLongBits(this.todayAbsolute) == Double.doubleToLongBits(that.todayAbsolute()))
                    && (Double.doubleToLongBits(this.allPercent) == Double.doubleToLongBits(that.allPercent()))
                    && (Double.doubleToLongBits(this.allAbsolute) == Double.doubleToLongBits(that.allAbsolute()))
                    && (this.currency == null ? that.currency() == null : this.currency.equals(that.currency()))
                    && (this.exchangeSymbol == null ? that.exchangeSymbol() == null : this.exchangeSymbol.equals(that.exchangeSymbol()))
                    && (this.buyingDate == null ? that.buyingDate() == null : this.buyingDate.equals(that.buyingDate()))
                    && (this.pushIdentifier == null ? that.pushIdentifier() == null : this.pushIdentifier.equals(that.pushIdentifier()))
                    && (this.previousDayQuote == null ? that.previousDayQuote() == null : this.previousDayQuote.equals(that.previousDayQuote()))
                    && (this.limitsEnabled == that.limitsEnabled())
                    && (this.buyingDateRaw == null ? that.buyingDateRaw() == null : this.buyingDateRaw.equals(that.buyingDateRaw()))
                    && (this.notificationsEnabled == that.notificationsEnabled())
                    && (this.inactive == that.inactive())
                    && (this.parentDerivativeTypeId == that.parentDerivativeTypeId())
                    && (this.derivativeTypeId == that.derivativeTypeId())
                    && (this.fundTypeID == that.fundTypeID())
                    && (this.derivativeMaturityDateRaw == null ? that.derivativeMaturityDateRaw() == null : this.derivativeMaturityDateRaw.equals(that.derivativeMaturityDateRaw()))
                    && (this.depotId == that.depotId());
        }
        // Reached for null and for any object that is not a DepotInstrument.
        return false;
    }

    /**
     * Combines the properties in the same order equals checks them. Before each property is XORed
     * in, the running value is multiplied by 1000003, and int overflow simply wraps. So two
     * instances that are equal under equals always produce the same hash.
     */
    @Override
    public int hashCode() {
        // Worked start: h$ is 1, times 1000003 gives 1000003; with id 5, XOR gives 1000006
        // (0xF4243 ^ 0x5 = 0xF4246) before the next multiplication.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= depotInstrumentId;
        h$ *= 1000003;
        h$ ^= type;
        h$ *= 1000003;
        // A null reference contributes 0, so a null name and a name whose hashCode is 0 mix in
        // identically; equals still tells them apart.
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (wkn == null) ? 0 : wkn.hashCode();
        h$ *= 1000003;
        h$ ^= (isin == null) ? 0 : isin.hashCode();
        h$ *= 1000003;
        h$ ^= (amount == null) ? 0 : amount.hashCode();
        h$ *= 1000003;
        // Folds the 64 bits of the double into an int by XORing the high half onto the low half
        // and keeping the low 32 bits. Double.hashCode gives the same value, and doubles that
        // equals treats as the same produce the same bits.
        h$ ^= (int) ((Double.doubleToLongBits(amountRaw) >>> 32) ^ Double.doubleToLongBits(amountRaw));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(quote) >>> 32) ^ Double.doubleToLongBits(quote));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(buyingPrice) >>> 32) ^ Double.doubleToLongBits(buyingPrice));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(buyingPriceOriginal) >>> 32) ^ Double.doubleToLongBits(buyingPriceOriginal));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(worth) >>> 32) ^ Double.doubleToLongBits(worth));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(worthToday) >>> 32) ^ Double.doubleToLongBits(worthToday));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(worthAll) >>> 32) ^ Double.doubleToLongBits(worthAll));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(todayPercent) >>> 32) ^ Double.doubleToLongBits(todayPercent));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(todayAbsolute) >>> 32) ^ Double.doubleToLongBits(todayAbsolute));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(allPercent) >>> 32) ^ Double.doubleToLongBits(allPercent));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(allAbsolute) >>> 32) ^ Double.doubleToLongBits(allAbsolute));
        h$ *= 1000003;
        h$ ^= (currency == null) ? 0 : currency.hashCode();
        h$ *= 1000003;
        h$ ^= (exchangeSymbol == null) ? 0 : exchangeSymbol.hashCode();
        h$ *= 1000003;
        h$ ^= (buyingDate == null) ? 0 : buyingDate.hashCode();
        h$ *= 1000003;
        h$ ^= (pushIdentifier == null) ? 0 : pushIdentifier.hashCode();
        h$ *= 1000003;
        // Uses Double.hashCode when present and 0 when previousDayQuote is null.
        h$ ^= (previousDayQuote == null) ? 0 : previousDayQuote.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flags
        // hash as a boxed Boolean would.
        h$ ^= limitsEnabled ? 1231 : 1237;
        h$ *= 1000003;
        // Date.hashCode comes from its millisecond time, so mutating the Date after the instance
        // is placed in a hash set or map changes its bucket.
        h$ ^= (buyingDateRaw == null) ? 0 : buyingDateRaw.hashCode();
        h$ *= 1000003;
        h$ ^= notificationsEnabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= inactive ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= parentDerivativeTypeId;
        h$ *= 1000003;
        h$ ^= derivativeTypeId;
        h$ *= 1000003;
        h$ ^= fundTypeID;
        h$ *= 1000003;
        h$ ^= (derivativeMaturityDateRaw == null) ? 0 : derivativeMaturityDateRaw.hashCode();
        h$ *= 1000003;
        // Folds the long like the doubles above; the compound assignment narrows the long result
        // back to int implicitly.
        h$ ^= (depotId >>> 32) ^ depotId;
        return h$;
    }

    /**
     * Returns a Builder already holding every property of this instance; because all primitives
     * are filled, build succeeds at once unless a setter is given a changed value first.
     */
    @Override
    public DepotInstrument.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable companion that gathers properties one setter call at a time; it is not synchronized,
     * and it can build several instances, each reflecting the values set at that moment.
     */
    static final class Builder extends DepotInstrument.Builder {
        /**
         * Every field is boxed, so null can mean "never set". That is what lets build detect a
         * missing id even though 0 is a valid int.
         */
        private Integer id;
        private Integer depotInstrumentId;
        private Integer type;
        private String name;
        private String wkn;
        private String isin;
        private String amount;
        private Double amountRaw;
        private Double quote;
        private Double buyingPrice;
        private Double buyingPriceOriginal;
        private Double worth;
        private Double worthToday;
        private Double worthAll;
        private Double todayPercent;
        private Double todayAbsolute;
        private Double allPercent;
        private Double allAbsolute;
        private String currency;
        private String exchangeSymbol;
        private String buyingDate;
        private String pushIdentifier;
        private Double previousDayQuote;
        private Boolean limitsEnabled;
        private Date buyingDateRaw;
        private Boolean notificationsEnabled;
        private Boolean inactive;
        private Integer parentDerivativeTypeId;
        private Integer derivativeTypeId;
        private Integer fundTypeID;
        private Date derivativeMaturityDateRaw;
        private Long depotId;

        /**
         * Starts with every property null; build will reject the result until all 21
         * primitive-backed properties are set.
         */
        Builder() {
        }

        /**
         * Copies every accessor of source. The primitive values autobox, so after this all
         * required fields are non-null. Reference values, including the mutable Dates, are held as
         * the same objects source returns, with no copy made here.
         */
        private Builder(DepotInstrument source) {
            this.id = source.id();
            this.depotInstrumentId = source.depotInstrumentId();
            this.type = source.type();
            this.name = source.name();
            this.wkn = source.wkn();
            this.isin = source.isin();
            this.amount = source.amount();
            this.amountRaw = source.amountRaw();
            this.quote = source.quote();
            this.buyingPrice = source.buyingPrice();
            this.buyingPriceOriginal = source.buyingPriceOriginal();
            this.worth = source.worth();
            this.worthToday = source.worthToday();
            this.worthAll = source.worthAll();
            this.todayPercent = source.todayPercent();
            this.todayAbsolute = source.todayAbsolute();
            this.allPercent = source.allPercent();
            this.allAbsolute = source.allAbsolute();
            this.currency = source.currency();
            this.exchangeSymbol = source.exchangeSymbol();
            this.buyingDate = source.buyingDate();
            this.pushIdentifier = source.pushIdentifier();
            this.previousDayQuote = source.previousDayQuote();
            this.limitsEnabled = source.limitsEnabled();
            this.buyingDateRaw = source.buyingDateRaw();
            this.notificationsEnabled = source.notificationsEnabled();
            this.inactive = source.inactive();
            this.parentDerivativeTypeId = source.parentDerivativeTypeId();
            this.derivativeTypeId = source.derivativeTypeId();
            this.fundTypeID = source.fundTypeID();
            this.derivativeMaturityDateRaw = source.derivativeMaturityDateRaw();
            this.depotId = source.depotId();
        }

        /**
         * Each setter overwrites any earlier value, so the last call wins; each returns this, so
         * calls can be chained before build.
         */
        @Override
        public DepotInstrument.Builder id(int id) {
            this.id = id;
            return this;
        }

        @Override
        public DepotInstrument.Builder depotInstrumentId(int depotInstrumentId) {
            this.depotInstrumentId = depotInstrumentId;
            return this;
        }

        @Override
        public DepotInstrument.Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Accepts null; build does not check name, so null passes through to the instance.
         */
        @Override
        public DepotInstrument.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public DepotInstrument.Builder wkn(String wkn) {
            this.wkn = wkn;
            return this;
        }

        @Override
        public DepotInstrument.Builder isin(String isin) {
            this.isin = isin;
            return this;
        }

        @Override
        public DepotInstrument.Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        /**
         * The primitive parameter is autoboxed, so once this is called amountRaw counts as set
         * even for 0.0 or NaN.
         */
        @Override
        public DepotInstrument.Builder amountRaw(double amountRaw) {
            this.amountRaw = amountRaw;
            return this;
        }

        @Override
        public DepotInstrument.Builder quote(double quote) {
            this.quote = quote;
            return this;
        }

        @Override
        public DepotInstrument.Builder buyingPrice(double buyingPrice) {
            this.buyingPrice = buyingPrice;
            return this;
        }

        @Override
        public DepotInstrument.Builder buyingPriceOriginal(double buyingPriceOriginal) {
            this.buyingPriceOriginal = buyingPriceOriginal;
            return this;
        }

        @Override
        public DepotInstrument.Builder worth(double worth) {
            this.worth = worth;
            return this;
        }

        @Override
        public DepotInstrument.Builder worthToday(double worthToday) {
            this.worthToday = worthToday;
            return this;
        }

        @Override
        public DepotInstrument.Builder worthAll(double worthAll) {
            this.worthAll = worthAll;
            return this;
        }

        @Override
        public DepotInstrument.Builder todayPercent(double todayPercent) {
            this.todayPercent = todayPercent;
            return this;
        }

        @Override
        public DepotInstrument.Builder todayAbsolute(double todayAbsolute) {
            this.todayAbsolute = todayAbsolute;
            return this;
        }

        @Override
        public DepotInstrument.Builder allPercent(double allPercent) {
            this.allPercent = allPercent;
            return this;
        }

        @Override
        public DepotInstrument.Builder allAbsolute(double allAbsolute) {
            this.allAbsolute = allAbsolute;
            return this;
        }

        @Override
        public DepotInstrument.Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        @Override
        public DepotInstrument.Builder exchangeSymbol(String exchangeSymbol) {
            this.exchangeSymbol = exchangeSymbol;
            return this;
        }

        @Override
        public DepotInstrument.Builder buyingDate(String buyingDate) {
            this.buyingDate = buyingDate;
            return this;
        }

        @Override
        public DepotInstrument.Builder pushIdentifier(String pushIdentifier) {
            this.pushIdentifier = pushIdentifier;
            return this;
        }

        /**
         * The only number setter that takes a boxed Double, so null can be passed explicitly;
         * build accepts it either way.
         */
        @Override
        public DepotInstrument.Builder previousDayQuote(Double previousDayQuote) {
            this.previousDayQuote = previousDayQuote;
            return this;
        }

        /**
         * Passing false still marks limitsEnabled as set, because the field becomes Boolean.FALSE
         * rather than staying null.
         */
        @Override
        public DepotInstrument.Builder limitsEnabled(boolean limitsEnabled) {
            this.limitsEnabled = limitsEnabled;
            return this;
        }

        /**
         * Stores the caller's Date reference as is, so later changes to that Date also reach any
         * instance built from it.
         */
        @Override
        public DepotInstrument.Builder buyingDateRaw(Date buyingDateRaw) {
            this.buyingDateRaw = buyingDateRaw;
            return this;
        }

        @Override
        public DepotInstrument.Builder notificationsEnabled(boolean notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled;
            return this;
        }

        @Override
        public DepotInstrument.Builder inactive(boolean inactive) {
            this.inactive = inactive;
            return this;
        }

        @Override
        public DepotInstrument.Builder parentDerivativeTypeId(int parentDerivativeTypeId) {
            this.parentDerivativeTypeId = parentDerivativeTypeId;
            return this;
        }

        @Override
        public DepotInstrument.Builder derivativeTypeId(int derivativeTypeId) {
            this.derivativeTypeId = derivativeTypeId;
            return this;
        }

        @Override
        public DepotInstrument.Builder fundTypeID(int fundTypeID) {
            this.fundTypeID = fundTypeID;
            return this;
        }

        @Override
        public DepotInstrument.Builder derivativeMaturityDateRaw(Date derivativeMaturityDateRaw) {
            this.derivativeMaturityDateRaw = derivativeMaturityDateRaw;
            return this;
        }

        /**
         * Must be called on a fresh Builder, because build requires depotId, and no default is
         * supplied.
         */
        @Override
        public DepotInstrument.Builder depotId(long depotId) {
            this.depotId = depotId;
            return this;
        }

        /**
         * Checks the 21 primitive-backed properties in field order and adds the name of each unset
         * one to a message, so one exception lists every gap at once. The 11 reference properties
         * (name, wkn, isin, amount, currency, exchangeSymbol, buyingDate, pushIdentifier,
         * previousDayQuote, buyingDateRaw and derivativeMaturityDateRaw) are never checked and may
         * be null.
         */
        @Override
        public DepotInstrument build() {
            // Starts empty; each missing name is appended with a leading space, so the message
            // reads naturally after the colon.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.depotInstrumentId == null) {
                missing += " depotInstrumentId";
            }
            if (this.type == null) {
                missing += " type";
            }
            // Worked case: if only id and quote were never set, missing becomes " id quote" and
            // the exception text is "Missing required properties: id quote".
            if (this.amountRaw == null) {
                missing += " amountRaw";
            }
            if (this.quote == null) {
                missing += " quote";
            }
            if (this.buyingPrice == null) {
                missing += " buyingPrice";
            }
            if (this.buyingPriceOriginal == null) {
                missing += " buyingPriceOriginal";
            }
            if (this.worth == null) {
                missing += " worth";
            }
            if (this.worthToday == null) {
                missing += " worthToday";
            }
            if (this.worthAll == null) {
                missing += " worthAll";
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
            // The three Boolean flags are required like the numbers; an unset flag is not treated
            // as false.
            if (this.limitsEnabled == null) {
                missing += " limitsEnabled";
            }
            if (this.notificationsEnabled == null) {
                missing += " notificationsEnabled";
            }
            if (this.inactive == null) {
                missing += " inactive";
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
            // depotId is checked last, matching its place as the final field.
            if (this.depotId == null) {
                missing += " depotId";
            }
            // A non-empty string means at least one required property is null; throwing here keeps
            // the unboxing in the constructor call below from ever meeting a null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the field order exactly. Boxed values are unboxed here, which is
            // only safe because of the check above; the reference properties pass through
            // unchanged.
            return new AutoValue_DepotInstrument(
                    this.id,
                    this.depotInstrumentId,
                    this.type,
                    this.name,
                    this.wkn,
                    this.isin,
                    this.amount,
                    this.amountRaw,
                    this.quote,
                    this.buyingPrice,
                    this.buyingPriceOriginal,
                    this.worth,
                    this.worthToday,
                    this.worthAll,
                    this.todayPercent,
                    this.todayAbsolute,
                    this.allPercent,
                    this.allAbsolute,
                    this.currency,
                    this.exchangeSymbol,
                    this.buyingDate,
                    this.pushIdentifier,
                    this.previousDayQuote,
                    this.limitsEnabled,
                    this.buyingDateRaw,
                    this.notificationsEnabled,
                    this.inactive,
                    this.parentDerivativeTypeId,
                    this.derivativeTypeId,
                    this.fundTypeID,
                    this.derivativeMaturityDateRaw,
                    this.depotId);
        }
    }

}
