/*
 * Immutable named menu section with an icon, a sort number and an optional list of Menu items.
 * Every reference is @Nullable and builder() presets sort, so a builder with nothing set still
 * builds, and compareTo orders sections by their items first.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.AnalysisDetailView;

@AutoValue
public abstract class MenuSection implements Parcelable, Comparable<MenuSection> {
	@Nullable
	@SerializedName("Name")
	public abstract String name();

	@Nullable
	@SerializedName("Icon")
	public abstract String icon();

	@SerializedName("Sort")
	public abstract int sort();

	@Nullable
	/*
     * Items which belong to this section
     */
	@SerializedName("Items")
	public abstract List<Menu> items();

	public abstract Builder toBuilder();

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public int compareTo(@NonNull MenuSection another) {
		// A null argument makes this section the greater one.
		if(another == null) {
			return 1;
		}
		AnalysisDetailView.ListComparator<Menu> listComparator = AnalysisDetailView
				.listComparator(Menu.class);
		AnalysisDetailView.NullSafeComparator comparator = AnalysisDetailView
				.nullSafeComparator();
		// Item lists decide first, then name and icon, and sort last by difference; identical
		// items, name and icon with sort 2 against 7 give -5.
		int cmp = listComparator.compare(items(), another.items());
		if(cmp == 0) cmp = comparator.compare(name(), another.name());
		if(cmp == 0) cmp = comparator.compare(icon(), another.icon());
		return cmp == 0 ? sort() - another.sort() : cmp;
	}

	/**
	 * @return new builder for this class
	 */
	public static Builder builder() {
		// Presets sort to 0, the only property without @Nullable.
		return new $$AutoValue_MenuSection.Builder().sort(0);
	}

	/**
	 * @return <code>GsonTypeAdapter</code> for {@link MenuSection}
	 */
	public static TypeAdapter<MenuSection> typeAdapter(Gson gson) {
		return new $AutoValue_MenuSection.GsonTypeAdapter(gson).nullSafe();
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder name(String name);
		public abstract Builder icon(String icon);
		public abstract Builder sort(int sort);
		public abstract Builder items(List<Menu> items);

		public abstract MenuSection build();
	}

}
