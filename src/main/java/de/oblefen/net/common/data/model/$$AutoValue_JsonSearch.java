/*
 * Holds an immutable search result of seven values: the term, the list of instrument groups, and
 * five request or response values. It gives them value semantics through equals, hashCode and
 * toString over all seven. The nested Builder gathers values from scratch or from an existing
 * JsonSearch via toBuilder. Its build method requires only isNullValueForbidden before passing
 * everything to AutoValue_JsonSearch.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_JsonSearch extends JsonSearch {

  private final String term;
  private final List<InstrumentGroup> results;
  private final String signature;
  private final String locale;
  private final boolean isNullValueForbidden;
  private final String requestKey;
  private final String responseKey;

  /**
   * Stores every argument as given with no null checks; the results list is kept by reference, not
   * copied.
   */
  $$AutoValue_JsonSearch(
      String term,
      List<InstrumentGroup> results,
      String signature,
      String locale,
      boolean isNullValueForbidden,
      String requestKey,
      String responseKey) {
    this.term = term;
    this.results = results;
    this.signature = signature;
    this.locale = locale;
    this.isNullValueForbidden = isNullValueForbidden;
    this.requestKey = requestKey;
    this.responseKey = responseKey;
  }

  @SerializedName("Term")
  @Override
  public String term() {
    return term;
  }

  @SerializedName("Results")
  @Override
  public List<InstrumentGroup> results() {
    return results;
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
    // Prints the seven fields in declaration order; a null term appears as term=null.
    return "JsonSearch{"
        + "term=" + term + ", "
        + "results=" + results + ", "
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
    // Reads the other object through its accessors, so any JsonSearch implementation with matching
    // values is equal.
    if (o instanceof JsonSearch) {
      JsonSearch that = (JsonSearch) o;
      // Only isNullValueForbidden is compared with ==. The rest are null-safe equals calls, so
      // results lists compare element by element through List.equals.
      return ((this.term == null) ? (that.term() == null) : this.term.equals(that.term()))
          && ((this.results == null) ? (that.results() == null) : this.results.equals(that.results()))
          && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
          && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
          && (this.isNullValueForbidden == that.isNullValueForbidden())
          && ((this.requestKey == null) ? (that.requestKey() == null) : this.requestKey.equals(that.requestKey()))
          && ((this.responseKey == null) ? (that.responseKey() == null) : this.responseKey.equals(that.responseKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the other models: multiply by 1000003, then XOR the next field's hash, using 0
    // for null and 1231 or 1237 for the boolean. Field order matters, so swapping the term and
    // signature values changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (this.term == null) ? 0 : this.term.hashCode();
    h$ *= 1000003;
    h$ ^= (this.results == null) ? 0 : this.results.hashCode();
    h$ *= 1000003;
    h$ ^= (this.signature == null) ? 0 : this.signature.hashCode();
    h$ *= 1000003;
    h$ ^= (this.locale == null) ? 0 : this.locale.hashCode();
    h$ *= 1000003;
    h$ ^= this.isNullValueForbidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (this.requestKey == null) ? 0 : this.requestKey.hashCode();
    h$ *= 1000003;
    h$ ^= (this.responseKey == null) ? 0 : this.responseKey.hashCode();
    return h$;
  }

  @Override
  public JsonSearch.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * isNullValueForbidden is held as Boolean so that build can detect a builder that never set it.
   */
  static final class Builder extends JsonSearch.Builder {
    private String term;
    private List<InstrumentGroup> results;
    private String signature;
    private String locale;
    private Boolean isNullValueForbidden;
    private String requestKey;
    private String responseKey;
    Builder() {
    }
    /**
     * Copying from an existing JsonSearch always fills isNullValueForbidden, so build on such a
     * builder never throws.
     */
    private Builder(JsonSearch source) {
      this.term = source.term();
      this.results = source.results();
      this.signature = source.signature();
      this.locale = source.locale();
      this.isNullValueForbidden = source.isNullValueForbidden();
      this.requestKey = source.requestKey();
      this.responseKey = source.responseKey();
    }
    @Override
    public JsonSearch.Builder term(String term) {
      this.term = term;
      return this;
    }
    @Override
    public JsonSearch.Builder results(List<InstrumentGroup> results) {
      this.results = results;
      return this;
    }
    @Override
    public JsonSearch.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public JsonSearch.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public JsonSearch.Builder isNullValueForbidden(boolean isNullValueForbidden) {
      this.isNullValueForbidden = isNullValueForbidden;
      return this;
    }
    @Override
    public JsonSearch.Builder requestKey(String requestKey) {
      this.requestKey = requestKey;
      return this;
    }
    @Override
    public JsonSearch.Builder responseKey(String responseKey) {
      this.responseKey = responseKey;
      return this;
    }
    @Override
    public JsonSearch build() {
      // Only isNullValueForbidden is required. A new Builder with just term set fails with
      // "Missing required properties: isNullValueForbidden", while term, results and the strings
      // may all stay null.
      String missing = "";
      if (this.isNullValueForbidden == null) {
        missing += " isNullValueForbidden";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing isNullValueForbidden is safe here because the check above already rejected null;
      // the builder is left unchanged, so build may run again.
      return new AutoValue_JsonSearch(
          this.term,
          this.results,
          this.signature,
          this.locale,
          this.isNullValueForbidden,
          this.requestKey,
          this.responseKey);
    }
  }

}
