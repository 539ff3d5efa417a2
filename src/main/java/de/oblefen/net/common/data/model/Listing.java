/*
 * Immutable quote of an instrument on one exchange: symbol, name, logo URL, currency, a price and
 * an exchange rate, with the quote date held both as a String and as a Date. Every reference
 * property is @Nullable and builder() presets both doubles, so an empty builder still builds.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@AutoValue
public abstract class Listing implements Parcelable {
	/**
	 * @return exchange symbol
	 */
	@Nullable
	@SerializedName("ExchangeSymbol")
	public abstract String exchangeSymbol();
	
	/**
	 * @return exchange name
	 */
	@Nullable
	@SerializedName("Exchange")
	public abstract String exchange();
	
	/**
	 * @return exchange image url
	 */
	@Nullable
	@SerializedName("ExchangeLogo")
	public abstract String exchangeLogo();
	
	/**
	 * @return currency
	 */
	@Nullable
	@SerializedName("Currency")
	public abstract String currency();
	
	/**
	 * @return quote
	 */
	@SerializedName("Quote")
	public abstract double quote();
	
	/**
	 * @return quote date
	 */
	@Nullable
	@SerializedName("QuoteDate")
	public abstract String quoteDate();
	
	/**
	 * @return exchange rate
	 */
	@SerializedName("ExchangeRate")
	public abstract double exchangeRate();
	
	@Nullable
	@SerializedName("QuoteDateRaw")
	public abstract Date quoteDateRaw();
	
	/**
	 * Returns a builder prefilled with this listing's values, for making a changed copy.
	 */
	public abstract Builder toBuilder();
	
	public static Builder builder() {
		// Presets quote and exchangeRate to 0.0 so build() succeeds for a listing that carries no
		// price data.
		return new $$AutoValue_Listing.Builder().quote(0.0d).exchangeRate(0.0d);
	}
	
	/**
	 * @return <code>GsonTypeAdapter</code> for {@link Listing}
	 */
	public static TypeAdapter<Listing> typeAdapter(Gson gson) {
		// nullSafe() maps JSON null to a null Listing and back.
		return new $AutoValue_Listing.GsonTypeAdapter(gson).nullSafe();
	}
	
	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder exchangeSymbol(String exchangeSymbol);
		public abstract Builder exchange(String exchange);
		public abstract Builder exchangeLogo(String exchangeLogo);
		public abstract Builder currency(String currency);
		public abstract Builder quote(double quote);
		public abstract Builder quoteDate(String quoteDate);
		public abstract Builder exchangeRate(double exchangeRate);
		public abstract Builder quoteDateRaw(Date quoteDateRaw);
		
		public abstract Listing build();
	}
	
}
