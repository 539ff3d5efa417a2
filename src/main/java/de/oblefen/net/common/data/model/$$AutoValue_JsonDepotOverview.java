/*
 * Holds a depot overview payload as an immutable value: a list of Depot entries, a calculation
 * flag, a signature, a locale and request and response keys. Each accessor is tagged with its JSON
 * key through Gson's @SerializedName. The nested Builder gathers the seven properties, and build()
 * insists only on the two booleans, withCalculation and isNullValueForbidden, so the list and the
 * strings may stay null. toBuilder() seeds a Builder from an existing instance, and equals and
 * hashCode compare all seven values.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_JsonDepotOverview extends JsonDepotOverview {

  /**
   * Stored by reference with no copy, so any later change to the list shows through depots() and
   * changes equals and hashCode.
   */
  private final List<Depot> depots;

  private final boolean withCalculation;

  private final String signature;

  private final String locale;

  private final boolean isNullValueForbidden;

  private final String requestKey;

  private final String responseKey;

  $$AutoValue_JsonDepotOverview(
      List<Depot> depots,
      boolean withCalculation,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    this.depots = depots;
    this.withCalculation = withCalculation;
    this.signature = signature;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
  }

  @SerializedName("Depots")
  @Override
  public List<Depot> depots() {
    return depots;
  }

  @SerializedName("WithCalculation")
  @Override
  public boolean withCalculation() {
    return withCalculation;
  }

  @SerializedName("Signature")
  @Override
  public String signature() {
    return signature;
  }

  @SerializedName("Locale")
  @Override
  public String locale() {
    return locale;
  }

  @SerializedName("IsNullValueForbidden")
  @Override
  public boolean isNullValueForbidden() {
    return isNullValueForbidden;
  }

  @SerializedName("RequestKey")
  @Override
  public String requestKey() {
    return requestKey;
  }

  @SerializedName("ResponseKey")
  @Override
  public String responseKey() {
    return responseKey;
  }

  @Override
  public String toString() {
    return "JsonDepotOverview{"
        + "depots=" + depots + ", "
        + "withCalculation=" + withCalculation + ", "
        + "signature=" + signature + ", "
        + "locale=" + locale + ", "
        + "isNullValueForbidden=" + isNullValueForbidden + ", "
        + "requestKey=" + requestKey + ", "
        + "responseKey=" + responseKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JsonDepotOverview) {
      JsonDepotOverview that = (JsonDepotOverview) o;
      // List.equals compares elements pairwise and in order, so the same depots in a different
      // order do not match; a null list equals only another null.
      return (this.depots == null ? that.depots() == null : this.depots.equals(that.depots()))
          && (this.withCalculation == that.withCalculation())
          && (this.signature == null ? that.signature() == null : this.signature.equals(that.signature()))
          && (this.locale == null ? that.locale() == null : this.locale.equals(that.locale()))
          && (this.isNullValueForbidden == that.isNullValueForbidden())
          && (this.requestKey == null ? that.requestKey() == null : this.requestKey.equals(that.requestKey()))
          && (this.responseKey == null ? that.responseKey() == null : this.responseKey.equals(that.responseKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over the seven properties in equals order;
    // a null property contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (depots == null) ? 0 : depots.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the values Boolean.hashCode returns.
    h$ ^= withCalculation ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (signature == null) ? 0 : signature.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    h$ ^= isNullValueForbidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (requestKey == null) ? 0 : requestKey.hashCode();
    h$ *= 1000003;
    h$ ^= (responseKey == null) ? 0 : responseKey.hashCode();
    return h$;
  }

  @Override
  public JsonDepotOverview.Builder toBuilder() {
    // The new builder holds the very same depots list object as this instance, not a copy of it.
    return new $$AutoValue_JsonDepotOverview.Builder(this);
  }

  static final class Builder extends JsonDepotOverview.Builder {
    private List<Depot> depots;
    /**
     * Boxed so that null marks a flag that has not been set yet, as distinct from false.
     */
    private Boolean withCalculation;
    private String signature;
    private String locale;
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    Builder() {
    }
    private Builder(JsonDepotOverview source) {
      // Assigns the list reference returned by the accessor, so the source and any object built
      // from this builder share one list.
      this.depots = source.depots();
      this.withCalculation = source.withCalculation();
      this.signature = source.signature();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
    }
    @Override
    public JsonDepotOverview.Builder depots(List<Depot> depots) {
      // Replaces the reference only; a null list is accepted and is never checked by build().
      this.depots = depots;
      return this;
    }
    @Override
    public JsonDepotOverview.Builder withCalculation(boolean withCalculation) {
      this.withCalculation = withCalculation;
      return this;
    }
    @Override
    public JsonDepotOverview.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonDepotOverview.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonDepotOverview.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonDepotOverview.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonDepotOverview.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonDepotOverview build() {
      // If neither flag was set, the collected text is " withCalculation isNullValueForbidden" and
      // build() throws with "Missing required properties: withCalculation isNullValueForbidden".
      String missing = "";
      if (this.withCalculation == null) {
        missing += " withCalculation";
      }
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when both boolean flags are non-null; the list, signature, locale and keys
      // pass through as they are, nulls included.
      return new AutoValue_JsonDepotOverview(
          this.depots,
          this.withCalculation,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey);
    }
  }

}
