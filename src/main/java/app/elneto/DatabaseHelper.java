/*
 * Opens the app's SQLite database at schema version 2 and ensures its four tables exist: onCreate
 * builds all of them, while onUpgrade, from any older version, creates only those that
 * sqlite_master does not list yet. Each runs in one transaction, so a failing statement rolls back
 * and leaves no partial schema.
 */
package app.elneto;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatabaseHelper extends SQLiteOpenHelper
{
	// Database Version
	private static final int	DATABASE_VERSION = 2;

	// Database Name
	private static final String DATABASE_NAME = "oblefen.db";

	/**
	 * Looks the name up in sqlite_master with a bound parameter; any matching row means the table
	 * exists, and a null cursor counts as absent.
	 */
	private boolean tableExists(SQLiteDatabase db, String tableName)
	{
		boolean ret = false;

		Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[] { tableName });

		if (null != cursor)
		{
			if (cursor.getCount() > 0)
			{
				ret = true;
			}

			cursor.close();
		}

		return ret;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.beginTransaction();

		try
		{
			// create all tables
			db.execSQL(NotificationTable.CREATE_TABLE);
			db.execSQL(WearableInstrumentTable.CREATE_TABLE);
			db.execSQL(TopWearableInstrumentTable.CREATE_TABLE2);
			db.execSQL(LimitTable.CREATE_TABLE);

			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}

	/**
	 * oldVersion and newVersion are not read, and existing tables keep their old columns.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.beginTransaction();

		try
		{
			if (!tableExists(db, "notification_objects"))
			{
				db.execSQL(NotificationTable.CREATE_TABLE);
			}

			if (!tableExists(db, "wearable_instruments"))
			{
				db.execSQL(WearableInstrumentTable.CREATE_TABLE);
			}

			if (!tableExists(db, "top_wearable_instruments"))
			{
				db.execSQL(TopWearableInstrumentTable.CREATE_TABLE2);
			}

			if (!tableExists(db, "limits"))
			{
				db.execSQL(LimitTable.CREATE_TABLE);
			}

			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Package-private so it is built by injection, as DatabaseHelperFactory does.
	 */
	@Inject
	DatabaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onConfigure(SQLiteDatabase db)
	{
		super.onConfigure(db);
	}
}
