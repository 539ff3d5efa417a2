/*
 * Holds an immutable push channel entry of three strings and a flag, whose accessors Gson binds to
 * capitalized JSON keys such as "Channel". Equality and hashing cover all four fields, with null
 * strings equal only to null. Its Builder starts empty or from the copy made by toBuilder. build
 * refuses to finish until the flag has been set, while the strings may remain null.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PushChannel extends PushChannel {

  private final String channel;

  private final String description;

  private final String teaser;

  private final boolean isShareChannel;

  $$AutoValue_PushChannel(
      String channel,
      String description,
      String teaser,
      boolean isShareChannel) {
    this.channel = channel;
    this.description = description;
    this.teaser = teaser;
    this.isShareChannel = isShareChannel;
  }

  @SerializedName(value = "Channel")
  @Override
  public String channel() {
    return channel;
  }

  @SerializedName(value = "Description")
  @Override
  public String description() {
    return description;
  }

  @SerializedName(value = "Teaser")
  @Override
  public String teaser() {
    return teaser;
  }

  @SerializedName(value = "IsShareChannel")
  @Override
  public boolean isShareChannel() {
    return isShareChannel;
  }

  @Override
  public String toString() {
    return "PushChannel{"
        + "channel=" + channel + ", "
        + "description=" + description + ", "
        + "teaser=" + teaser + ", "
        + "isShareChannel=" + isShareChannel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any PushChannel with matching values is
    // equal, whatever its class.
    if (o instanceof PushChannel) {
      PushChannel that = (PushChannel) o;
      return (this.channel == null ? that.channel() == null : this.channel.equals(that.channel()))
           && (this.description == null ? that.description() == null : this.description.equals(that.description()))
           && (this.teaser == null ? that.teaser() == null : this.teaser.equals(that.teaser()))
           && (this.isShareChannel == that.isShareChannel());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (channel == null) ? 0 : channel.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (teaser == null) ? 0 : teaser.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
    h$ ^= isShareChannel ? 1231 : 1237;
    return h$;
  }

  @Override
  public PushChannel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends PushChannel.Builder {
    private String channel;
    private String description;
    private String teaser;
    /**
     * A boxed Boolean, so null means the setter was never called; a primitive false could not be
     * told apart from an omitted call.
     */
    private Boolean isShareChannel;
    Builder() {
    }
    /**
     * Copies every field, so this builder can build at once and yields an equal value unless a
     * setter changes something first.
     */
    private Builder(PushChannel source) {
      this.channel = source.channel();
      this.description = source.description();
      this.teaser = source.teaser();
      this.isShareChannel = source.isShareChannel();
    }
    @Override
    public PushChannel.Builder channel(String channel) {
      this.channel = channel;
      return this;
    }
    @Override
    public PushChannel.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public PushChannel.Builder teaser(String teaser) {
      this.teaser = teaser;
      return this;
    }
    @Override
    public PushChannel.Builder isShareChannel(boolean isShareChannel) {
      this.isShareChannel = isShareChannel;
      return this;
    }
    @Override
    public PushChannel build() {
      // Only isShareChannel is required; if it was never set, build throws IllegalStateException
      // with "Missing required properties: isShareChannel".
      String missing = "";
      if (this.isShareChannel == null) {
        missing += " isShareChannel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PushChannel(
          this.channel,
          this.description,
          this.teaser,
          this.isShareChannel);
    }
  }

}
