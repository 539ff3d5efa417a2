/*
 * Immutable record pairing an optional key and value with three extra strings and an identifier,
 * all @Nullable, so a builder with nothing set still builds. Instances are built through Builder
 * or read by the Gson adapter, copied by clone() through a fresh builder, and ordered by compareTo
 * with a null-safe string comparison.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import core.AnalysisDetailView;

/**
 * Key to value pair with optional extra fields
 * 
 */
@AutoValue
public abstract class KeyValue implements Parcelable, Cloneable, Comparable<KeyValue> {
	
	/**
	 * @return key
	 */
	@Nullable
	@SerializedName("Key")
	public abstract String key();
	
	/**
	 * @return value
	 */
	@Nullable
	@SerializedName("Value")
	public abstract String value();
	
	/**
	 * @return extra value
	 */
	@Nullable
	@SerializedName("Extra")
	public abstract String extra();

	/**
	 * @return second extra value
	 */
	@Nullable
	@SerializedName("Extra2")
	public abstract String extra2();
	
	/**
	 * @return value of the extra field
	 */
	@Nullable
	@SerializedName("ExtraValue")
	public abstract String extraValue();
	
	/**
	 * Optional identifier for this item.
	 * @return identifier
	 */
	@Nullable
	@SerializedName("Ident")
	public abstract String ident();

	/**
	 * Returns a builder prefilled with this instance's values, so one field can be changed and a
	 * new instance built.
	 */
	public abstract Builder toBuilder();

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public int compareTo(@NonNull KeyValue another) {
		// A null argument makes this instance the greater one, so null ranks first.
		if(another == null) {
			return 1;
		}
		AnalysisDetailView.NullSafeComparator comparator = AnalysisDetailView.nullSafeComparator();
		// value decides first, then extra, extra2, extraValue, key and ident, each step running
		// only while cmp is still 0; values "a" and "b" give a negative result whatever the keys
		// are.
		int cmp = comparator.compare(value(), another.value());
		if(cmp == 0) cmp = comparator.compare(extra(), another.extra());
		if(cmp == 0) cmp = comparator.compare(extra2(), another.extra2());
		if(cmp == 0) cmp = comparator.compare(extraValue(), another.extraValue());
		if(cmp == 0) cmp = comparator.compare(key(), another.key());
		if(cmp == 0) cmp = comparator.compare(ident(), another.ident());
		return cmp;
	}

	@Override
	public KeyValue clone() throws CloneNotSupportedException {
		// Rebuilds all six properties through builder() rather than Object.clone(), giving an
		// equal but separate instance.
		return builder()
				.extra(extra())
				.extra2(extra2())
				.key(key())
				.value(value())
				.extraValue(extraValue())
				.ident(ident()).build();
	}
	
	/**
	 * @return new builder for this class
	 */
	public static Builder builder() {
		return new $$AutoValue_KeyValue.Builder();
	}

	/**
	 * @return GsonTypeAdapter for {@link KeyValue}
	 */
	public static TypeAdapter<KeyValue> typeAdapter(Gson gson) {
		return new $AutoValue_KeyValue.GsonTypeAdapter(gson).nullSafe();
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder key(String key);
		public abstract Builder value(String value);
		public abstract Builder extra(String extra);
		public abstract Builder extra2(String extra);
		public abstract Builder extraValue(String extraValue);
		public abstract Builder ident(String ident );

		/**
		 * @return new {@link KeyValue} object
		 */
		public abstract KeyValue build();
	}
	
}
