/*
 * Holds one quote entry: ask, bid, percent and absolute values, a timestamp, exchange and currency
 * names, chart URLs and a push identifier. Each value is bound to a capitalized JSON key through
 * @SerializedName. toInstrument copies part of this data, together with identity and previous-day
 * values supplied by the caller, into a BaseData wrapped in an Instrument. The Builder, toBuilder
 * and typeAdapter give the usual construction, copy and Gson paths.
 */
package de.oblefen.net.common.data.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class Arbitrage {

    /**
     * The numeric fields are boxed Doubles, so an absent value stays null. Only toInstrument
     * replaces such nulls with 0.
     */
    @SerializedName("Ask")
    public abstract Double ask();

    @SerializedName("Bid")
    public abstract Double bid();

    @SerializedName("Percent")
    public abstract Double percent();

    @SerializedName("Absolute")
    public abstract Double absolute();

    @SerializedName("QuoteTimeRaw")
    public abstract Date quoteTimeRaw();

    @SerializedName("ExchangeName")
    public abstract String exchangeName();

    @SerializedName("Currency")
    public abstract String currency();

    @SerializedName("ChartUrls")
    public abstract List<ChartUrl> chartUrls();

    @SerializedName("Exchange")
    public abstract String exchange();

    @SerializedName("PushIdentifier")
    public abstract String pushIdentifier();

    /**
     * A null bid, percent or absolute becomes 0. For example, bid null and percent 1.5 give a
     * BaseData with bid 0.0 and percent 1.5. exchangeName(), not exchange(), fills the BaseData
     * exchange field, and wkn is set to null. Name, type, id, previous-day quote and quote dates
     * all come from the parameters.
     */
    public Instrument toInstrument(String name, final int instrumentType, final int id, final List<BannerTag> integrationTags, double previousDayQuote, Date quoteDateRaw, String quoteDate) {
        // tmp is reused for the three reads, so each accessor is called once before its null
        // check.
        Double tmp;

        tmp = bid();
        double bid = tmp == null ? 0 : tmp;

        tmp = percent();
        double percent = tmp == null ? 0d : tmp;

        tmp = absolute();
        double absolute = tmp == null ? 0d : tmp;

        BaseData baseData = BaseData.builder()
                .id(id)
                .instrumentType(instrumentType)
                .name(name)
                .bid(bid)
                .percent(percent)
                .absolute(absolute)
                .exchange(exchangeName())
                .currency(currency())
                .previousDayQuote(previousDayQuote)
                .wkn(null)
                .chartUrls(chartUrls())
                .pushIdentifier(pushIdentifier())
                .quoteDateRaw(quoteDateRaw)
                .quoteDate(quoteDate )
                .build();

        return Instrument.builder()
                .baseData(baseData)
                .integrationTags(integrationTags)
                .build();
    }


    /**
     * The returned Builder starts empty; every value is supplied through its setters before build.
     */
    public static Builder builder() {
        return new AutoValue_Arbitrage.Builder();
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder ask(Double ask);

        public abstract Builder bid(Double bid);

        public abstract Builder percent(Double percent);

        public abstract Builder absolute(Double absolute);

        public abstract Builder quoteTimeRaw(Date quoteTimeRaw);

        public abstract Builder exchangeName(String exchangeName);

        public abstract Builder currency(String currency);

        public abstract Builder chartUrls(List<ChartUrl> chartUrls);

        public abstract Builder exchange(String exchange);

        public abstract Builder pushIdentifier(String pushIdentifier);

        public abstract Arbitrage build();

    }

    /**
     * Wrapped with nullSafe, so JSON null maps to a null Arbitrage in both directions.
     */
    public static TypeAdapter<Arbitrage> typeAdapter(Gson gson) {
        return new AutoValue_Arbitrage.GsonTypeAdapter(gson).nullSafe();
    }

}
