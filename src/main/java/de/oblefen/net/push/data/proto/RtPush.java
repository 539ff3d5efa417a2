/*
 * Defines a Wire protobuf message carrying a required Room string and sixteen optional price,
 * size, timestamp, exchange-rate and generic numeric values under field tags 1 to 17. Messages are
 * made through the nested Builder, whose build refuses a missing Room, and are serialized and
 * parsed by the private adapter exposed as ADAPTER. Encoding writes Room first, then each non-null
 * optional field in tag order, then any unknown fields kept from decoding. Decoding fills a
 * Builder tag by tag and finishes with build. newBuilder turns a message back into a Builder so a
 * changed copy can be made, and redact uses it to drop unknown fields.
 */
package de.oblefen.net.push.data.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import okio.ByteString;
import app.proto.ProtoUtil;

import java.io.IOException;

/**
 * Protobuf push message.
 */
public final class RtPush extends Message<RtPush, RtPush.Builder> {
    /**
     * Shared adapter for every instance; each constructor call hands it to Message through super,
     * and decode and encode below are reached through it.
     */
    public static final ProtoAdapter<RtPush> ADAPTER = new ProtoAdapter_RtPush();

    private static final long serialVersionUID = 0L;

    /**
     * Zero-valued defaults, one per field; build passes the builder's values through as they are,
     * so a field left unset stays null on the message rather than taking these values.
     */
    public static final String DEFAULT_ROOM = "";

    public static final Float DEFAULT_ASK = 0.0f;

    public static final Long DEFAULT_ASKSIZE = 0L;

    public static final Long DEFAULT_ASKTIMESTAMP = 0L;

    public static final Float DEFAULT_BID = 0.0f;

    public static final Long DEFAULT_BIDSIZE = 0L;

    public static final Long DEFAULT_BIDTIMESTAMP = 0L;

    public static final Long DEFAULT_TIMESTAMP = 0L;

    public static final Float DEFAULT_CURRENCYRATE = 0.0f;

    public static final Long DEFAULT_CURRENCYTIMESTAMP = 0L;

    public static final Float DEFAULT_FLOAT1 = 0.0f;

    public static final Float DEFAULT_FLOAT2 = 0.0f;

    public static final Long DEFAULT_LONG1 = 0L;

    public static final Long DEFAULT_LONG2 = 0L;

    public static final Float DEFAULT_MID = 0.0f;

    public static final Long DEFAULT_MIDSIZE = 0L;

    public static final Long DEFAULT_MIDTIMESTAMP = 0L;

    /**
     * Room (required)
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public String Room;

    /**
     * 	Ask price
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float Ask;

    /**
     *	Ask size
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long AskSize;

    /**
     *	Timestamp of the ask price
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long AskTimestamp;

    /**
     *	Bid price
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float Bid;

    /**
     *	Bid size
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long BidSize;

    /**
     * Timestamp of the bid price
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long BidTimestamp;

    /**
     * 	Timestamp
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long Timestamp;

    /**
     *	Exchange rate
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float CurrencyRate;

    /**
     * Exchange rate timestamp
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long CurrencyTimestamp;

    /**
     * Generic property of type Float.
     */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float float1;

    /**
     * Generic property of type Float.
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float float2;

    /**
     * Generic property of type Long.
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long long1;

    /**
     * Generic property of type Long.
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long long2;

    /**
     *	Mid-Price
     */
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float Mid;

    /**
     *	Mid-Price size
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long MidSize;

    /**
     *	Timestamp Mid-price
     */
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long MidTimestamp;

