/*
 * Immutable value combining an instrument's type, ISIN and Listing list with the depot request
 * fields (hash, token, anonymous token, date, depot user id, e-mail, password and message). It
 * implements IDepotServiceObject through the overriding accessors, and Android passes it as a
 * Parcelable that the generated subclass implements. Gson maps it through the adapter from
 * typeAdapter, using the SerializedName keys.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class JsonDepotExchanges implements Parcelable, IDepotServiceObject {

    @Override
    @SerializedName("Hash")
    public abstract String hash();

    @SerializedName("InstrumentType")
    public abstract int instrumentType();

    @SerializedName("InstrumentISIN")
    public abstract String instrumentIsin();

    @SerializedName("Listings")
    public abstract List<Listing> listings();

    @Override
    @SerializedName("Token")
    public abstract String token();

    @Override
    @SerializedName("Message")
    public abstract String message();

    @Override
    @SerializedName("AnonymousToken")
    @SuppressWarnings("AndroidApiChecker")
    public abstract String anonymousToken();

    /**
     * Kept as a String rather than a Date, so it passes through Gson unchanged and is never parsed
     * by a date adapter.
     */
    @Override
    @SerializedName("Date")
    public abstract String date();

    /**
     * Boxed Integer rather than int, so this is the one numeric property that the builder does not
     * require to be a primitive.
     */
    @SerializedName("DepotUserId")
    public abstract Integer depotUserId();

    @Override
    @SerializedName("EMail")
    public abstract String email();

    @Override
    @SerializedName("Password")
    public abstract String password();

    @Override
    @SerializedName("IsNullValueForbidden")
    public abstract boolean isNullValueForbidden();

    public abstract Builder toBuilder();

    /**
     * Presets instrumentType to 0 and isNullValueForbidden to false, so only the string, list and
     * depotUserId properties have to be set before build.
     */
    public static Builder builder() {
        return new AutoValue_JsonDepotExchanges.Builder()
                .instrumentType(0)
                .isNullValueForbidden(false);
    }

    /**
     * nullSafe maps a null instance to JSON null and JSON null back to null.
     */
    public static TypeAdapter<JsonDepotExchanges> typeAdapter(Gson gson) {
        return new AutoValue_JsonDepotExchanges.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder hash(String hash);

        public abstract Builder instrumentType(int instrumentType);

        public abstract Builder instrumentIsin(String instrumentIsin);

        public abstract Builder listings(List<Listing> listings);

        public abstract Builder token(String token);

        /**
         * The capitalised parameter name has no effect; the setter is matched to message by its
         * method name.
         */
        public abstract Builder message(String Message);

        public abstract Builder anonymousToken(String anonymousToken);

        public abstract Builder date(String date);

        public abstract Builder depotUserId(Integer depotUserId);

        public abstract Builder email(String email);

        public abstract Builder password(String password);

        public abstract Builder isNullValueForbidden(boolean isNullValueForbidden);

        public abstract JsonDepotExchanges build();
    }
}
