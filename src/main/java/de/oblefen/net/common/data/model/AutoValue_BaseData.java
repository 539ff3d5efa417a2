/*
 * Makes a record of instrument, quote and date values Parcelable, so Android can hand it between
 * components. writeToParcel walks the accessors in constructor order, and CREATOR.createFromParcel
 * reads the same sequence back into the package-private constructor, which forwards everything to
 * the superclass. Primitives are written bare. Strings, boxed Doubles and Dates get a leading int
 * flag. The nested Disclaimer and ChartUrl list use Parcel's own object and list encoding. Adding,
 * removing or reordering a field therefore needs the same edit in both methods.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_BaseData extends $AutoValue_BaseData {

  /**
   * Android looks up this static CREATOR field by name to rebuild instances from a Parcel. The
   * field must stay public and static.
   */
  public static final Parcelable.Creator<AutoValue_BaseData> CREATOR = new Parcelable.Creator<AutoValue_BaseData>() {
    @Override
    public AutoValue_BaseData createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the reads follow the write order exactly: bare
      // readInt or readDouble for primitives, a flag check for nullable values, and readParcelable
      // and readArrayList for the nested objects. If one read is missing or extra, every later
      // field shifts and gets the wrong bytes.
      return new AutoValue_BaseData(
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readDouble(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readString() : null,
          (Disclaimer) in.readParcelable(Disclaimer.class.getClassLoader()),
          (List<ChartUrl>) in.readArrayList(ChartUrl.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 1,
          in.readInt(),
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readDouble());
    }

    @Override
    public AutoValue_BaseData[] newArray(int size) {
      // Android uses this to allocate typed arrays when a Parcel holds several of these objects.
      // Each slot starts as null.
      return new AutoValue_BaseData[size];
    }
  };

  AutoValue_BaseData(
      int id,
      String name,
      String identifier,
      String isin,
      String secondIdentifier,
      String pushIdentifier,
      int pushMode,
      String quoteDate,
      double ask,
      double previousDayQuote,
      double percent,
      double absolute,
      Double valueMultiplier,
      Double valueDivider,
      double bid,
      String currency,
      String valor,
      String exchange,
      String exchangeFullName,
      int instrumentType,
      String maturityDate,
      String deepLink,
      String tkExchangeId,
      int pushNewsEnabled,
      int tag,
      String extra,
      String wkn,
      Double officialQuoteValue,
      String officialQuoteDate,
      Double officialQuotePercent,
      Double officialQuoteAbsolute,
      String contentAdUrl,
      Disclaimer disclaimer,
      List<ChartUrl> chartUrls,
      String pushField,
      int preferredBrokerId,
      boolean limitsEnabled,
      int tradeState,
      Date quoteDateRaw,
      Date maturityDateRaw,
      String adId,
      int parentDerivativeTypeId,
      int derivativeTypeId,
      int fundTypeID,
      String underlyingIsin,
      double absoluteToPreviousQuote) {
    // Values pass unchanged and in declared order to the superclass, which holds them and serves
    // the accessors used by writeToParcel.
    super(id, name, identifier, isin, secondIdentifier, pushIdentifier, pushMode, quoteDate, ask, previousDayQuote, percent, absolute, valueMultiplier, valueDivider, bid, currency, valor, exchange, exchangeFullName, instrumentType, maturityDate, deepLink, tkExchangeId, pushNewsEnabled, tag, extra, wkn, officialQuoteValue, officialQuoteDate, officialQuotePercent, officialQuoteAbsolute, contentAdUrl, disclaimer, chartUrls, pushField, preferredBrokerId, limitsEnabled, tradeState, quoteDateRaw, maturityDateRaw, adId, parentDerivativeTypeId, derivativeTypeId, fundTypeID, underlyingIsin, absoluteToPreviousQuote);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // An int field can't be null, so it gets no flag. The reader's first bare readInt matches this
    // write.
    dest.writeInt(id());
    // For a nullable field, 1 alone means null, and 0 is followed by the value. The reader tests
    // for 0, so any value except 0 is taken as null.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (identifier() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(identifier());
    }
    if (isin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(isin());
    }
    if (secondIdentifier() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(secondIdentifier());
    }
    if (pushIdentifier() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pushIdentifier());
    }
    dest.writeInt(pushMode());
    if (quoteDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(quoteDate());
    }
    // These four primitive doubles carry no flag. Whatever value they hold, NaN included, is
    // written and read back as it is.
    dest.writeDouble(ask());
    dest.writeDouble(previousDayQuote());
    dest.writeDouble(percent());
    dest.writeDouble(absolute());
    // The null check must come first, because writeDouble unboxes the Double. Example:
    // valueMultiplier null writes only 1, and the reader's ternary yields null without calling
    // readDouble. With 2.5, it writes 0 and then 2.5, and the reader boxes 2.5 back into a Double.
    if (valueMultiplier() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(valueMultiplier());
    }
    if (valueDivider() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(valueDivider());
    }
    dest.writeDouble(bid());
    if (currency() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(currency());
    }
    if (valor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(valor());
    }
    if (exchange() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(exchange());
    }
    if (exchangeFullName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(exchangeFullName());
    }
    // instrumentType, and pushNewsEnabled and tag below, are plain ints and have no null flag.
    dest.writeInt(instrumentType());
    if (maturityDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(maturityDate());
    }
    if (deepLink() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(deepLink());
    }
    if (tkExchangeId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tkExchangeId());
    }
    dest.writeInt(pushNewsEnabled());
    dest.writeInt(tag());
    if (extra() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(extra());
    }
    if (wkn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(wkn());
    }
    if (officialQuoteValue() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(officialQuoteValue());
    }
    if (officialQuoteDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(officialQuoteDate());
    }
    if (officialQuotePercent() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(officialQuotePercent());
    }
    if (officialQuoteAbsolute() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(officialQuoteAbsolute());
    }
    if (contentAdUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(contentAdUrl());
    }
    // The nested Disclaimer writes itself, using its own writeToParcel, with the caller's flags.
    // Parcel records the class name first, which is why the reader passes Disclaimer's class
    // loader to readParcelable. A null disclaimer is stored as a null marker and read back as
    // null.
    dest.writeParcelable(disclaimer(), flags);
    // writeList stores the size and then each element. A null list is written as size -1, and
    // readArrayList turns that back into null. Elements are rebuilt with ChartUrl's class loader.
    dest.writeList(chartUrls());
    if (pushField() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pushField());
    }
    dest.writeInt(preferredBrokerId());
    // The boolean becomes 1 or 0, and the reader tests for 1, so true maps to 1 and back.
    dest.writeInt(limitsEnabled() ? 1 : 0);
    dest.writeInt(tradeState());
    // Dates go through Java serialization after the null flag. The reader casts the result back to
    // Date.
    if (quoteDateRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(quoteDateRaw());
    }
    if (maturityDateRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(maturityDateRaw());
    }
    if (adId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(adId());
    }
    dest.writeInt(parentDerivativeTypeId());
    dest.writeInt(derivativeTypeId());
    dest.writeInt(fundTypeID());
    if (underlyingIsin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(underlyingIsin());
    }
    // This is the last field. The final readDouble in createFromParcel must stay last so that the
    // two sides stay in step.
    dest.writeDouble(absoluteToPreviousQuote());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }
}
