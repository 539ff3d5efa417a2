/*
 * Immutable limit record read from JSON, holding an identifier, owner, comparison settings, a
 * numeric threshold, expiry and hit status, plus a passthrough string that itself holds JSON.
 * getMobileExtras parses that string into MobileExtras with the shared GsonBuilder from
 * MobileExtras, and isValid combines the parse with checks on identifier, owner and several
 * required strings. equals and hashCode are written by hand over one shared field set, while
 * compareTo walks every field in a fixed order.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

import core.AnalysisDetailView;

import logging.Logger;

@AutoValue
public abstract class Limit implements Parcelable, Comparable<Limit> {
	
    @SerializedName("id")
    public abstract String id();
	
	@Nullable
    @SerializedName("identifier")
    public abstract Identifier identifier();
	
	@Nullable
	@SerializedName("compareMode")
	public abstract String compareMode();

	@Nullable
	@SerializedName("compareOn")
	public abstract String compareOn();
	
	@Nullable
	@SerializedName("comparator")
	public abstract String comparator();
	
	@SerializedName("threshold")
	public abstract double threshold();

	@Nullable
	@SerializedName("expire")
	public abstract String expire();
	
	@Nullable
	@SerializedName("passthrough")
	public abstract String passthrough();
	
	@Nullable
	@SerializedName("owner")
	public abstract Owner owner();
	
	@SerializedName("expired")
	public abstract boolean expired();

	@SerializedName("hit")
	public abstract boolean hit();

	/**
	 * Last hit of this limit
	 */
	@Nullable
	@SerializedName("hitDateTime")
	public abstract Date hitDateTime();

	@Nullable
	@SerializedName("created")
	public abstract String created();

	@Nullable
	@SerializedName("updated")
	public abstract String updated();

	@Nullable
	@SerializedName("name")
	public abstract String name();
	
	/**
	 * Parses passthrough again on each call; returns null when it is null or empty, or when the
	 * adapter throws IOException, which is logged instead of propagated.
	 */
	public MobileExtras getMobileExtras() {
		String passthroughString = passthrough();
		if(!TextUtils.isEmpty(passthroughString)) {
			try {
				// getGsonBuilder registers ModelAdapterFactory, which supplies the MobileExtras
				// adapter used to read the nested JSON.
				GsonBuilder gsonBuilder = MobileExtras.getGsonBuilder();
				return MobileExtras.typeAdapter(gsonBuilder.create()).fromJson(passthroughString);
			} catch(IOException exc) {
				Logger.i(exc);
			}
		}
		
		return null;
	}
	
	/**
	 * Valid only when passthrough parses, identifier and owner are present and report valid, and
	 * compareMode, expire and name are non-empty; id, compareOn, comparator and threshold are not
	 * checked.
	 */
	public boolean isValid() {
		// Parsing comes first, so an empty or unreadable passthrough yields false before any other
		// field is looked at.
		MobileExtras pt = getMobileExtras();
		if(pt == null) {
			return false;
		} else {
			return identifier() != null && identifier().isValid()
					&& !TextUtils.isEmpty(compareMode())
					&& !TextUtils.isEmpty(expire())
					&& !TextUtils.isEmpty(name())
					&& owner() != null && owner().isValid()
					&& pt.isValid();
		}
	}
	
	/**
	 * Compares every property except hitDateTime, so two limits differing only in their last hit
	 * time are equal; hashCode leaves out the same field, so equal limits share a hash.
	 */
	@SuppressWarnings("SameReturnValue")
	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (object instanceof Limit) {
			Limit that = (Limit) object;
			// threshold is compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ;
			// Arrays.hashCode hashes the boxed Double the same way, which keeps equals and
			// hashCode consistent.
			return (this.id() == null ? that.id() == null : this.id().equals(that.id()))
					&& (this.identifier() == null ? that.identifier() == null : this.identifier().equals(that.identifier()))
					&& (this.compareMode() == null ? that.compareMode() == null : this.compareMode().equals(that.compareMode()))
					&& (this.compareOn() == null ? that.compareOn() == null : this.compareOn().equals(that.compareOn()))
					&& (this.comparator() == null ? that.comparator() == null : this.comparator().equals(that.comparator()))
					&& (Double.doubleToLongBits(this.threshold()) == Double.doubleToLongBits(that.threshold()))
					&& (this.expire() == null ? that.expire() == null : this.expire().equals(that.expire()))
					&& (this.owner() == null ? that.owner() == null : this.owner().equals(that.owner()))
					&& (this.passthrough() == null ? that.passthrough() == null : this.passthrough().equals(that.passthrough()))
					&& (this.expired() == that.expired())
					&& (this.hit() == that.hit())
					&& (this.created() == null ? that.created() == null : this.created().equals(that.created()))
					&& (this.updated() == null ? that.updated() == null : this.updated().equals(that.updated()))
					&& (this.name() == null ? that.name() == null : this.name().equals(that.name()));
		}
		return false;
	}
	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {id(), identifier(), compareMode(), compareOn(),
				comparator(), threshold(), expire(), owner(), passthrough(), expired(), hit(),
				created(), updated(), name()});
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public int compareTo(@NonNull Limit another) {
		// A null argument makes this instance the greater one.
		if(another == null) {
			return 1;
		}
		AnalysisDetailView.NullSafeComparator comparator = AnalysisDetailView.nullSafeComparator();
		AnalysisDetailView.DoubleComparator doubleComparator =
				AnalysisDetailView.doubleComparator();
		AnalysisDetailView.BooleanComparator booleanComparator =
				AnalysisDetailView.booleanComparator();
		// id decides first, then identifier, the comparison strings, threshold, expire, owner,
		// passthrough, the two flags, hitDateTime, created, updated and name; unlike equals,
		// hitDateTime takes part here.
		int cmp = comparator.compare(id(), another.id());
		// identifier, owner and hitDateTime order a null value before a non-null one; two nulls
		// leave the step at 0 and the next field decides.
		if(cmp == 0) cmp = identifier() == null ? (another.identifier() == null ? 0 : -1)
				: (another.identifier() == null ? 1 : identifier().compareTo(another.identifier()));
		if(cmp == 0) cmp = comparator.compare(compareMode(), another.compareMode());
		if(cmp == 0) cmp = comparator.compare(compareOn(), another.compareOn());
		if(cmp == 0) cmp = comparator.compare(comparator(), another.comparator());
		if(cmp == 0) cmp = doubleComparator.compare(threshold(), another.threshold());
		if(cmp == 0) cmp = comparator.compare(expire(), another.expire());
		if(cmp == 0) cmp = owner() == null ? (another.owner() == null ? 0 : -1)
				: (another.owner() == null ? 1 : owner().compareTo(another.owner()));
		if(cmp == 0) cmp = comparator.compare(passthrough(), another.passthrough());
		if(cmp == 0) cmp = booleanComparator.compare(expired(), another.expired());
		if(cmp == 0) cmp = booleanComparator.compare(hit(), another.hit());
		if(cmp == 0) cmp = hitDateTime() == null ? (another.hitDateTime() == null ? 0 : -1)
				: (another.hitDateTime() == null ? 1 : hitDateTime().compareTo(another.hitDateTime()));
		if(cmp == 0) cmp = comparator.compare(created(), another.created());
		if(cmp == 0) cmp = comparator.compare(updated(), another.updated());
		if(cmp == 0) cmp = comparator.compare(name(), another.name());
		return cmp;
	}

	/**
	 * Returns a builder prefilled with this limit's values, for making a changed copy.
	 */
	public abstract Builder toBuilder();

	/**
	 * @return new builder for this class
	 */
	public static Builder builder() {
		// No defaults are preset, so threshold, expired and hit must be set explicitly, as must
		// id, or build() throws.
		return new $$AutoValue_Limit.Builder();
	}

	/**
	 * @return <code>GsonTypeAdapter</code> for {@link Limit}
	 */
	public static TypeAdapter<Limit> typeAdapter(Gson gson) {
		// nullSafe() maps JSON null to a null Limit and back.
		return new $AutoValue_Limit.GsonTypeAdapter(gson).nullSafe();
	}

	@AutoValue.Builder
	public abstract static class Builder {
        public abstract Builder id(String id);
        public abstract Builder identifier(Identifier identifier);
        public abstract Builder compareMode(String compareMode);
        public abstract Builder compareOn(String compareOn);
        public abstract Builder comparator(String comparator);
        public abstract Builder threshold(double threshold);
        public abstract Builder expire(String expire);
        public abstract Builder passthrough(String passthrough);
        public abstract Builder owner(Owner owner);
        public abstract Builder expired(boolean expired);
	    public abstract Builder hit(boolean hit);
	    public abstract Builder hitDateTime(Date hitDateTime);
        public abstract Builder created(String created);
        public abstract Builder updated(String updated);
        public abstract Builder name(String name);


		public abstract Limit build();
	}

}
