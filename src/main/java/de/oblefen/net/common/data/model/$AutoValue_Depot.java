/*
 * Converts a JSON object of depot figures to a Depot value and back. The figures are a name, ID,
 * type and currency, counts of positive, neutral and negative products, and today's and overall
 * percent, absolute, value and buying-price amounts. Every numeric field is primitive, so absent,
 * null and zero input all produce 0 and are written back as explicit zeros. The adapter resolves
 * String, Integer and Double adapters from Gson once. read then consumes the object key by key
 * into locals and builds the value at the end, while write emits all thirteen keys in a fixed
 * order.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Depot extends $$AutoValue_Depot {
  $AutoValue_Depot(
      String name,
      int id,
      int type,
      String depotCurrency,
      int productsPositive,
      int productsNeutral,
      int productsNegative,
      double todayPercent,
      double todayAbsolute,
      double allPercent,
      double allAbsolute,
      double allValue,
      double buyingPrice) {
    // Values go to the superclass in parameter order. Here name comes before id, unlike in
    // BaseData, so the order is specific to this type.
    super(
        name,
        id,
        type,
        depotCurrency,
        productsPositive,
        productsNeutral,
        productsNegative,
        todayPercent,
        todayAbsolute,
        allPercent,
        allAbsolute,
        allValue,
        buyingPrice);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Depot> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<Double> doubleAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      this.doubleAdapter = gson.getAdapter(Double.class);
    }

    @Override
    public Depot read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null Depot.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      // All counts and amounts default to 0, so {"Name":"x"} yields a depot whose every figure is
      // zero.
      int id = 0;
      int type = 0;
      String depotCurrency = null;
      int productsPositive = 0;
      int productsNeutral = 0;
      int productsNegative = 0;
      double todayPercent = 0d;
      double todayAbsolute = 0d;
      double allPercent = 0d;
      double allAbsolute = 0d;
      double allValue = 0d;
      double buyingPrice = 0d;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch because every numeric local is primitive.
        // Reading null through the Integer or Double adapter would return null and fail on
        // unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly, so "Id" instead of "ID" goes to default and leaves id at 0.
        // The three product counts are read independently, and nothing here checks them against
        // each other or against the amounts.
        switch (_name) {
          case "Name": {
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "ID": {
            id = intAdapter.read(jsonReader);
            break;
          }
          case "Type": {
            type = intAdapter.read(jsonReader);
            break;
          }
          case "DepotCurrency": {
            depotCurrency = stringAdapter.read(jsonReader);
            break;
          }
          case "ProductsPositive": {
            productsPositive = intAdapter.read(jsonReader);
            break;
          }
          case "ProductsNeutral": {
            productsNeutral = intAdapter.read(jsonReader);
            break;
          }
          case "ProductsNegative": {
            productsNegative = intAdapter.read(jsonReader);
            break;
          }
          case "TodayPercent": {
            todayPercent = doubleAdapter.read(jsonReader);
            break;
          }
          case "TodayAbsolute": {
            todayAbsolute = doubleAdapter.read(jsonReader);
            break;
          }
          case "AllPercent": {
            allPercent = doubleAdapter.read(jsonReader);
            break;
          }
          case "AllAbsolute": {
            allAbsolute = doubleAdapter.read(jsonReader);
            break;
          }
          case "AllValue": {
            allValue = doubleAdapter.read(jsonReader);
            break;
          }
          // Gson's Double adapter also accepts a quoted number, so "12.5" as a string is read as
          // 12.5.
          case "BuyingPrice": {
            buyingPrice = doubleAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments are positional and must match the constructor order. Swapping two of the five
      // adjacent doubles would compile and silently misassign them.
      return new AutoValue_Depot(
          name,
          id,
          type,
          depotCurrency,
          productsPositive,
          productsNeutral,
          productsNegative,
          todayPercent,
          todayAbsolute,
          allPercent,
          allAbsolute,
          allValue,
          buyingPrice);
    }

    @Override
    public void write(JsonWriter jsonWriter, Depot object) throws IOException {
      // A null Depot is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written in a fixed order with the spellings that read accepts, so the output
      // reads back. A NaN or infinite amount is rejected unless the Gson instance permits special
      // floating-point values.
      jsonWriter.beginObject();
      jsonWriter.name("Name");
      stringAdapter.write(jsonWriter, object.name());
      jsonWriter.name("ID");
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name("Type");
      intAdapter.write(jsonWriter, object.type());
      jsonWriter.name("DepotCurrency");
      stringAdapter.write(jsonWriter, object.depotCurrency());
      jsonWriter.name("ProductsPositive");
      intAdapter.write(jsonWriter, object.productsPositive());
      jsonWriter.name("ProductsNeutral");
      intAdapter.write(jsonWriter, object.productsNeutral());
      jsonWriter.name("ProductsNegative");
      intAdapter.write(jsonWriter, object.productsNegative());
      jsonWriter.name("TodayPercent");
      doubleAdapter.write(jsonWriter, object.todayPercent());
      jsonWriter.name("TodayAbsolute");
      doubleAdapter.write(jsonWriter, object.todayAbsolute());
      jsonWriter.name("AllPercent");
      doubleAdapter.write(jsonWriter, object.allPercent());
      jsonWriter.name("AllAbsolute");
      doubleAdapter.write(jsonWriter, object.allAbsolute());
      jsonWriter.name("AllValue");
      doubleAdapter.write(jsonWriter, object.allValue());
      jsonWriter.name("BuyingPrice");
      doubleAdapter.write(jsonWriter, object.buyingPrice());
      jsonWriter.endObject();
    }
  }

}
