package app.elneto;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import de.oblefen.net.common.data.model.Identifier;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.MobileExtras;
import de.oblefen.net.common.data.model.ModelAdapterFactory;
import de.oblefen.net.common.data.model.Owner;

import java.io.IOException;
import java.util.Date;

import app.core.DateTypeAdapter;
import logging.Logger;

/**
 * The complete Limit is stored as JSON in json_data. The other columns copy selected fields so
 * they can be queried.
 */
public abstract class LimitTable {

	/**
	 * The name of the database table.
	 */
	public static final String TABLE_NAME = "limits";

	/**
	 * The id of the database entry.
	 */
	public static final String ID = "id";

	/**
	 * The limit id.
	 */
	public static final String LIMIT_ID = "limit_id";

	/**
	 * The instrument id.
	 */
	public static final String INSTRUMENT_ID = "instrument_id";

	/**
	 * The instrument type id.
	 */
	public static final String INSTRUMENT_TYPE = "instrument_type_id";

	/**
	 * The instrument isin.
	 */
	public static final String INSTRUMENT_ISIN = "instrument_isin";

	/**
	 * The depot id of the limits owner.
	 */
	public static final String DEPOT_ID = "depot_id";

	/**
	 * The depot instrument id of the limits owner.
	 */
	public static final String DEPOT_INSTRUMENT_ID = "depot_instrument_id";

	/**
	 * The {@link Limit} data as json.
	 */
	public static final String DATA_JSON = "json_data";

	/**
	 * Just a private gson instance.
	 */
	private static final Gson gson = new GsonBuilder()
			.registerTypeAdapterFactory(ModelAdapterFactory.create())
			.registerTypeAdapter(Date.class, new DateTypeAdapter())
			.create();

	/**
	 * The sql command for creating the database table.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
			+ ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ LIMIT_ID + " TEXT NULL, "
			+ INSTRUMENT_ID + " INTEGER NULL, "
			+ INSTRUMENT_TYPE + " INTEGER NULL, "
			+ INSTRUMENT_ISIN + " TEXT NULL, "
			+ DEPOT_ID + " INTEGER NULL, "
			+ DEPOT_INSTRUMENT_ID + " INTEGER NULL, "
			+ DATA_JSON + " TEXT NULL, "
			+ "UNIQUE (" + LIMIT_ID + ") ON CONFLICT REPLACE"
			+ " ); ";


	/**
	 * Converts a {@link Limit} to json.
	 *
	 * @return The json representing a limit.
	 */
	protected static String toJson(Limit data) {
		// Dates go through DateTypeAdapter, registered on the shared Gson instance.
		return typeAdapter().toJson(data);
	}

	/**
	 * Converts json to {@link Limit}.
	 *
	 * @param json A json containing the limit data.
	 * @return The limit object.
	 */
	protected static Limit fromJson(String json) {
		// On an IOException the error is logged and null is returned, so callers can receive a
		// null Limit.
		Limit data = null;
		try {
			data = typeAdapter().fromJson(json);
		} catch (IOException e) {
			Logger.error(e);
		}
		return data;
	}

	/**
	 * Converts the data of the cursor to {@link Limit}.
	 *
	 * @param c A cursor containing data of an {@link Limit}.
	 * @return The limit object.
	 */
	public static Limit fromCursor(Cursor c) {
		// always returns only the json data
		return fromJson(c.getString(c.getColumnIndex(DATA_JSON)));
	}

	/**
	 * Creates a ContentValues object from Limit.
	 *
	 * @return ContentValues with key/values from limit.
	 */
	public static ContentValues toContentValues(Limit usedLimit) {
		// Null is returned for a null limit or an empty id, because limit_id is the column that
		// identifies the row.
		if (usedLimit == null) {
			return null;
		}

		String id = usedLimit.id();
		if (TextUtils.isEmpty(id)) {
			return null;
		}

		final ContentValues cv = new ContentValues();
		cv.put(LIMIT_ID, id);
		cv.put(DATA_JSON, LimitTable.toJson(usedLimit));

		Owner own = usedLimit.owner();
		if (own != null) {
			long ownerPortfolioId = own.ownerPortfolioId();
			// A zero owner id leaves the column NULL, and NULL never matches the "depot_id = n"
			// filters.
			if (ownerPortfolioId != 0) {
				cv.put(DEPOT_ID, ownerPortfolioId);
			}

			long ownerPortfolioEntryId = own.ownerPortfolioEntryId();
			if (ownerPortfolioEntryId != 0) {
				cv.put(DEPOT_INSTRUMENT_ID, ownerPortfolioEntryId);
			}
		}

		// TODO should we store other types than ISIN?
		Identifier identifier = usedLimit.identifier();
		// Only ISIN identifiers are stored, compared case-insensitively, so "isin" also matches.
		if (identifier != null && "ISIN".equalsIgnoreCase(identifier.idType())) {
			cv.put(INSTRUMENT_ISIN, identifier.id());
		}

		MobileExtras mobileExtras = usedLimit.getMobileExtras();
		if (mobileExtras != null) {
			int instrumentId = mobileExtras.instrumentId();
			// As with the owner ids, zero values stay NULL rather than being stored as 0.
			if (instrumentId != 0) {
				cv.put(INSTRUMENT_ID, instrumentId);
			}

			int instrumentType = mobileExtras.instrumentType();
			if (instrumentType != 0) {
				cv.put(INSTRUMENT_TYPE, instrumentType);
			}
		}
		return cv;
	}

	protected static TypeAdapter<Limit> typeAdapter() {
		return Limit.typeAdapter(gson);
	}
}
