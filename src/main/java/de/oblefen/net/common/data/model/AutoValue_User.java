/*
 * Carries a user record across an Android Parcel in both directions. writeToParcel writes the
 * twenty fields in constructor order, and CREATOR.createFromParcel reads them back in that order
 * straight into the constructor, so the two must be edited together. Booleans go out as 1 or 0.
 * The nullable Integer broker id, every String and the Date each sit behind an int marker that is
 * 0 when a value follows and 1 for null. The Date travels through Java serialization.
 */
package de.oblefen.net.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_User extends $AutoValue_User {

  public static final Parcelable.Creator<AutoValue_User> CREATOR = new Parcelable.Creator<AutoValue_User>() {
    @Override
    public AutoValue_User createFromParcel(Parcel in) {
      // Arguments evaluate left to right, so the reads follow the write order: isAnonymous, type,
      // then the broker id marker. For preferredBrokerId the conditional mixes int and null, so
      // its type is Integer: marker 0 reads and boxes the id, and marker 1 gives null.
      return new AutoValue_User(
          in.readInt() == 1,
          in.readInt(),
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_User[] newArray(int size) {
      return new AutoValue_User[size];
    }
  };

  /**
   * The String date and the Date dateRaw are separate values and are parceled separately, the
   * first as text and the second serialized.
   */
  AutoValue_User(
      boolean isAnonymous,
      int type,
      Integer preferredBrokerId,
      int userId,
      String email,
      String password,
      String token,
      String anonymousToken,
      String date,
      String message,
      String hash,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey,
      Date dateRaw,
      String brokerageSuperSecret,
      String brokerageUserIdSecret,
      String brokerageUserHash) {
    super(isAnonymous, type, preferredBrokerId, userId, email, password, token, anonymousToken, date, message, hash, signature, locale, isNullValueForbidden, requestKey, responseKey, dateRaw, brokerageSuperSecret, brokerageUserIdSecret, brokerageUserHash);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // isAnonymous leads the layout as 1 or 0, and the reader maps exactly 1 to true.
    dest.writeInt(isAnonymous() ? 1 : 0);
    dest.writeInt(type());
    // preferredBrokerId is a boxed Integer, and checking for null before writeInt avoids unboxing
    // null, which would throw NullPointerException. A value of 7 writes 0 and then 7; null writes
    // just 1.
    if (preferredBrokerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(preferredBrokerId());
    }
    dest.writeInt(userId());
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
    if (signature() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(signature());
    }
    if (locale() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(locale());
    }
    dest.writeInt(isNullValueForbidden() ? 1 : 0);
    if (requestKey() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(requestKey());
    }
    if (responseKey() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(responseKey());
    }
    if (dateRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // dateRaw is the only Date here and goes through writeSerializable; the reader casts it back
      // after seeing marker 0.
      dest.writeSerializable(dateRaw());
    }
    if (brokerageSuperSecret() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(brokerageSuperSecret());
    }
    if (brokerageUserIdSecret() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(brokerageUserIdSecret());
    }
    if (brokerageUserHash() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(brokerageUserHash());
    }
  }

  @Override
  public int describeContents() {
    // Returning 0 states that no file descriptors are part of the parcel.
    return 0;
  }
}
