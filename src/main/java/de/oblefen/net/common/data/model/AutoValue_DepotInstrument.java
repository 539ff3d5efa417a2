/*
 * Turns a depot position record into an Android Parcel and back again. writeToParcel writes the
 * fields in constructor order: ints, flagged strings, a block of bare doubles, flagged optional
 * values, booleans as 1 or 0, serialized Dates and a trailing long. CREATOR reads exactly that
 * sequence and passes it to the package-private constructor, which hands it to the superclass.
 * Since a Parcel holds no field names, the positions alone tie the writer to the reader. Both must
 * change together.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_DepotInstrument extends $AutoValue_DepotInstrument {

  /**
   * Android finds this public static CREATOR by name when it unparcels an instance. newArray only
   * allocates an empty typed array.
   */
  public static final Parcelable.Creator<AutoValue_DepotInstrument> CREATOR = new Parcelable.Creator<AutoValue_DepotInstrument>() {
    @Override
    public AutoValue_DepotInstrument createFromParcel(Parcel in) {
      // Reads rely on Java's left-to-right argument evaluation. Example: the three leading readInt
      // calls fill id, depotInstrumentId and type, and the next int is the null flag for name. Any
      // mismatch with writeToParcel shifts every field after it.
      return new AutoValue_DepotInstrument(
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readLong());
    }

    @Override
    public AutoValue_DepotInstrument[] newArray(int size) {
      return new AutoValue_DepotInstrument[size];
    }
  };

  AutoValue_DepotInstrument(
      int id,
      int depotInstrumentId,
      int type,
      String name,
      String wkn,
      String isin,
      String amount,
      double amountRaw,
      double quote,
      double buyingPrice,
      double buyingPriceOriginal,
      double worth,
      double worthToday,
      double worthAll,
      double todayPercent,
      double todayAbsolute,
      double allPercent,
      double allAbsolute,
      String currency,
      String exchangeSymbol,
      String buyingDate,
      String pushIdentifier,
      Double previousDayQuote,
      boolean limitsEnabled,
      Date buyingDateRaw,
      boolean notificationsEnabled,
      boolean inactive,
      int parentDerivativeTypeId,
      int derivativeTypeId,
      int fundTypeID,
      Date derivativeMaturityDateRaw,
      long depotId) {
    super(id, depotInstrumentId, type, name, wkn, isin, amount, amountRaw, quote, buyingPrice, buyingPriceOriginal, worth, worthToday, worthAll, todayPercent, todayAbsolute, allPercent, allAbsolute, currency, exchangeSymbol, buyingDate, pushIdentifier, previousDayQuote, limitsEnabled, buyingDateRaw, notificationsEnabled, inactive, parentDerivativeTypeId, derivativeTypeId, fundTypeID, derivativeMaturityDateRaw, depotId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // These three ints are written bare, without flags, matching the three plain readInt calls
    // that open the reader.
    dest.writeInt(id());
    dest.writeInt(depotInstrumentId());
    dest.writeInt(type());
    // For a nullable string, 1 alone means null, and 0 is followed by readString. The reader
    // treats any value other than 0 as null and skips the string.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (wkn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(wkn());
    }
    if (isin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(isin());
    }
    if (amount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(amount());
    }
    // These eleven primitive doubles, from amountRaw to allAbsolute, have no flags. The reader has
    // exactly eleven matching readDouble calls.
    dest.writeDouble(amountRaw());
    dest.writeDouble(quote());
    dest.writeDouble(buyingPrice());
    dest.writeDouble(buyingPriceOriginal());
    dest.writeDouble(worth());
    dest.writeDouble(worthToday());
    dest.writeDouble(worthAll());
    dest.writeDouble(todayPercent());
    dest.writeDouble(todayAbsolute());
    dest.writeDouble(allPercent());
    dest.writeDouble(allAbsolute());
    if (currency() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(currency());
    }
    if (exchangeSymbol() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(exchangeSymbol());
    }
    if (buyingDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(buyingDate());
    }
    if (pushIdentifier() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pushIdentifier());
    }
    // previousDayQuote is a boxed Double, so it is flagged. Testing for null before writeDouble
    // avoids unboxing null. A missing quote is read back as null, not 0.0.
    if (previousDayQuote() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(previousDayQuote());
    }
    // Booleans are stored as 1 or 0 and read back with a test for 1.
    dest.writeInt(limitsEnabled() ? 1 : 0);
    // The Date travels through Java serialization after the 0 flag. A null date writes only 1.
    if (buyingDateRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(buyingDateRaw());
    }
    dest.writeInt(notificationsEnabled() ? 1 : 0);
    dest.writeInt(inactive() ? 1 : 0);
    dest.writeInt(parentDerivativeTypeId());
    dest.writeInt(derivativeTypeId());
    dest.writeInt(fundTypeID());
    if (derivativeMaturityDateRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(derivativeMaturityDateRaw());
    }
    // depotId is a long, so it is written with writeLong and read last with readLong. Using an int
    // here would misalign the last four bytes.
    dest.writeLong(depotId());
  }

  @Override
  public int describeContents() {
    // There are no file descriptors in the stream, so this returns 0.
    return 0;
  }
}
