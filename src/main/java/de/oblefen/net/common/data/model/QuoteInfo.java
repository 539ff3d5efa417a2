/*
 * Implements IQuoteInfo as an immutable AutoValue object with a generated Gson adapter. builder()
 * presets the int and double properties to zero. The boxed Double properties are nullable, so a
 * missing value stays null instead of becoming 0.0. identifier and quoteDate have no preset and
 * are not nullable, so they must be set before build().
 */
package de.oblefen.net.common.data.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;

@AutoValue
public abstract class QuoteInfo implements IQuoteInfo {

    /**
     * Nullable, so a quote without a push identifier still builds.
     */
    @Nullable
    @Override
    public abstract String pushIdentifier();

    @Override
    public abstract int instrumentType();

    @Override
    public abstract String identifier();

    @Override
    public abstract String quoteDate();

    @Nullable
    @Override
    public abstract Date quoteDateRaw();

    /**
     * Primitive with a 0.0 preset from builder(), so a 0.0 here cannot be told apart from a value
     * that was never supplied.
     */
    @Override
    public abstract double bid();

    @Override
    public abstract double ask();

    @Override
    public abstract double absolute();

    @Override
    public abstract double percent();

    @Nullable
    @Override
    public abstract String maturityDate();

    @Nullable
    @Override
    public abstract Date maturityDateRaw();

    @Nullable
    @Override
    public abstract String currency();

    @Override
    public abstract double previousDayQuote();

    @Override
    public abstract double absoluteToPreviousQuote();

    /**
     * A boxed Double, so null marks a missing divider; the multiplier and the official-quote
     * values follow the same rule.
     */
    @Nullable
    @Override
    public abstract Double valueDivider();

    @Nullable
    @Override
    public abstract Double valueMultiplier();

    @Nullable
    @Override
    public abstract Double officialQuoteValue();

    @Nullable
    @Override
    public abstract Double officialQuoteAbsolute();

    @Nullable
    @Override
    public abstract Double officialQuotePercent();

    @Nullable
    @Override
    public abstract String officialQuoteDate();

    public abstract Builder toBuilder();

    /**
     * Presets instrumentType and the six primitive doubles so that build() does not fail on them;
     * every nullable property starts as null.
     */
    public static Builder builder() {
        return new AutoValue_QuoteInfo.Builder()
                .instrumentType(0)
                .bid(0.0)
                .ask(0.0)
                .absolute(0.0)
                .percent(0.0)
                .previousDayQuote(0.0)
                .absoluteToPreviousQuote(0.0);
    }

    /**
     * nullSafe() maps JSON null to a null QuoteInfo and back.
     */
    public static TypeAdapter<QuoteInfo> typeAdapter(Gson gson) {
        return new AutoValue_QuoteInfo.GsonTypeAdapter(gson).nullSafe();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder pushIdentifier(String value);

        public abstract Builder instrumentType(int value);

        public abstract Builder identifier(String value);

        public abstract Builder quoteDate(String value);

        public abstract Builder quoteDateRaw(Date value);

        public abstract Builder bid(double value);

        public abstract Builder ask(double value);

        public abstract Builder absolute(double value);

        public abstract Builder percent(double value);

        public abstract Builder maturityDate(String value);

        public abstract Builder maturityDateRaw(Date value);

        public abstract Builder currency(String value);

        public abstract Builder previousDayQuote(double value);

        public abstract Builder absoluteToPreviousQuote(double value);

        public abstract Builder valueDivider(Double value);

        public abstract Builder valueMultiplier(Double value);

        public abstract Builder officialQuoteValue(Double value);

        public abstract Builder officialQuoteAbsolute(Double value);

        public abstract Builder officialQuotePercent(Double value);

        public abstract Builder officialQuoteDate(String value);

        public abstract QuoteInfo build();
    }
}
