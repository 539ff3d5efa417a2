/*
 * Immutable menu entry read from JSON, with name, method, icon, url, integer ressort id, sort and
 * HTML content type, and an optional list of SubMenu children. builder() presets the three ints to
 * 0, leaving method as the only property build() requires, and compareTo defines a total order
 * over all fields.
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
public abstract class Menu implements Parcelable, Comparable<Menu> {
	@Nullable
	@SerializedName("Name")
	public abstract String name();

	@SerializedName("Method")
	public abstract String method();

	@Nullable
	@SerializedName("Icon")
	public abstract String icon();

	@Nullable
	@SerializedName("Url")
	public abstract String url();

	@SerializedName("RessortId")
	public abstract int ressortId();

	@SerializedName("Sort")
	public abstract int sort();

	@SerializedName("HtmlContentType")
	public abstract int htmlContentType();

	@Nullable
	@SerializedName("SubMenu")
	public abstract List<SubMenu> subMenu();

	public abstract Builder toBuilder();

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public int compareTo(@NonNull Menu another) {
		// A null argument makes this menu the greater one.
		if(another == null) {
			return 1;
		}
		AnalysisDetailView.ListComparator<SubMenu> listComparator = AnalysisDetailView
				.listComparator(SubMenu.class);
		AnalysisDetailView.NullSafeComparator comparator = AnalysisDetailView
				.nullSafeComparator();
		// Child lists decide first, then name, icon and method, then the three ints by plain
		// difference, with url last; equal up to ressortId, with 3 against 5, gives -2, so this
		// menu sorts first.
		int cmp = listComparator.compare(subMenu(), another.subMenu());
		if(cmp == 0) cmp = comparator.compare(name(), another.name());
		if(cmp == 0) cmp = comparator.compare(icon(), another.icon());
		if(cmp == 0) cmp = comparator.compare(method(), another.method());
		if(cmp == 0) cmp = ressortId() - another.ressortId();
		if(cmp == 0) cmp = htmlContentType() - another.htmlContentType();
		if(cmp == 0) cmp = sort() - another.sort();
		if(cmp == 0) cmp = comparator.compare(url(), another.url());
		return cmp;
	}


	public static Builder builder() {
		// Presets the three ints to 0 so only method must be set before build().
		return new $$AutoValue_Menu.Builder().htmlContentType(0).ressortId(0).sort(0);
	}

	/**
	 * @return <code>GsonTypeAdapter</code> for {@link Menu}
	 */
	public static TypeAdapter<Menu> typeAdapter(Gson gson) {
		// nullSafe() maps JSON null to a null Menu and back.
		return new $AutoValue_Menu.GsonTypeAdapter(gson).nullSafe();
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder name(String name);
		public abstract Builder method(String method);
		public abstract Builder icon(String icon);
		public abstract Builder url(String url);
		public abstract Builder ressortId(int ressortId);
		public abstract Builder sort(int sort);
		public abstract Builder htmlContentType(int htmlContentType);
		public abstract Builder subMenu(List<SubMenu> subMenus);

		public abstract Menu build();
	}

}
