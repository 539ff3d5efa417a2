/*
 * Stores each Instrument in wearable_instruments as its id, type and a full JSON copy, and
 * rebuilds it from that JSON alone. Conversion runs through one shared Gson with the model adapter
 * factory, and these static helpers are inherited by TopWearableInstrumentTable.
 */
package app.elneto;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.ModelAdapterFactory;

import java.io.IOException;

import logging.Logger;

public abstract class WearableInstrumentTable
{
	private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(ModelAdapterFactory.create()).create();

	/**
	 * instrument_type may be null yet forms the key together with instrument_id.
	 */
	public static final String CREATE_TABLE =
		"CREATE TABLE " + "wearable_instruments" + " (" +
		"instrument_id" + " INTEGER NOT NULL, " +
		"instrument_type" + " TEXT NULL, " +
		"json_data" + " TEXT NULL, " +
		"PRIMARY KEY (" + "instrument_id" + ", " + "instrument_type" + ")" +
		" ); ";

	protected static TypeAdapter<Instrument> getTypeAdapter()
	{
		TypeAdapter<Instrument> ret = Instrument.typeAdapter(GSON);

		return ret;
	}

	/**
	 * Returns null after logging when the adapter throws IOException.
	 */
	protected static Instrument fromJson(String jsonData)
	{
		Instrument ret = null;

		TypeAdapter<Instrument> typeAdapter = getTypeAdapter();

		try
		{
			ret = typeAdapter.fromJson(jsonData);
		}
		catch (IOException e)
		{
			Logger.logError(e);
		}

		return ret;
	}

	protected static String toJson3(Instrument instrument)
	{
		TypeAdapter<Instrument> typeAdapter = getTypeAdapter();

		String ret = typeAdapter.toJson(instrument);

		return ret;
	}

	/**
	 * Only json_data is read; the key columns are not used to rebuild the instrument.
	 */
	public static Instrument fromCursor(Cursor cursor)
	{
		Instrument ret = null;

		String jsonData = cursor.getString(cursor.getColumnIndex("json_data"));

		ret = fromJson(jsonData);

		return ret;
	}

	/**
	 * Returns null when the instrument or its baseData is null, because the key columns come from
	 * baseData.
	 */
	public static ContentValues toContentValues(Instrument instrument)
	{
		ContentValues ret = null;

		if (instrument != null)
		{
			BaseData baseData = instrument.baseData();

			if (baseData != null)
			{
				ret = new ContentValues();

				ret.put("instrument_id", baseData.id());
				ret.put("instrument_type", baseData.instrumentType());
				ret.put("json_data", toJson3(instrument));
			}
		}

		return ret;
	}

}
