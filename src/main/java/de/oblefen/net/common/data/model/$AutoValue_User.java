/*
 * Carries a user record as a JSON object with twenty keys: two booleans, two ints, one nullable
 * Integer, fourteen strings and one Date. The values are passed to the superclass constructor in
 * declaration order. GsonTypeAdapter resolves one adapter per value type from the given Gson.
 * write emits every key, Password and the three Brokerage strings included, in a fixed order. read
 * fills locals in any order before constructing an AutoValue_User.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

@SuppressWarnings("all")
abstract class $AutoValue_User extends $$AutoValue_User {

  /**
   * preferredBrokerId is the only boxed number among these parameters, so it alone can carry null.
   * type and userId always hold some int.
   */
  $AutoValue_User(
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
    super(
        isAnonymous,
        type,
        preferredBrokerId,
        userId,
        email,
        password,
        token,
        anonymousToken,
        date,
        message,
        hash,
        signature,
        locale,
        isNullValueForbidden,
        requestKey,
        responseKey,
        dateRaw,
        brokerageSuperSecret,
        brokerageUserIdSecret,
        brokerageUserHash);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<User> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Integer> intAdapter;
    /**
     * This adapter is requested for the same Integer.class as intAdapter. It is used only for the
     * nullable preferredBrokerId, while intAdapter's results are unboxed into the int fields.
     */
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Date> dateAdapter;

    public GsonTypeAdapter(Gson gson) {
      booleanAdapter = gson.getAdapter(Boolean.class);
      intAdapter = gson.getAdapter(Integer.class);
      integerAdapter = gson.getAdapter(Integer.class);
      stringAdapter = gson.getAdapter(String.class);
      // The JSON form of DateRaw depends on the Date adapter of the given Gson, for example any
      // date format set on its GsonBuilder. This class fixes no format itself.
      dateAdapter = gson.getAdapter(Date.class);
    }

    @Override public void write(JsonWriter jsonWriter, User object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("IsAnonymous");
      booleanAdapter.write(jsonWriter, object.isAnonymous());
      jsonWriter.name("Type");
      intAdapter.write(jsonWriter, object.type());
      jsonWriter.name("PreferredBrokerId");
      integerAdapter.write(jsonWriter, object.preferredBrokerId());
      jsonWriter.name("UserID");
      intAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("EMail");
      stringAdapter.write(jsonWriter, object.email());
      jsonWriter.name("Password");
      stringAdapter.write(jsonWriter, object.password());
      jsonWriter.name("Token");
      stringAdapter.write(jsonWriter, object.token());
      jsonWriter.name("AnonymousToken");
      stringAdapter.write(jsonWriter, object.anonymousToken());
      // Date is written as a plain string, separately from DateRaw. The two values are never
      // derived from one another here.
      jsonWriter.name("Date");
      stringAdapter.write(jsonWriter, object.date());
      jsonWriter.name("Message");
      stringAdapter.write(jsonWriter, object.message());
      jsonWriter.name("Hash");
      stringAdapter.write(jsonWriter, object.hash());
      jsonWriter.name("Signature");
      stringAdapter.write(jsonWriter, object.signature());
      jsonWriter.name("Locale");
      stringAdapter.write(jsonWriter, object.locale());
      jsonWriter.name("IsNullValueForbidden");
      booleanAdapter.write(jsonWriter, object.isNullValueForbidden());
      jsonWriter.name("RequestKey");
      stringAdapter.write(jsonWriter, object.requestKey());
      jsonWriter.name("ResponseKey");
      stringAdapter.write(jsonWriter, object.responseKey());
      jsonWriter.name("DateRaw");
      dateAdapter.write(jsonWriter, object.dateRaw());
      jsonWriter.name("BrokerageSuperSecret");
      stringAdapter.write(jsonWriter, object.brokerageSuperSecret());
      jsonWriter.name("BrokerageUserIdSecret");
      stringAdapter.write(jsonWriter, object.brokerageUserIdSecret());
      jsonWriter.name("BrokerageUserHash");
      stringAdapter.write(jsonWriter, object.brokerageUserHash());
      jsonWriter.endObject();
    }

    @Override public User read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Reference locals start as null, and the primitives start at 0 or false. A JSON object
      // holding only {"EMail":"x"} therefore yields isAnonymous false, type 0, userId 0,
      // preferredBrokerId null and email "x".
      Integer readPreferredBrokerId0 = null;
      String readEmail1 = null;
      String readPassword2 = null;
      String readToken3 = null;
      String readAnonymousToken4 = null;
      String readDate5 = null;
      String readMessage6 = null;
      String readHash7 = null;
      String readSignature8 = null;
      String readLocale9 = null;
      String readRequestKey10 = null;
      String readResponseKey11 = null;
      Date readDateRaw12 = null;
      String readBrokerageSuperSecret13 = null;
      String readBrokerageUserIdSecret14 = null;
      String readBrokerageUserHash15 = null;
      boolean readIsAnonymous16 = false;
      int readType17 = 0;
      int readUserId18 = 0;
      boolean readIsNullValueForbidden19 = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored before the switch. This lets PreferredBrokerId stay
        // null, and it keeps a null from reaching the boolean and int locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "IsAnonymous": {
            readIsAnonymous16 = booleanAdapter.read(jsonReader);
            break;
          }
          case "Type": {
            readType17 = intAdapter.read(jsonReader);
            break;
          }
          case "PreferredBrokerId": {
            readPreferredBrokerId0 = integerAdapter.read(jsonReader);
            break;
          }
          // Matching is exact: "UserID" and "EMail" keep their upper-case letters. A payload
          // spelling "UserId" would be skipped and would leave userId at 0.
          case "UserID": {
            readUserId18 = intAdapter.read(jsonReader);
            break;
          }
          case "EMail": {
            readEmail1 = stringAdapter.read(jsonReader);
            break;
          }
          case "Password": {
            readPassword2 = stringAdapter.read(jsonReader);
            break;
          }
          case "Token": {
            readToken3 = stringAdapter.read(jsonReader);
            break;
          }
          case "AnonymousToken": {
            readAnonymousToken4 = stringAdapter.read(jsonReader);
            break;
          }
          case "Date": {
            readDate5 = stringAdapter.read(jsonReader);
            break;
          }
          case "Message": {
            readMessage6 = stringAdapter.read(jsonReader);
            break;
          }
          case "Hash": {
            readHash7 = stringAdapter.read(jsonReader);
            break;
          }
          case "Signature": {
            readSignature8 = stringAdapter.read(jsonReader);
            break;
          }
          case "Locale": {
            readLocale9 = stringAdapter.read(jsonReader);
            break;
          }
          case "IsNullValueForbidden": {
            readIsNullValueForbidden19 = booleanAdapter.read(jsonReader);
            break;
          }
          case "RequestKey": {
            readRequestKey10 = stringAdapter.read(jsonReader);
            break;
          }
          case "ResponseKey": {
            readResponseKey11 = stringAdapter.read(jsonReader);
            break;
          }
          case "DateRaw": {
            readDateRaw12 = dateAdapter.read(jsonReader);
            break;
          }
          case "BrokerageSuperSecret": {
            readBrokerageSuperSecret13 = stringAdapter.read(jsonReader);
            break;
          }
          case "BrokerageUserIdSecret": {
            readBrokerageUserIdSecret14 = stringAdapter.read(jsonReader);
            break;
          }
          case "BrokerageUserHash": {
            readBrokerageUserHash15 = stringAdapter.read(jsonReader);
            break;
          }
          // Any key not listed above is skipped together with its value, so extra fields in the
          // object do not stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The twenty arguments must follow the constructor's order. Many Strings sit next to each
      // other, such as Token and AnonymousToken, so a swap would compile but exchange their
      // values.
      return new AutoValue_User(
          readIsAnonymous16,
          readType17,
          readPreferredBrokerId0,
          readUserId18,
          readEmail1,
          readPassword2,
          readToken3,
          readAnonymousToken4,
          readDate5,
          readMessage6,
          readHash7,
          readSignature8,
          readLocale9,
          readIsNullValueForbidden19,
          readRequestKey10,
          readResponseKey11,
          readDateRaw12,
          readBrokerageSuperSecret13,
          readBrokerageUserIdSecret14,
          readBrokerageUserHash15);
    }
  }

}
