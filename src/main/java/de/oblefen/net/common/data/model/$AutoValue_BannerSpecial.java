/*
 * Converts banner records of seven string values to and from JSON objects through a Gson
 * TypeAdapter, and passes construction of those values unchanged to the superclass. Writing emits
 * every key in a fixed order. Reading accepts keys in any order, ignores unknown ones and builds
 * the result through the AutoValue_BannerSpecial constructor. The key names used by write and read
 * must stay identical, or values written by one are lost by the other.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BannerSpecial extends $$AutoValue_BannerSpecial {

  $AutoValue_BannerSpecial(
      String analyticsTag,
      String bannerImageUrl,
      String openxUrl,
      String url,
      String bannerImageUrl2,
      String name,
      String logoImageUrl) {
    super(
        analyticsTag,
        bannerImageUrl,
        openxUrl,
        url,
        bannerImageUrl2,
        name,
        logoImageUrl);
  }

  /**
   * Holds one String adapter fetched from the given Gson at construction, so that Gson's
   * configuration for strings applies to every field.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BannerSpecial> {
    private final TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, BannerSpecial object) throws IOException {
      // A null banner is written as JSON null rather than as an empty object, and read turns that
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("AnalyticsTag");
      stringAdapter.write(jsonWriter, object.analyticsTag());
      jsonWriter.name("BannerImageUrl");
      stringAdapter.write(jsonWriter, object.bannerImageUrl());
      jsonWriter.name("OpenxUrl");
      stringAdapter.write(jsonWriter, object.openxUrl());
      jsonWriter.name("Url");
      stringAdapter.write(jsonWriter, object.url());
      // The key for bannerImageUrl2 is "Url5g", not a name derived from the accessor; read relies
      // on the same key.
      jsonWriter.name("Url5g");
      stringAdapter.write(jsonWriter, object.bannerImageUrl2());
      jsonWriter.name("Name");
      stringAdapter.write(jsonWriter, object.name());
      jsonWriter.name("LogoImageUrl");
      stringAdapter.write(jsonWriter, object.logoImageUrl());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public BannerSpecial read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String analyticsTag = null;
      String bannerImageUrl = null;
      String openxUrl = null;
      String url = null;
      String bannerImageUrl2 = null;
      String name = null;
      String logoImageUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, leaving the local at its null
        // start, so an explicit null and an absent key give the same result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive; if a key appears twice, the later value wins.
        switch (_name) {
          case "AnalyticsTag": {
            analyticsTag = stringAdapter.read(jsonReader);
            break;
          }
          case "BannerImageUrl": {
            bannerImageUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "OpenxUrl": {
            openxUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "Url": {
            url = stringAdapter.read(jsonReader);
            break;
          }
          case "Url5g": {
            bannerImageUrl2 = stringAdapter.read(jsonReader);
            break;
          }
          case "Name": {
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "LogoImageUrl": {
            logoImageUrl = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, so extra fields in the input do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BannerSpecial(
          analyticsTag,
          bannerImageUrl,
          openxUrl,
          url,
          bannerImageUrl2,
          name,
          logoImageUrl);
    }
  }
}
