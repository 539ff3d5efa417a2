/*
 * Describes one depot order as an immutable value that Gson reads and writes under the capitalised
 * JSON keys given by each @SerializedName, and that can be passed between Android components as a
 * Parcelable. Instances come from builder(), which presets every numeric and boolean property, or
 * are copied and altered through toBuilder(). The accessors marked @Override satisfy
 * IDepotServiceObject, while the depot, instrument, price and order fields belong to this type
 * alone. typeAdapter(gson) hands Gson the generated adapter for the class.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class JsonDepotOrder implements Parcelable, IDepotServiceObject {
    @Override
    @SerializedName("Token")
    public abstract String token();

    @Override
    @SerializedName("AnonymousToken")
    public abstract String anonymousToken();

    @Override
    @SerializedName("Date")
    public abstract String date();

    @Override
    @SerializedName("Hash")
    public abstract String hash();

    /**
     * Declared only here, not by IDepotServiceObject, and held as a string, whereas depotId below
     * is an int.
     */
    @SerializedName("DepotUserId")
    public abstract String depotUserId();

    @Override
    @SerializedName("EMail")
    public abstract String email();

    @Override
    @SerializedName("Password")
    public abstract String password();

    @SerializedName("DepotID")
    public abstract int depotId();

    @SerializedName("DepotInstrumentID")
    public abstract int depotInstrumentId();

    @SerializedName("Price")
    public abstract double price();

    @SerializedName("OrderQuote")
    public abstract double orderQuote();

    @SerializedName("Quantity")
    public abstract double quantity();

    @SerializedName("OrderType")
    public abstract String orderType();

    @SerializedName("OrderDate")
    public abstract String orderDate();

    @SerializedName("InstrumentType")
    public abstract int instrumentType();

    @SerializedName("InstrumentISIN")
    public abstract String instrumentIsin();

    @SerializedName("InstrumentName")
    public abstract String instrumentName();

    @SerializedName("ExchangeSymbol")
    public abstract String exchangeSymbol();

    @Override
    @SerializedName("Message")
    public abstract String message();

    /**
     * The result flag of the order call; unlike message() above it, this flag is not declared by
     * IDepotServiceObject.
     */
    @SerializedName("IsSuccess")
    public abstract boolean isSuccess();

    @Override
    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

    public abstract Builder toBuilder();

    /**
     * An AutoValue builder refuses to build while a primitive property is unset, so each of the
     * eight int, double and boolean properties is preset here to 0 or false. Callers then override
     * only what the order needs.
     */
    public static Builder builder() {
        return new $$AutoValue_JsonDepotOrder.Builder()
                .depotId(0)
                .depotInstrumentId(0)
                .price(0)
                .orderQuote(0)
                .quantity(0)
                .instrumentType(0)
                .isSuccess(false)
                .isNullValueForbidden(false);
    }

    /**
     * nullSafe() wraps the generated adapter so that a JSON null reads as a null JsonDepotOrder,
     * and a null instance is written as JSON null without reaching the generated code.
     */
    public static TypeAdapter<JsonDepotOrder> typeAdapter(final Gson gson) {
        return new $AutoValue_JsonDepotOrder.GsonTypeAdapter(gson).nullSafe();
    }

    /**
     * Each setter returns this builder for chaining. build() produces the immutable order, and
     * toBuilder() on an existing order returns a builder already filled with that order's values.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder token(final String token);

        public abstract Builder anonymousToken(final String anonymousToken);

        public abstract Builder date(final String date);

        public abstract Builder hash(final String hash);

        public abstract Builder depotUserId(final String depotUserId);

        public abstract Builder email(final String email);

        public abstract Builder password(final String password);

        public abstract Builder depotId(final int depotId);

        public abstract Builder depotInstrumentId(final int depotInstrumentId);

        public abstract Builder price(final double price);

        public abstract Builder orderQuote(final double orderQuote);

        public abstract Builder quantity(final double quantity);

        public abstract Builder orderType(final String orderType);

        public abstract Builder orderDate(final String orderDate);

        public abstract Builder instrumentType(final int instrumentType);

        public abstract Builder instrumentIsin(final String instrumentIsin);

        public abstract Builder instrumentName(final String instrumentName);

        public abstract Builder exchangeSymbol(final String exchangeSymbol);

        public abstract Builder message(final String message);

        public abstract Builder isSuccess(final boolean isSuccess);

        public abstract Builder isNullValueForbidden(final boolean isNullValueForbidden);

        public abstract JsonDepotOrder build();
    }
}