    /**
     * Convenience constructor for messages with no unknown fields; it delegates with
     * ByteString.EMPTY, so unknownFields() is empty and adds nothing to size, equality or
     * encoding.
     */
    public RtPush(String Room, Float Ask, Long AskSize, Long AskTimestamp, Float Bid, Long BidSize,
            Long BidTimestamp, Long Timestamp, Float CurrencyRate, Long CurrencyTimestamp, Float float1,
            Float float2, Long long1, Long long2, Float Mid, Long MidSize, Long MidTimestamp) {
        this(Room, Ask, AskSize, AskTimestamp, Bid, BidSize, BidTimestamp, Timestamp, CurrencyRate,
                CurrencyTimestamp, float1, float2, long1, long2, Mid, MidSize, MidTimestamp, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build; it stores each argument as given, and the Room check
     * lives in build, not here.
     */
    public RtPush(String Room, Float Ask, Long AskSize, Long AskTimestamp, Float Bid, Long BidSize,
            Long BidTimestamp, Long Timestamp, Float CurrencyRate, Long CurrencyTimestamp, Float float1,
            Float float2, Long long1, Long long2, Float Mid, Long MidSize, Long MidTimestamp,
            ByteString unknownFields) {
        // Hands the adapter and the unknown bytes to Message, which keeps them for unknownFields()
        // and for serialization through the message.
        super(ADAPTER, unknownFields);
        this.Room = Room;
        this.Ask = Ask;
        this.AskSize = AskSize;
        this.AskTimestamp = AskTimestamp;
        this.Bid = Bid;
        this.BidSize = BidSize;
        this.BidTimestamp = BidTimestamp;
        this.Timestamp = Timestamp;
        this.CurrencyRate = CurrencyRate;
        this.CurrencyTimestamp = CurrencyTimestamp;
        this.float1 = float1;
        this.float2 = float2;
        this.long1 = long1;
        this.long2 = long2;
        this.Mid = Mid;
        this.MidSize = MidSize;
        this.MidTimestamp = MidTimestamp;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field, so calling build on the result without changes yields a message
        // equal to this one.
        Builder builder = new Builder();
        builder.Room = Room;
        builder.Ask = Ask;
        builder.AskSize = AskSize;
        builder.AskTimestamp = AskTimestamp;
        builder.Bid = Bid;
        builder.BidSize = BidSize;
        builder.BidTimestamp = BidTimestamp;
        builder.Timestamp = Timestamp;
        builder.CurrencyRate = CurrencyRate;
        builder.CurrencyTimestamp = CurrencyTimestamp;
        builder.float1 = float1;
        builder.float2 = float2;
        builder.long1 = long1;
        builder.long2 = long2;
        builder.Mid = Mid;
        builder.MidSize = MidSize;
        builder.MidTimestamp = MidTimestamp;
        // Without this, a copy made through the builder would lose fields whose tags this class
        // does not handle and would then compare unequal to the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut, then type check; the instanceof test also returns false for null.
        if (other == this) {return true;}
        if (!(other instanceof RtPush)) {return false;}
        RtPush o = (RtPush) other;
        // Unknown fields are compared first, so two messages with equal known values but different
        // retained unknown bytes are unequal; Room is compared with equals directly while the
        // optional fields, which may be null, go through ProtoUtil.valuesEqual.
        return unknownFields().equals(o.unknownFields())
            && Room.equals(o.Room)
            && ProtoUtil.valuesEqual(Ask, o.Ask)
            && ProtoUtil.valuesEqual(AskSize, o.AskSize)
            && ProtoUtil.valuesEqual(AskTimestamp, o.AskTimestamp)
            && ProtoUtil.valuesEqual(Bid, o.Bid)
            && ProtoUtil.valuesEqual(BidSize, o.BidSize)
            && ProtoUtil.valuesEqual(BidTimestamp, o.BidTimestamp)
            && ProtoUtil.valuesEqual(Timestamp, o.Timestamp)
            && ProtoUtil.valuesEqual(CurrencyRate, o.CurrencyRate)
            && ProtoUtil.valuesEqual(CurrencyTimestamp, o.CurrencyTimestamp)
            && ProtoUtil.valuesEqual(float1, o.float1)
            && ProtoUtil.valuesEqual(float2, o.float2)
            && ProtoUtil.valuesEqual(long1, o.long1)
            && ProtoUtil.valuesEqual(long2, o.long2)
            && ProtoUtil.valuesEqual(Mid, o.Mid)
            && ProtoUtil.valuesEqual(MidSize, o.MidSize)
            && ProtoUtil.valuesEqual(MidTimestamp, o.MidTimestamp);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the hashCode field inherited from Message, with 0 meaning not yet
        // computed; a result that is itself 0 is therefore worked out again on each call.
        int result = hashCode;
        if (result == 0) {
            // Starts from the unknown fields and folds in each field in tag order by multiplying
            // by 37 and adding its hash, for example h*37+r after Room when the unknown fields
            // hash to h and Room to r; int overflow simply wraps around.
            result = unknownFields().hashCode();
            result = result * 37 + Room.hashCode();
            // A null optional field contributes 0, so it hashes the same as a field whose own hash
            // is 0.
            result = result * 37 + (Ask != null ? Ask.hashCode() : 0);
            result = result * 37 + (AskSize != null ? AskSize.hashCode() : 0);
            result = result * 37 + (AskTimestamp != null ? AskTimestamp.hashCode() : 0);
            result = result * 37 + (Bid != null ? Bid.hashCode() : 0);
            result = result * 37 + (BidSize != null ? BidSize.hashCode() : 0);
            result = result * 37 + (BidTimestamp != null ? BidTimestamp.hashCode() : 0);
            result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
            result = result * 37 + (CurrencyRate != null ? CurrencyRate.hashCode() : 0);
            result = result * 37 + (CurrencyTimestamp != null ? CurrencyTimestamp.hashCode() : 0);
            result = result * 37 + (float1 != null ? float1.hashCode() : 0);
            result = result * 37 + (float2 != null ? float2.hashCode() : 0);
            result = result * 37 + (long1 != null ? long1.hashCode() : 0);
            result = result * 37 + (long2 != null ? long2.hashCode() : 0);
            result = result * 37 + (Mid != null ? Mid.hashCode() : 0);
            result = result * 37 + (MidSize != null ? MidSize.hashCode() : 0);
            result = result * 37 + (MidTimestamp != null ? MidTimestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every part is written with a leading comma and space; Room is always appended first, so
        // the buffer always starts with ", " for the final replace to swap out.
        StringBuilder builder = new StringBuilder();
        builder.append(", Room=").append(Room);
        // Null optional fields are left out entirely, so the text shows only values that were set.
        if (Ask != null) {builder.append(", Ask=").append(Ask);}
        if (AskSize != null) {builder.append(", AskSize=").append(AskSize);}
        if (AskTimestamp != null) {
            builder.append(", AskTimestamp=").append(AskTimestamp);
        }
        if (Bid != null) {builder.append(", Bid=").append(Bid);}
        if (BidSize != null) {builder.append(", BidSize=").append(BidSize);}
        if (BidTimestamp != null) {
            builder.append(", BidTimestamp=").append(BidTimestamp);
        }
        if (Timestamp != null) {builder.append(", Timestamp=").append(Timestamp);}
        if (CurrencyRate != null) {
            builder.append(", CurrencyRate=").append(CurrencyRate);
        }
        if (CurrencyTimestamp != null) {
            builder.append(", CurrencyTimestamp=").append(CurrencyTimestamp);
        }
        if (float1 != null) {builder.append(", float1=").append(float1);}
        if (float2 != null) {builder.append(", float2=").append(float2);}
        if (long1 != null) {builder.append(", long1=").append(long1);}
        if (long2 != null) {builder.append(", long2=").append(long2);}
        if (Mid != null) {builder.append(", Mid=").append(Mid);}
        if (MidSize != null) {builder.append(", MidSize=").append(MidSize);}
        if (MidTimestamp != null) {
            builder.append(", MidTimestamp=").append(MidTimestamp);
        }
        // Replacing the first two characters turns ", Room=EUR, Ask=1.5" into "RtPush{Room=EUR,
        // Ask=1.5" before the closing brace is added.
        return builder.replace(0, 2, "RtPush{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED tells Wire how this message is framed when it is written as a field inside
     * another message.
     */
    private static final class ProtoAdapter_RtPush extends ProtoAdapter<RtPush> {
        ProtoAdapter_RtPush() {
            super(FieldEncoding.LENGTH_DELIMITED, RtPush.class);
        }

        @Override
        public int encodedSize(RtPush value) {
            // Sums the tagged size of each present field plus the raw unknown bytes, matching what
            // encode writes; for example Room "EUR" takes 5 bytes (key, length, three characters),
            // a float field takes 5 (key plus four fixed bytes), an INT64 of 1000 under tag 3
            // takes 3 (key plus a two-byte varint), and a negative INT64 takes a ten-byte varint.
            // Tags 16 and 17 need a two-byte key because 16 shifted left by three is 128.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Room)
               + (value.Ask != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.Ask) : 0)
               + (value.AskSize != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.AskSize) : 0)
               + (value.AskTimestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.AskTimestamp) : 0)
               + (value.Bid != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.Bid) : 0)
               + (value.BidSize != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.BidSize) : 0)
               + (value.BidTimestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(7, value.BidTimestamp) : 0)
               + (value.Timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(8, value.Timestamp) : 0)
               + (value.CurrencyRate != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.CurrencyRate) : 0)
               + (value.CurrencyTimestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(10, value.CurrencyTimestamp) : 0)
               + (value.float1 != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.float1) : 0)
               + (value.float2 != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.float2) : 0)
               + (value.long1 != null ? ProtoAdapter.INT64.encodedSizeWithTag(13, value.long1) : 0)
               + (value.long2 != null ? ProtoAdapter.INT64.encodedSizeWithTag(14, value.long2) : 0)
               + (value.Mid != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.Mid) : 0)
               + (value.MidSize != null ? ProtoAdapter.INT64.encodedSizeWithTag(16, value.MidSize) : 0)
               + (value.MidTimestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(17, value.MidTimestamp) : 0)
               + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RtPush value) throws IOException {
            // Room is written unconditionally as the required field; the rest follow in ascending
            // tag order and must stay in step with encodedSize, which Wire uses for the length
            // prefix when this message is nested.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Room);
            // Optional fields are skipped when null, so null and absent look the same on the wire,
            // while a set zero such as Ask 0.0f is still written.
            if (value.Ask != null) {ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.Ask);}
            if (value.AskSize != null) {ProtoAdapter.INT64.encodeWithTag(writer, 3, value.AskSize);}
            if (value.AskTimestamp != null) {ProtoAdapter.INT64.encodeWithTag(writer, 4, value.AskTimestamp);}
            if (value.Bid != null) {ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.Bid);}
            if (value.BidSize != null) {ProtoAdapter.INT64.encodeWithTag(writer, 6, value.BidSize);}
            if (value.BidTimestamp != null) {ProtoAdapter.INT64.encodeWithTag(writer, 7, value.BidTimestamp);}
            if (value.Timestamp != null) {ProtoAdapter.INT64.encodeWithTag(writer, 8, value.Timestamp);}
            if (value.CurrencyRate != null) {ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.CurrencyRate);}
            if (value.CurrencyTimestamp != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.CurrencyTimestamp);
            }
            if (value.float1 != null) {ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.float1);}
            if (value.float2 != null) {ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.float2);}
            if (value.long1 != null) {ProtoAdapter.INT64.encodeWithTag(writer, 13, value.long1);}
            if (value.long2 != null) {ProtoAdapter.INT64.encodeWithTag(writer, 14, value.long2);}
            if (value.Mid != null) {ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.Mid);}
            if (value.MidSize != null) {ProtoAdapter.INT64.encodeWithTag(writer, 16, value.MidSize);}
            if (value.MidTimestamp != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 17, value.MidTimestamp);
            }
            // Unknown fields retained from decoding are appended after the known ones, so a decode
            // followed by encode keeps them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RtPush decode(ProtoReader reader) throws IOException {
            // Decoding goes through the Builder so that the Room check in build applies to parsed
            // data too; input that never carries tag 1 fails there.
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the reads so the reader stops at this message's
            // end, where nextTag returns -1 and the loop ends.
            long token = reader.beginMessage();
            // A tag seen twice overwrites the earlier value through the setter, so the last
            // occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each case reads with the adapter for the field's declared type, the same one
                    // encode and encodedSize use for that tag.
                    case 1: builder.Room(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.Ask(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 3: builder.AskSize(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.AskTimestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.Bid(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 6: builder.BidSize(ProtoAdapter.INT64.decode(reader)); break;
                    case 7: builder.BidTimestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 8: builder.Timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 9: builder.CurrencyRate(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 10: builder.CurrencyTimestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 11: builder.float1(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 12: builder.float2(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 13: builder.long1(ProtoAdapter.INT64.decode(reader)); break;
                    case 14: builder.long2(ProtoAdapter.INT64.decode(reader)); break;
                    case 15: builder.Mid(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 16: builder.MidSize(ProtoAdapter.INT64.decode(reader)); break;
                    case 17: builder.MidTimestamp(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Keep fields this version does not know as unknown fields
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Reads the value with the raw adapter for its wire type so the bytes are
                        // consumed and can be written back unchanged on encode.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Passes back the token from beginMessage so the reader returns to the bounds of any
            // enclosing message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RtPush redact(RtPush value) {
            // Redaction here only removes unknown fields; every known field, Room included, is
            // copied unchanged.
            Builder builder = value.newBuilder();
            // Clearing drops the bytes that newBuilder copied in, so the redacted message encodes
            // only tags 1 to 17.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of RtPush with public fields and chainable setters; it may be filled in
     * any order, even reused, and build copies its current values into a new message.
     */
    public static final class Builder extends Message.Builder<RtPush, Builder> {
        public String Room;

        public Float Ask;

        public Long AskSize;

        public Long AskTimestamp;

        public Float Bid;

        public Long BidSize;

        public Long BidTimestamp;

        public Long Timestamp;

        public Float CurrencyRate;

        public Long CurrencyTimestamp;

        public Float float1;

        public Float float2;

        public Long long1;

        public Long long2;

        public Float Mid;

        public Long MidSize;

        public Long MidTimestamp;

        /**
         * Each setter stores the value, null included, and returns this so calls can be chained,
         * as in new Builder().Room("EUR").Ask(1.5f).build().
         */
        public Builder Room(String Room) {
            this.Room = Room;
            return this;
        }

        public Builder Ask(Float Ask) {
            this.Ask = Ask;
            return this;
        }

        public Builder AskSize(Long AskSize) {
            this.AskSize = AskSize;
            return this;
        }

        public Builder AskTimestamp(Long AskTimestamp) {
            this.AskTimestamp = AskTimestamp;
            return this;
        }

        public Builder Bid(Float Bid) {
            this.Bid = Bid;
            return this;
        }

        public Builder BidSize(Long BidSize) {
            this.BidSize = BidSize;
            return this;
        }

        public Builder BidTimestamp(Long BidTimestamp) {
            this.BidTimestamp = BidTimestamp;
            return this;
        }

        public Builder Timestamp(Long Timestamp) {
            this.Timestamp = Timestamp;
            return this;
        }

        public Builder CurrencyRate(Float CurrencyRate) {
            this.CurrencyRate = CurrencyRate;
            return this;
        }

        public Builder CurrencyTimestamp(Long CurrencyTimestamp) {
            this.CurrencyTimestamp = CurrencyTimestamp;
            return this;
        }

        public Builder float1(Float float1) {
            this.float1 = float1;
            return this;
        }

        public Builder float2(Float float2) {
            this.float2 = float2;
            return this;
        }

        public Builder long1(Long long1) {
            this.long1 = long1;
            return this;
        }

        public Builder long2(Long long2) {
            this.long2 = long2;
            return this;
        }

        public Builder Mid(Float Mid) {
            this.Mid = Mid;
            return this;
        }

        public Builder MidSize(Long MidSize) {
            this.MidSize = MidSize;
            return this;
        }

        public Builder MidTimestamp(Long MidTimestamp) {
            this.MidTimestamp = MidTimestamp;
            return this;
        }

        @Override
        public RtPush build() {
            // Room is the only required field; throwing what ProtoUtil.missingFields returns stops
            // a message without it from being built, while every other field may stay null.
            if (Room == null) {
                throw ProtoUtil.missingFields(Room, "Room");
            }
            // super.buildUnknownFields() passes on the unknown fields gathered by addUnknownField
            // during decode or by addUnknownFields in newBuilder.
            return new RtPush(Room, Ask, AskSize, AskTimestamp, Bid, BidSize, BidTimestamp, Timestamp, CurrencyRate, CurrencyTimestamp, float1, float2, long1, long2, Mid, MidSize, MidTimestamp, super.buildUnknownFields());
        }
    }
}
