/*
 * Describes one position inside a depot as an immutable AutoValue value. It carries ids, ISIN and
 * WKN, the current and previous-day quote, buying prices, worth and change figures, amount, dates,
 * exchange, currency, derivative and fund type codes, and several boolean flags. JSON is mapped
 * through the @SerializedName keys by the Gson adapter from typeAdapter. Code builds instances
 * with the Builder, starting from the defaults set in builder(). DepotInstrumentGroup collects
 * these positions into named lists.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@AutoValue
public abstract class DepotInstrument implements Parcelable {
    @SerializedName("ID")
    public abstract int id();

    @SerializedName("DepotInstrumentID")
    public abstract int depotInstrumentId();

    @SerializedName("Name")
    public abstract String name();

    @SerializedName("ISIN")
    public abstract String isin();

    @SerializedName("WKN")
    public abstract String wkn();

    @SerializedName("Type")
    public abstract int type();

    @SerializedName("Quote")
    public abstract double quote();

    /**
     * Boxed Double rather than double, so the absence of a previous-day quote stays null and is
     * not confused with a quote of 0.
     */
    @SerializedName("PreviousDayQuote")
    @Nullable
    public abstract Double previousDayQuote();


    @SerializedName("BuyingPrice")
    public abstract double buyingPrice();

    @SerializedName("BuyingPriceOriginal")
    public abstract double buyingPriceOriginal();

    @SerializedName("Worth")
    public abstract double worth();

    @SerializedName("WorthToday")
    public abstract double worthToday();

    @SerializedName("WorthAll")
    public abstract double worthAll();

    @SerializedName("TodayPercent")
    public abstract double todayPercent();

    @SerializedName("TodayAbsolute")
    public abstract double todayAbsolute();

    @SerializedName("AllPercent")
    public abstract double allPercent();

    @SerializedName("AllAbsolute")
    public abstract double allAbsolute();

    /**
     * Amount comes as text, while amountRaw holds the numeric amount under its own JSON key. Both
     * are read independently, and nothing here keeps them in step.
     */
    @SerializedName("Amount")
    public abstract String amount();

    public abstract long depotId();

    @SerializedName("BuyingDate")
    public abstract String buyingDate();

    /**
     * Date values are parsed by whatever Date handling the Gson instance passed to typeAdapter is
     * configured with. BuyingDate, by contrast, stays plain text.
     */
    @SerializedName("BuyingDateRaw")
    public abstract Date buyingDateRaw();

    @SerializedName("LimitsEnabled")
    public abstract boolean limitsEnabled();

    @SerializedName("ExchangeSymbol")
    public abstract String exchangeSymbol();

    @SerializedName("Currency")
    public abstract String currency();

    @SerializedName("PushIdentifier")
    public abstract String pushIdentifier();

    @SerializedName("AmountRaw")
    public abstract double amountRaw();

    @SerializedName("DerivativeMaturityDateRaw")
    public abstract Date derivativeMaturityDateRaw();

    @SerializedName("ParentDerivativeTypeId")
    public abstract int parentDerivativeTypeId();

    @SerializedName("DerivativeTypeId")
    public abstract int derivativeTypeId();

    @SerializedName("FundTypeID")
    public abstract int fundTypeID();

    @SerializedName("NotificationsEnabled")
    public abstract boolean notificationsEnabled();

    @SerializedName("Inactive")
    public abstract boolean inactive();

    public static Builder builder() {
        return new AutoValue_DepotInstrument.Builder()
                .id(0)
                .depotInstrumentId(0)
                .type(0)
                .quote(0)
                .buyingPrice(0)
                .buyingPriceOriginal(0)
                .worth(0)
                .worthToday(0)
                .worthAll(0)
                .todayPercent(0)
                .todayAbsolute(0)
                .allPercent(0)
                .allAbsolute(0)
                .depotId(0)
                .limitsEnabled(false)
                .amountRaw(0)
                .parentDerivativeTypeId(0)
                .derivativeTypeId(0)
                .fundTypeID(0)
                .notificationsEnabled(false)
                .inactive(false);
    }

    /**
     * nullSafe() maps a JSON null to a null DepotInstrument and back, so lists holding null
     * entries do not reach the inner adapter.
     */
    public static TypeAdapter<DepotInstrument> typeAdapter(Gson gson) {
        return new AutoValue_DepotInstrument.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(int id);

        public abstract Builder depotInstrumentId(int depotInstrumentId);

        public abstract Builder name(String name);

        public abstract Builder isin(String isin);

        public abstract Builder wkn(String wkn);

        public abstract Builder type(int type);

        public abstract Builder quote(double quote);

        public abstract Builder previousDayQuote(@Nullable Double previousDayQuote);

        public abstract Builder buyingPrice(double buyingPrice);

        public abstract Builder buyingPriceOriginal(double buyingPriceOriginal);

        public abstract Builder worth(double worth);

        public abstract Builder worthToday(double worthToday);

        public abstract Builder worthAll(double worthAll);

        public abstract Builder todayPercent(double todayPercent);

        public abstract Builder todayAbsolute(double todayAbsolute);

        public abstract Builder allPercent(double allPercent);

        public abstract Builder allAbsolute(double allAbsolute);

        public abstract Builder amount(String amount);

        public abstract Builder depotId(long depotId);

        public abstract Builder buyingDate(String buyingDate);

        public abstract Builder buyingDateRaw(Date buyingDateRaw);

        public abstract Builder limitsEnabled(boolean limitsEnabled);

        public abstract Builder exchangeSymbol(String exchangeSymbol);

        public abstract Builder currency(String currency);

        public abstract Builder pushIdentifier(String pushIdentifier);

        public abstract Builder amountRaw(double amountRaw);

        public abstract Builder derivativeMaturityDateRaw(Date derivativeMaturityDateRaw);

        public abstract Builder parentDerivativeTypeId(int parentDerivativeTypeId);

        public abstract Builder derivativeTypeId(int derivativeTypeId);

        public abstract Builder fundTypeID(int fundTypeID);

        public abstract Builder notificationsEnabled(boolean notificationsEnabled);

        public abstract Builder inactive(boolean inactive);

        public abstract DepotInstrument build();
    }

    /**
     * Copies every current value into a builder, so a single property can be changed and rebuilt
     * without re-entering the other thirty.
     */
    public abstract Builder toBuilder();
}
