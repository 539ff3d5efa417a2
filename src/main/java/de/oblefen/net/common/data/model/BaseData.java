/*
 * Models one instrument's quote and master data as an immutable AutoValue value, mapped from JSON
 * keys by @SerializedName and read by Gson through typeAdapter. The accessors marked @Override
 * implement members of IQuoteInfo and IAdInfo, so other code can read quotes and ad ids through
 * those interfaces. builder() presets most primitives to zero, and clone() rebuilds a full copy
 * through it. compareTo orders records field by field, starting from the absolute change.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class BaseData implements Parcelable, Cloneable, IQuoteInfo,
        IAdInfo, Comparable<BaseData> {

    @SerializedName("ID")
    public abstract int id();

    @SerializedName("PushMode")
    public abstract int pushMode();

    @Override
    @SerializedName("Ask")
    public abstract double ask();

    @Override
    @SerializedName("PreviousDayQuote")
    public abstract double previousDayQuote();

    @Override
    @SerializedName("Percent")
    public abstract double percent();

    @SerializedName("Name")
    @Nullable
    public abstract String name();

    @SerializedName("ISIN")
    @Nullable
    public abstract String isin();

    @Override
    @SerializedName("Bid")
    public abstract double bid();

    @SerializedName("PushNewsEnabled")
    public abstract int pushNewsEnabled();

    @SerializedName("Extra")
    @Nullable
    public abstract String extra();

    @SerializedName("Tag")
    public abstract int tag();

    @SerializedName("Wkn")
    @Nullable
    public abstract String wkn();

    @SerializedName("Exchange")
    @Nullable
    public abstract String exchange();

    @SerializedName("ExchangeFullName")
    @Nullable
    public abstract String exchangeFullName();

    @SerializedName("PreferredBrokerId")
    public abstract int preferredBrokerId();

    /**
     * compareTo never reads this property and builder() gives it no preset, so it is null unless
     * set; clone() passes on the same object.
     */
    @SerializedName("Disclaimer")
    @Nullable
    public abstract Disclaimer disclaimer();

    @SerializedName("LimitsEnabled")
    public abstract boolean limitsEnabled();

    @SerializedName("TradeState")
    public abstract int tradeState();

    @SerializedName("ParentDerivativeTypeId")
    public abstract int parentDerivativeTypeId();

    @SerializedName("PushField")
    @Nullable
    public abstract String pushField();

    @Override
    @SerializedName("Absolute")
    public abstract double absolute();

    @Override
    public abstract double absoluteToPreviousQuote();

    @SerializedName("UnderlyingISIN")
    @Nullable
    public abstract String underlyingIsin();

    @Override
    @SerializedName("AdId")
    @Nullable
    public abstract String adId();

    @SerializedName("DerivativeTypeId")
    public abstract int derivativeTypeId();

    @Override
    @SerializedName("Identifier")
    @Nullable
    public abstract String identifier();

    /**
     * This primitive is the one that builder() does not preset, so every path to build() must set
     * it. Otherwise AutoValue throws IllegalStateException.
     */
    @Override
    @SerializedName("InstrumentType")
    public abstract int instrumentType();

    @Override
    @SerializedName("PushIdentifier")
    @Nullable
    public abstract String pushIdentifier();

    @Override
    @SerializedName("QuoteDate")
    public abstract String quoteDate();

    @SerializedName("SecondIdentifier")
    @Nullable
    public abstract String secondIdentifier();

    @Override
    @SerializedName("Currency")
    @Nullable
    public abstract String currency();

    @SerializedName("Valor")
    @Nullable
    public abstract String valor();

    @Override
    @SerializedName("ValueDivider")
    @Nullable
    public abstract Double valueDivider();

    @Override
    @SerializedName("ValueMultiplier")
    @Nullable
    public abstract Double valueMultiplier();

    @Override
    @SerializedName("MaturityDate")
    @Nullable
    public abstract String maturityDate();

    @SerializedName("ChartUrls")
    @Nullable
    public abstract List<ChartUrl> chartUrls();

    @SerializedName("DeepLink")
    @Nullable
    public abstract String deepLink();

    @SerializedName("TKExchangeId")
    @Nullable
    public abstract String tkExchangeId();

    @SerializedName("ContentAdUrl")
    @Nullable
    public abstract String contentAdUrl();

    @Override
    @SerializedName("OfficialQuoteValue")
    @Nullable
    public abstract Double officialQuoteValue();

    @Override
    @SerializedName("OfficialQuoteDate")
    @Nullable
    public abstract String officialQuoteDate();

    @Override
    @SerializedName("OfficialQuoteAbsolute")
    @Nullable
    public abstract Double officialQuoteAbsolute();

    @Override
    @SerializedName("OfficialQuotePercent")
    @Nullable
    public abstract Double officialQuotePercent();

    @Override
    @SerializedName("MaturityDateRaw")
    @Nullable
    public abstract Date maturityDateRaw();

    @Override
    @SerializedName("QuoteDateRaw")
    @Nullable
    public abstract Date quoteDateRaw();

    @SerializedName("FundTypeID")
    public abstract int fundTypeID();

    public abstract Builder toBuilder();

    /**
     * Presets sixteen of the seventeen primitives to 0 or false. instrumentType and quoteDate must
     * still be supplied. Example: builder().quoteDate("x").build() fails because instrumentType is
     * missing, while adding .instrumentType(1) succeeds, with every other number at 0 and every
     * nullable field null.
     */
    public static Builder builder() {
        return new $$AutoValue_BaseData.Builder().id(0)
                .pushMode(0)
                .ask(0)
                .previousDayQuote(0)
                .percent(0)
                .absolute(0)
                .bid(0)
                .pushNewsEnabled(0)
                .tag(0)
                .preferredBrokerId(0)
                .limitsEnabled(false)
                .tradeState(0)
                .parentDerivativeTypeId(0)
                .absoluteToPreviousQuote(0)
                .derivativeTypeId(0)
                .fundTypeID(0);
    }

    @Override
    public BaseData clone() throws CloneNotSupportedException {
        // Sets all 46 properties from this record, so every zero preset is overwritten and the
        // copy equals the original. The ChartUrl list, the Disclaimer and both Dates are handed on
        // as the same references, so the copy shares them with the original. quoteDate() is
        // non-null here, so the builder's null check passes.
        return builder()
                .absolute(absolute())
                .ask(ask())
                .bid(bid())
                .chartUrls(chartUrls())
                .contentAdUrl(contentAdUrl())
                .currency(currency())
                .exchange(exchange())
                .exchangeFullName(exchangeFullName())
                .id(id())
                .isin(isin())
                .identifier(identifier())
                .instrumentType(instrumentType())
                .name(name())
                .percent(percent())
                .previousDayQuote(previousDayQuote())
                .pushIdentifier(pushIdentifier())
                .quoteDate(quoteDate())
                .secondIdentifier(secondIdentifier())
                .valor(valor())
                .valueDivider(valueDivider())
                .valueMultiplier(valueMultiplier())
                .maturityDate(maturityDate())
                .pushMode(pushMode())
                .deepLink(deepLink())
                .tkExchangeId(tkExchangeId())
                .pushNewsEnabled(pushNewsEnabled())
                .extra(extra())
                .tag(tag())
                .wkn(wkn())
                .officialQuoteValue(officialQuoteValue())
                .officialQuoteDate(officialQuoteDate())
                .officialQuotePercent(officialQuotePercent())
                .officialQuoteAbsolute(officialQuoteAbsolute())
                .pushField(pushField())
                .preferredBrokerId(preferredBrokerId())
                .disclaimer(disclaimer())
                .limitsEnabled(limitsEnabled())
                .tradeState(tradeState())
                .absoluteToPreviousQuote(absoluteToPreviousQuote())
                .parentDerivativeTypeId(parentDerivativeTypeId())
                .quoteDateRaw(quoteDateRaw())
                .maturityDateRaw(maturityDateRaw())
                .adId(adId())
                .derivativeTypeId(derivativeTypeId())
                .fundTypeID(fundTypeID())
                .underlyingIsin(underlyingIsin())
                .build();
    }

    /**
     * Wraps the AutoValue Gson adapter in nullSafe(), so a JSON null becomes a null BaseData and a
     * null record is written as JSON null.
     */
    public static TypeAdapter<BaseData> typeAdapter(Gson gson) {
        return new $AutoValue_BaseData.GsonTypeAdapter(gson).nullSafe();
    }

    /**
     * Each step runs only while result is 0, and a null argument returns 1. pushMode,
     * pushNewsEnabled, tag, disclaimer, parentDerivativeTypeId, absoluteToPreviousQuote,
     * underlyingIsin, derivativeTypeId, chartUrls, contentAdUrl and fundTypeID are never read.
     * Records that differ only in those fields therefore compare as 0, even though AutoValue's
     * equals tells them apart.
     */
    @Override
    public int compareTo(BaseData otherBaseData) {
        if (otherBaseData == null)
            return 1;

        int result;

        // The same doubleCmp object serves both the primitive double fields and the nullable
        // Double ones. How nulls rank is left to AnalysisDetailView's comparators.
        AnalysisDetailView.DoubleComparator doubleCmp = AnalysisDetailView.doubleComparator();
        AnalysisDetailView.StringComparator strA = AnalysisDetailView.stringComparator();
        AnalysisDetailView.BooleanComparator boolCmp = AnalysisDetailView.booleanComparator();

        // Absolute change is the primary key, so records with different absolute values are
        // ordered by that alone, whatever their ids or names.
        double thisAbsolute = absolute();
        double otherAbsolute = otherBaseData.absolute();
        result = doubleCmp.compare(thisAbsolute, otherAbsolute);

        if (result == 0) {
            double thisAsk = ask();
            double otherAsk = otherBaseData.ask();
            result = doubleCmp.compare(thisAsk, otherAsk);
        }

        if (result == 0) {
            double thisBid = bid();
            double otherBid = otherBaseData.bid();
            result = doubleCmp.compare(thisBid, otherBid);
        }

        if (result == 0) {
            String thisCurrency = currency();
            String otherCurrency = otherBaseData.currency();
            result = strA.compare(thisCurrency, otherCurrency);
        }

        if (result == 0) {
            String thisExchange = exchange();
            String otherExchange = otherBaseData.exchange();
            result = strA.compare(thisExchange, otherExchange);
        }

        if (result == 0) {
            String thisExchangeFullName = exchangeFullName();
            String otherExchangeFullName = otherBaseData.exchangeFullName();
            result = strA.compare(thisExchangeFullName, otherExchangeFullName);
        }

        // Only the sign of the subtraction matters: id 7 against id 12 gives -5, so this record
        // sorts first.
        if (result == 0) {
            int thisId = id();
            int otherId = otherBaseData.id();
            result = thisId - otherId;
        }

        if (result == 0) {
            String thisIsin = isin();
            String otherIsin = otherBaseData.isin();
            result = strA.compare(thisIsin, otherIsin);
        }

        if (result == 0) {
            String thisIdentifier = identifier();
            String otherIdentifier = otherBaseData.identifier();
            result = strA.compare(thisIdentifier, otherIdentifier);
        }

        if (result == 0) {
            int thisInstrType = instrumentType();
            int otherInstrType = otherBaseData.instrumentType();
            result = thisInstrType - otherInstrType;
        }

        if (result == 0) {
            String thisName = name();
            String otherName = otherBaseData.name();
            result = strA.compare(thisName, otherName);
        }

        if (result == 0) {
            double thisPercent = percent();
            double otherPercent = otherBaseData.percent();
            result = doubleCmp.compare(thisPercent, otherPercent);
        }

        if (result == 0) {
            double thisPrevQuote = previousDayQuote();
            double otherPrevQuote = otherBaseData.previousDayQuote();
            result = doubleCmp.compare(thisPrevQuote, otherPrevQuote);
        }

        if (result == 0) {
            String thisPushId = pushIdentifier();
            String otherPushId = otherBaseData.pushIdentifier();
            result = strA.compare(thisPushId, otherPushId);
        }

        // quoteDate goes through the string comparator, so its order depends on the text;
        // quoteDateRaw is compared as a Date only at the very end.
        if (result == 0) {
            String thisQuoteDate = quoteDate();
            String otherQuoteDate = otherBaseData.quoteDate();
            result = strA.compare(thisQuoteDate, otherQuoteDate);
        }

        if (result == 0) {
            String thisSecondId = secondIdentifier();
            String otherSecondId = otherBaseData.secondIdentifier();
            result = strA.compare(thisSecondId, otherSecondId);
        }

        if (result == 0) {
            String thisValor = valor();
            String otherValor = otherBaseData.valor();
            result = strA.compare(thisValor, otherValor);
        }

        if (result == 0) {
            Double thisValueDivider = valueDivider();
            Double otherValueDivider = otherBaseData.valueDivider();
            result = doubleCmp.compare(thisValueDivider, otherValueDivider);
        }

        if (result == 0) {
            Double thisValueMultiplier = valueMultiplier();
            Double otherValueMultiplier = otherBaseData.valueMultiplier();
            result = doubleCmp.compare(thisValueMultiplier, otherValueMultiplier);
        }

        if (result == 0) {
            String thisMaturityDate = maturityDate();
            String otherMaturityDate = otherBaseData.maturityDate();
            result = strA.compare(thisMaturityDate, otherMaturityDate);
        }

        if (result == 0) {
            String thisDeepLink = deepLink();
            String otherDeepLink = otherBaseData.deepLink();
            result = strA.compare(thisDeepLink, otherDeepLink);
        }

        if (result == 0) {
            String thisTkExchange = tkExchangeId();
            String otherTkExchange = otherBaseData.tkExchangeId();
            result = strA.compare(thisTkExchange, otherTkExchange);
        }

        if (result == 0) {
            String thisWkn = wkn();
            String otherWkn = otherBaseData.wkn();
            result = strA.compare(thisWkn, otherWkn);
        }

        // The four official-quote fields are compared in the order value, date, percent, absolute,
        // which is not the order they are declared in.
        if (result == 0) {
            Double thisOfficialQuoteValue = officialQuoteValue();
            Double otherOfficialQuoteValue = otherBaseData.officialQuoteValue();
            result = doubleCmp.compare(thisOfficialQuoteValue, otherOfficialQuoteValue);
        }

        if (result == 0) {
            String thisOfficialQuoteDate = officialQuoteDate();
            String otherOfficialQuoteDate = otherBaseData.officialQuoteDate();
            result = strA.compare(thisOfficialQuoteDate, otherOfficialQuoteDate);
        }

        if (result == 0) {
            Double thisOfficialQuotePercent = officialQuotePercent();
            Double otherOfficialQuotePercent = otherBaseData.officialQuotePercent();
            result = doubleCmp.compare(thisOfficialQuotePercent, otherOfficialQuotePercent);
        }

        if (result == 0) {
            Double thisOfficialQuoteAbsolute = officialQuoteAbsolute();
            Double otherOfficialQuoteAbsolute = otherBaseData.officialQuoteAbsolute();
            result = doubleCmp.compare(thisOfficialQuoteAbsolute, otherOfficialQuoteAbsolute);
        }

        if (result == 0) {
            String thisPushField = pushField();
            String otherPushField = otherBaseData.pushField();
            result = strA.compare(thisPushField, otherPushField);
        }

        if (result == 0) {
            int thisPref = preferredBrokerId();
            int otherPref = otherBaseData.preferredBrokerId();
            result = thisPref - otherPref;
        }

        if (result == 0) {
            String thisExtra = extra();
            String otherExtra = otherBaseData.extra();
            result = strA.compare(thisExtra, otherExtra);
        }

        // limitsEnabled is the only boolean in this class and the only field compared with
        // boolCmp.
        if (result == 0) {
            boolean thisLimitEn = limitsEnabled();
            boolean otherLimitEn = otherBaseData.limitsEnabled();
            result = boolCmp.compare(thisLimitEn, otherLimitEn);
        }

        // Subtraction again: tradeState 2 against 1 gives 1, so this record sorts after the other.
        if (result == 0) {
            int thisTrade = tradeState();
            int otherTrade = otherBaseData.tradeState();
            result = thisTrade - otherTrade;
        }

        if (result == 0) {
            String thisAdId = adId();
            String otherAdId = otherBaseData.adId();
            result = strA.compare(thisAdId, otherAdId);
        }

        // The raw dates come last and only take part when either record has one. A missing raw
        // date sorts before a present one.
        Date quoteDateRaw = quoteDateRaw();
        Date otherQuoteDateRaw = otherBaseData.quoteDateRaw();
        // The guard keeps two missing dates at result 0. Inside it, a null quoteDateRaw on this
        // record means only this record's date is missing. When both dates are present,
        // Date.compareTo puts the earlier one first.
        if (result == 0 && (quoteDateRaw != null || otherQuoteDateRaw != null))
            result = quoteDateRaw == null ? -1 : otherQuoteDateRaw == null ? 1
                    : quoteDateRaw.compareTo(otherQuoteDateRaw);

        Date maturityDateRaw = maturityDateRaw();
        Date otherMaturityDateRaw = otherBaseData.maturityDateRaw();
        // Runs last and only while every earlier field tied, so a 0 returned from here means all
        // compared fields matched.
        if (result == 0 && (maturityDateRaw != null || otherMaturityDateRaw != null))
            result = maturityDateRaw == null ? -1 : otherMaturityDateRaw == null ? 1
                    : maturityDateRaw.compareTo(otherMaturityDateRaw);

        return result;
    }

    /**
     * Setters return the builder for chaining, and a later call overwrites an earlier one; clone()
     * relies on this to replace the presets from builder().
     */
    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder absolute(double value);

        public abstract Builder ask(double value);

        public abstract Builder bid(double value);

        public abstract Builder chartUrls(@Nullable List<ChartUrl> value);

        public abstract Builder contentAdUrl(@Nullable String value);

        public abstract Builder currency(@Nullable String value);

        public abstract Builder exchange(@Nullable String value);

        public abstract Builder id(int value);

        public abstract Builder isin(@Nullable String value);

        public abstract Builder identifier(@Nullable String value);

        /**
         * Must be called before build(), because builder() gives it no preset.
         */
        public abstract Builder instrumentType(int value);

        public abstract Builder name(@Nullable String value);

        public abstract Builder percent(double value);

        public abstract Builder previousDayQuote(double value);

        public abstract Builder pushIdentifier(@Nullable String value);

        public abstract Builder quoteDate(String value);

        public abstract Builder secondIdentifier(@Nullable String value);

        public abstract Builder valor(@Nullable String value);

        public abstract Builder valueDivider(@Nullable Double value);

        public abstract Builder valueMultiplier(@Nullable Double value);

        public abstract Builder maturityDate(@Nullable String value);

        public abstract Builder pushMode(int value);

        public abstract Builder deepLink(@Nullable String value);

        public abstract Builder exchangeFullName(@Nullable String value);

        public abstract Builder tkExchangeId(@Nullable String value);

        public abstract Builder pushNewsEnabled(int value);

        public abstract Builder extra(@Nullable String value);

        public abstract Builder tag(int value);

        public abstract Builder wkn(@Nullable String value);

        public abstract Builder officialQuoteValue(@Nullable Double value);

        public abstract Builder officialQuoteDate(@Nullable String value);

        public abstract Builder officialQuotePercent(@Nullable Double value);

        public abstract Builder officialQuoteAbsolute(@Nullable Double value);

        public abstract Builder pushField(@Nullable String value);

        public abstract Builder preferredBrokerId(int value);

        public abstract Builder disclaimer(@Nullable Disclaimer value);

        public abstract Builder limitsEnabled(boolean value);

        public abstract Builder tradeState(int value);

        public abstract Builder absoluteToPreviousQuote(double value);

        public abstract Builder derivativeTypeId(int value);

        public abstract Builder underlyingIsin(@Nullable String value);

        public abstract Builder parentDerivativeTypeId(int value);

        public abstract Builder quoteDateRaw(@Nullable Date value);

        public abstract Builder maturityDateRaw(@Nullable Date value);

        public abstract Builder adId(@Nullable String value);

        public abstract Builder fundTypeID(int value);

        /**
         * Throws IllegalStateException if instrumentType or quoteDate was never set.
         */
        public abstract BaseData build();
    }
}
