/*
 * Immutable, parcelable AutoValue user record. It pairs the IServiceObject properties
 * (null-forbidden flag, request and response keys, locale, signature) with account data: the
 * anonymous flag, type, preferred broker id, user id, email, password, tokens, message, hash, a
 * string date, a Date and three brokerage values. Instances come from builder() or the Gson
 * adapter. clone() copies every property into a fresh builder, and compareTo() orders users field
 * by field.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import core.AnalysisDetailView;

@AutoValue
public abstract class User implements Parcelable, Cloneable, IServiceObject, Comparable<User> {

    /**
     * These IServiceObject accessors are ordinary AutoValue properties mapped to their JSON keys.
     * Of them, only isNullValueForbidden gets a default, in builder().
     */
    @SerializedName("IsNullValueForbidden")
    @Override
    public abstract boolean isNullValueForbidden();

    @SerializedName("RequestKey")
    @Override
    public abstract String requestKey();

    @SerializedName("ResponseKey")
    @Override
    public abstract String responseKey();

    @SerializedName("Locale")
    @Override
    public abstract String locale();

    @SerializedName("Signature")
    @Override
    public abstract String signature();

    @SerializedName("IsAnonymous")
    public abstract boolean isAnonymous();

    @SerializedName("Type")
    public abstract int type();

    /**
     * This is a boxed Integer rather than int, so it can be null; compareTo() checks for that
     * before comparing it.
     */
    @SerializedName("PreferredBrokerId")
    public abstract Integer preferredBrokerId();

    @SerializedName("UserID")
    public abstract int userId();

    @SerializedName("EMail")
    public abstract String email();

    @SerializedName("Password")
    public abstract String password();

    @SerializedName("Token")
    public abstract String token();

    @SerializedName("AnonymousToken")
    public abstract String anonymousToken();

    @SerializedName("Message")
    public abstract String message();

    @SerializedName("Hash")
    public abstract String hash();

    @SerializedName("Date")
    public abstract String date();

    /**
     * dateRaw holds a Date next to the string date. The two are set independently, and clone()
     * copies both.
     */
    @SerializedName("DateRaw")
    public abstract Date dateRaw();

    @SerializedName("BrokerageSuperSecret")
    public abstract String brokerageSuperSecret();

    @SerializedName("BrokerageUserIdSecret")
    public abstract String brokerageUserIdSecret();

    @SerializedName("BrokerageUserHash")
    public abstract String brokerageUserHash();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder isNullValueForbidden(boolean isNullValueForbidden);

        public abstract Builder requestKey(String requestKey);

        public abstract Builder responseKey(String responseKey);

        public abstract Builder locale(String locale);

        public abstract Builder signature(String signature);

        public abstract Builder isAnonymous(boolean isAnonymous);

        public abstract Builder type(int type);

        public abstract Builder preferredBrokerId(Integer preferredBrokerId);

        public abstract Builder userId(int userId);

        public abstract Builder email(String email);

        public abstract Builder password(String password);

        public abstract Builder token(String token);

        public abstract Builder anonymousToken(String anonymousToken);

        public abstract Builder message(String message);

        public abstract Builder hash(String hash);

        public abstract Builder date(String date);

        public abstract Builder dateRaw(Date date);

        public abstract Builder brokerageSuperSecret(String brokerageSuperSecret);

        public abstract Builder brokerageUserIdSecret(String brokerageUserIdSecret);

        public abstract Builder brokerageUserHash(String brokerageUserHash);

        public abstract User build();
    }

    @Override
    public User clone() throws CloneNotSupportedException {
        // All twenty builder properties are copied here. A property added to the builder also
        // needs a line in this chain, or clone() leaves it unset.
        return User.builder()
                .isNullValueForbidden(isNullValueForbidden())
                .requestKey(requestKey())
                .responseKey(responseKey())
                .locale(locale())
                .signature(signature())
                .isAnonymous(isAnonymous())
                .type(type())
                .preferredBrokerId(preferredBrokerId())
                .userId(userId())
                .email(email())
                .password(password())
                .token(token())
                .anonymousToken(anonymousToken())
                .date(date())
                .message(message())
                .hash(hash())
                .dateRaw(dateRaw())
                .brokerageSuperSecret(brokerageSuperSecret())
                .brokerageUserIdSecret(brokerageUserIdSecret())
                .brokerageUserHash(brokerageUserHash())
                .build();
    }

    /**
     * A null argument sorts this user after it. The five IServiceObject properties are never
     * compared, so users that differ only in them compare as 0.
     */
    @Override
    public int compareTo(User another) {
        // null check
        if (another == null)
            return 1;

        AnalysisDetailView.ValueComparator valueComparator = AnalysisDetailView.valueComparator();


        // field comparison
        int result = AnalysisDetailView.booleanComparator().compare(Boolean.valueOf(isAnonymous()), Boolean.valueOf(another.isAnonymous()));
        // type, and later userId, are compared by subtraction, so the sign of the difference gives
        // the order; for example, type 3 against type 1 yields 2.
        if (result == 0)
            result = type() - another.type();
        // This comparison runs only when both preferredBrokerId values are non-null. If either is
        // null, the step is skipped and the comparison moves on to userId.
        if (result == 0 && preferredBrokerId() != null && another.preferredBrokerId() != null)
            result = preferredBrokerId().compareTo(another.preferredBrokerId());
        if (result == 0)
            result = userId() - another.userId();
        // The string fields then follow in a fixed order through the shared value comparator; the
        // first nonzero result ends the chain.
        if (result == 0)
            result = valueComparator.compare(email(), another.email());
        if (result == 0)
            result = valueComparator.compare(password(), another.password());
        if (result == 0)
            result = valueComparator.compare(token(), another.token());
        if (result == 0)
            result = valueComparator.compare(anonymousToken(), another.anonymousToken());
        if (result == 0)
            result = valueComparator.compare(message(), another.message());
        if (result == 0)
            result = valueComparator.compare(hash(), another.hash());
        if (result == 0)
            result = valueComparator.compare(date(), another.date());
        if (result == 0)
            result = valueComparator.compare(brokerageSuperSecret(), another.brokerageSuperSecret());
        if (result == 0)
            result = valueComparator.compare(brokerageUserIdSecret(), another.brokerageUserIdSecret());
        if (result == 0)
            result = valueComparator.compare(brokerageUserHash(), another.brokerageUserHash());
        // dateRaw is the last tie-breaker and is consulted only when this user's dateRaw is
        // non-null. When it is null, a tie so far stays 0.
        if (result == 0 && dateRaw() != null)
            result = dateRaw().compareTo(another.dateRaw());

        return result;
    }

    /**
     * The two booleans are preset to false and the two ints to 0, so build() does not fail on
     * these primitives when callers leave them unset. All object properties start unset.
     */
    public static Builder builder() {
        return new $$AutoValue_User.Builder()
                .isNullValueForbidden(false)
                .isAnonymous(false)
                .type(0)
                .userId(0);
    }

    /**
     * nullSafe() maps JSON null to a null User and back.
     */
    public static TypeAdapter<User> typeAdapter(Gson gson) {
        return new $AutoValue_User.GsonTypeAdapter(gson).nullSafe();
    }

}
