/*
 * Holds an immutable group of top rankings with a key and two int values, ident and offset. It
 * gives them value semantics through equals, hashCode and toString over all four. Its Builder
 * starts empty or from an existing group via toBuilder. In build it requires ident and offset to
 * have been set, then passes the values to AutoValue_JsonTopRankingGroup.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_JsonTopRankingGroup extends JsonTopRankingGroup {

    private final List<TopRankingGroupItem> topRankings;
    private final String key;
    private final int ident;
    private final int offset;

    /**
     * No null checks: topRankings and key may be null, and the list is stored by reference, not
     * copied.
     */
    $$AutoValue_JsonTopRankingGroup(
            List<TopRankingGroupItem> topRankings,
            String key,
            int ident,
            int offset) {
        this.topRankings = topRankings;
        this.key = key;
        this.ident = ident;
        this.offset = offset;
    }

    @SerializedName("TopRankings")
    @Override
    public List<TopRankingGroupItem> topRankings() {
        return topRankings;
    }

    @SerializedName("Key")
    @Override
    public String key() {
        return key;
    }

    @SerializedName("Ident")
    @Override
    public int ident() {
        return ident;
    }

    @SerializedName("Offset")
    @Override
    public int offset() {
        return offset;
    }

    @Override
    public String toString() {
        return "JsonTopRankingGroup{"
                + "topRankings=" + topRankings + ", "
                + "key=" + key + ", "
                + "ident=" + ident + ", "
                + "offset=" + offset
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JsonTopRankingGroup) {
            JsonTopRankingGroup that = (JsonTopRankingGroup) o;
            // The other group is read through its accessors: the list and key compare null-safely
            // with equals, the two ints with ==.
            return ((this.topRankings == null) ? (that.topRankings() == null) : this.topRankings.equals(that.topRankings()))
                    && ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()))
                    && (this.ident == that.ident())
                    && (this.offset == that.offset());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same fold in field order: multiply by 1000003, then XOR in each value. A null list or
        // key adds 0, and ident and offset are XORed in as their raw int values.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.topRankings == null) ? 0 : this.topRankings.hashCode();
        h$ *= 1000003;
        h$ ^= (this.key == null) ? 0 : this.key.hashCode();
        h$ *= 1000003;
        h$ ^= this.ident;
        h$ *= 1000003;
        h$ ^= this.offset;
        return h$;
    }

    @Override
    public JsonTopRankingGroup.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends JsonTopRankingGroup.Builder {
        private List<TopRankingGroupItem> topRankings;
        private String key;
        /**
         * ident and offset are boxed so build can tell an unset value from 0.
         */
        private Integer ident;
        private Integer offset;
        Builder() {
        }
        /**
         * Copying from an existing group fills both boxed fields, so build after toBuilder never
         * fails the required checks.
         */
        private Builder(JsonTopRankingGroup source) {
            this.topRankings = source.topRankings();
            this.key = source.key();
            this.ident = source.ident();
            this.offset = source.offset();
        }
        @Override
        public JsonTopRankingGroup.Builder topRankings(List<TopRankingGroupItem> topRankings) {
            this.topRankings = topRankings;
            return this;
        }
        @Override
        public JsonTopRankingGroup.Builder key(String key) {
            this.key = key;
            return this;
        }
        @Override
        public JsonTopRankingGroup.Builder ident(int ident) {
            this.ident = ident;
            return this;
        }
        @Override
        public JsonTopRankingGroup.Builder offset(int offset) {
            this.offset = offset;
            return this;
        }
        @Override
        public JsonTopRankingGroup build() {
            // A builder given only ident throws "Missing required properties: offset". Given
            // neither, the message reads "Missing required properties: ident offset", in the order
            // the checks run.
            String missing = "";
            if (this.ident == null) {
                missing += " ident";
            }
            if (this.offset == null) {
                missing += " offset";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing ident and offset cannot throw here since null was rejected above. Builder
            // state is left as is, so build may be called again.
            return new AutoValue_JsonTopRankingGroup(
                    this.topRankings,
                    this.key,
                    this.ident,
                    this.offset);
        }
    }

}
