/*
 * Holds one depot's summary as an immutable AutoValue value: its id, name and type, three product
 * counts, today's and overall change in percent and absolute terms, total value, buying price and
 * currency. Gson reads and writes it through the adapter returned by typeAdapter, using the JSON
 * keys given in each @SerializedName. Code assembles instances with the Builder, and toBuilder
 * turns an existing value into a builder for a changed copy.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Depot implements Parcelable {

    @SerializedName("ID")
    public abstract int id();

    @SerializedName("Name")
    public abstract String name();

    @SerializedName("Type")
    public abstract int type();

    @SerializedName("ProductsPositive")
    public abstract int productsPositive();

    @SerializedName("ProductsNeutral")
    public abstract int productsNeutral();

    @SerializedName("ProductsNegative")
    public abstract int productsNegative();

    @SerializedName("TodayPercent")
    public abstract double todayPercent();

    @SerializedName("TodayAbsolute")
    public abstract double todayAbsolute();

    @SerializedName("AllPercent")
    public abstract double allPercent();

    @SerializedName("AllAbsolute")
    public abstract double allAbsolute();

    @SerializedName("AllValue")
    public abstract double allValue();

    @SerializedName("BuyingPrice")
    public abstract double buyingPrice();

    @SerializedName("DepotCurrency")
    public abstract String depotCurrency();

    public static Builder builder() {
        return new AutoValue_Depot.Builder()
                .id(0)
                .type(0)
                .productsPositive(0)
                .productsNeutral(0)
                .productsNegative(0)
                .todayPercent(0)
                .todayAbsolute(0)
                .allPercent(0)
                .allAbsolute(0)
                .allValue(0)
                .buyingPrice(0);
    }

    /**
     * nullSafe() wraps the adapter so that a JSON null reads as a null Depot and a null Depot
     * writes as JSON null, without reaching the inner adapter.
     */
    public static TypeAdapter<Depot> typeAdapter(Gson gson) {
        return new AutoValue_Depot.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(int id);

        public abstract Builder name(String name);

        public abstract Builder type(int type);

        public abstract Builder productsPositive(int productsPositive);

        public abstract Builder productsNeutral(int productsNeutral);

        public abstract Builder productsNegative(int productsNegative);

        public abstract Builder todayPercent(double todayPercent);

        public abstract Builder todayAbsolute(double todayAbsolute);

        public abstract Builder allPercent(double allPercent);

        public abstract Builder allAbsolute(double allAbsolute);

        public abstract Builder allValue(double allValue);

        public abstract Builder buyingPrice(double buyingPrice);

        public abstract Builder depotCurrency(String depotCurrency);

        public abstract Depot build();
    }

    public abstract Builder toBuilder();

}
