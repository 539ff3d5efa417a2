/*
 * Flattens a depot order into an Android Parcel and rebuilds it from one, so the value can travel
 * in intents and bundles. writeToParcel writes the two ids and three doubles first, then every
 * other field in constructor order. CREATOR.createFromParcel reads them back in exactly that
 * order, straight into the constructor arguments. A nullable String goes out as an int marker, 0
 * followed by the string or 1 alone for null, and a boolean goes out as 1 or 0. The two sequences
 * share nothing but this byte layout, so adding, removing or reordering a field means changing
 * both in step.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JsonDepotOrder extends $AutoValue_JsonDepotOrder {

  /**
   * Parcelable requires this public static CREATOR field; the framework looks it up by name when
   * it unparcels the class.
   */
  public static final Parcelable.Creator<AutoValue_JsonDepotOrder> CREATOR = new Parcelable.Creator<AutoValue_JsonDepotOrder>() {
    @Override
    public AutoValue_JsonDepotOrder createFromParcel(Parcel in) {
      // Java evaluates constructor arguments left to right, so each read consumes the next value
      // in the order writeToParcel wrote it. For a string the marker is read first: with 0 the
      // string follows, and with 1 nothing follows, so the argument is null and the next field's
      // bytes are left untouched.
      return new AutoValue_JsonDepotOrder(
          in.readInt(),
          in.readInt(),
          in.readDouble(),
          in.readDouble(),
          in.readDouble(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_JsonDepotOrder[] newArray(int size) {
      return new AutoValue_JsonDepotOrder[size];
    }
  };

  AutoValue_JsonDepotOrder(
      int depotId,
      int depotInstrumentId,
      double price,
      double orderQuote,
      double quantity,
      String orderDate,
      String exchangeSymbol,
      String instrumentIsin,
      int instrumentType,
      String orderType,
      boolean isSuccess,
      String instrumentName,
      String email,
      String password,
      String token,
      String anonymousToken,
      String date,
      String message,
      String hash,
      boolean isNullValueForbidden,
      String depotUserId) {
    super(depotId, depotInstrumentId, price, orderQuote, quantity, orderDate, exchangeSymbol, instrumentIsin, instrumentType, orderType, isSuccess, instrumentName, email, password, token, anonymousToken, date, message, hash, isNullValueForbidden, depotUserId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(depotId());
    dest.writeInt(depotInstrumentId());
    dest.writeDouble(price());
    dest.writeDouble(orderQuote());
    dest.writeDouble(quantity());
    // For an orderDate of "x" this writes 0 and then "x"; for null it writes only 1, which the
    // reader's == 0 test turns back into null.
    if (orderDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(orderDate());
    }
    if (exchangeSymbol() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(exchangeSymbol());
    }
    if (instrumentIsin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(instrumentIsin());
    }
    dest.writeInt(instrumentType());
    if (orderType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(orderType());
    }
    // A boolean takes one int, and the reader treats exactly 1 as true, so any other stored value
    // would read as false.
    dest.writeInt(isSuccess() ? 1 : 0);
    if (instrumentName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(instrumentName());
    }
    if (email() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(email());
    }
    if (password() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(password());
    }
    if (token() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(token());
    }
    if (anonymousToken() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(anonymousToken());
    }
    if (date() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(date());
    }
    if (message() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(message());
    }
    if (hash() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(hash());
    }
    dest.writeInt(isNullValueForbidden() ? 1 : 0);
    if (depotUserId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(depotUserId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
