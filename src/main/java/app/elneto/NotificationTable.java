/*
 * Maps NotificationObject values to and from rows of the notification_objects table, whose schema
 * it also defines.
 */
package app.elneto;

import android.content.ContentValues;
import android.database.Cursor;

import de.oblefen.net.common.data.model.NotificationObject;

import java.util.Date;

public abstract class NotificationTable
{
	public static final String CREATE_TABLE =
		"CREATE TABLE " + "notification_objects" + " (" +
		"id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
		"type" + " INTEGER NOT NULL, " +
		"action" + " TEXT NULL, " +
		"method" + " TEXT NULL, " +
		"header" + " TEXT NULL, " +
		"flagRead" + " INTEGER NOT NULL, " +
		"date" + " INTEGER NOT NULL" +
		" ); ";

	public static NotificationObject fromCursor(Cursor cursor)
	{
		// The column holds milliseconds since the epoch, as written by toContentValues from
		// Date.getTime(); a stored 0 is read back as the current time.
		long nSeconds = cursor.getLong(cursor.getColumnIndexOrThrow("date"));

		Date date = (nSeconds == 0) ? new Date() : new Date(nSeconds);

		// Only the stored integer 1 reads as flagRead true, and any other value reads as false;
		// the action, method and header columns feed kind, link and title.
		NotificationObject ret =
			NotificationObject.builder()
				.id(cursor.getInt(cursor.getColumnIndexOrThrow("id")))
				.type(cursor.getInt(cursor.getColumnIndexOrThrow("type")))
				.kind(cursor.getString(cursor.getColumnIndexOrThrow("action")))
				.link(cursor.getString(cursor.getColumnIndexOrThrow("method")))
				.title(cursor.getString(cursor.getColumnIndexOrThrow("header")))
				.flagRead(cursor.getInt(cursor.getColumnIndexOrThrow("flagRead")) == 1)
				.date(date)
				.build();

		return ret;
	}

	public static ContentValues toContentValues(NotificationObject item)
	{
		// id is left out so the AUTOINCREMENT key is assigned on insert.
		ContentValues ret = new ContentValues();

		ret.put("type", item.type());
		ret.put("action", item.kind());
		ret.put("method", item.link());
		ret.put("header", item.title());
		ret.put("flagRead", item.flagRead() ? 1 : 0);

		Date date = item.date(); if (date == null) date = new Date();

		ret.put("date", date.getTime());

		return ret;
	}
}
