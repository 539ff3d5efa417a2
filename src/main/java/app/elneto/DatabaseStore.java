/*
 * Wraps the given SQLite helper in an SqlBrite BriteDatabase that runs its queries on the IO
 * scheduler, and offers reads and writes for notifications, limits and instrument tables. Reads
 * use createQuery, so they run only when subscribed and emit again whenever the named table
 * changes; rows become models through the NotificationTable, LimitTable and
 * WearableInstrumentTable converters. Batch writes open a BriteDatabase transaction, mark it
 * successful only after every step and end it in a finally block, so an exception partway leaves
 * none of the batch applied. Instrument table names come from callers, so one store serves several
 * instrument tables.
 */
package app.elneto;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.NotificationObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import logging.Logger;

import javax.inject.Inject;
import javax.inject.Singleton;
import rx.Observable;
import rx.Observable.OnSubscribe;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * This class provides database access for a few entities:
 * {@link Instrument}, {@link NotificationObject} and {@link Limit}.
 */
@Singleton
public class DatabaseStore {
	private final BriteDatabase database;

	@Inject
	public DatabaseStore(DatabaseHelper helper) {
		// Queries and change notifications from this wrapper are scheduled on Schedulers.io(), so
		// subscribers receive rows off the calling thread unless they observe elsewhere.
		database = new SqlBrite.Builder()
			.build()
			.wrapDatabaseHelper(helper, Schedulers.io());
	}

	/**
	 * Saves a collection of notifications in one transaction and emits
	 * every saved notification with the id it got in the database.
	 */
	public rx.Observable<NotificationObject> saveNotifications(final Collection<NotificationObject> notifications) {
		// The insert work runs anew on each subscription, on the subscribing thread; nothing is
		// written until something subscribes.
		return Observable.unsafeCreate(new OnSubscribe<NotificationObject>() {
			@Override
			public void call(Subscriber<? super NotificationObject> subscriber) {
				// A subscriber that is already gone causes no transaction to be opened and no rows
				// to be written.
				if (subscriber.isUnsubscribed()) {
					return;
				}

				final BriteDatabase.Transaction transaction = database.newTransaction();
				try {
					for (NotificationObject notif : notifications) {
						// CONFLICT_REPLACE overwrites a row with the same key; a negative id means
						// the insert failed, so that notification is not emitted. Saving three
						// where the second fails emits two.
						long id = database.insert("notification_objects", NotificationTable.toContentValues(notif), SQLiteDatabase.CONFLICT_REPLACE);
						if (id >= 0) {
							// The emitted copy carries the database row id, narrowed to int.
							subscriber.onNext(notif.toBuilder().id((int) id).build());
						}
					}
					// If insert throws before this point, markSuccessful is skipped and end() in
					// the finally block discards every row of this call.
					transaction.markSuccessful();
					subscriber.onCompleted();
				} finally {
					transaction.end();
				}
			}
		});
	}

	public rx.Observable<List<NotificationObject>> deleteAllNotifications() {
		String query = "DELETE FROM " + "notification_objects";
		// The DELETE statement runs only when the returned observable is subscribed, and any
		// cursor rows are mapped with NotificationTable.fromCursor.
		return database.createQuery("notification_objects", query)
			.mapToList(new Func1<Cursor, NotificationObject>() {
				@Override
				public NotificationObject call(Cursor cursor) {
					return NotificationTable.fromCursor(cursor);
				}
			});
	}

	public void updateNotification(NotificationObject notification) {
		// A single-row update still gets its own transaction; the row is matched by the
		// notification id passed as a bound string argument.
		final BriteDatabase.Transaction transaction = database.newTransaction();
		try {
			database.update("notification_objects",
				NotificationTable.toContentValues(notification),
				"id = ?",
				Integer.toString(notification.id()));
			transaction.markSuccessful();
		} finally {
			transaction.end();
		}
	}

	public void deleteAllFrom(String tableName) {
		// A null where clause removes every row of the named table.
		database.delete(tableName, null);
	}

	public rx.Observable<List<NotificationObject>> getNotifications() {
		// Passing false keeps notifications of every type, newest first.
		return queryNotifications(false);
	}

	public rx.Observable<List<NotificationObject>> deleteNotificationsByType(int type) {
		// The type is an int, so it is written straight into the SQL text.
		String query = "DELETE FROM notification_objects WHERE type = " + type;
		return database.createQuery("notification_objects", query)
			.mapToList(new Func1<Cursor, NotificationObject>() {
				@Override
				public NotificationObject call(Cursor cursor) {
					return NotificationTable.fromCursor(cursor);
				}
			});
	}

	public rx.Observable<List<NotificationObject>> deleteNotificationById(int id) {
		String query = "DELETE FROM notification_objects WHERE id = " + id;
		return database.createQuery("notification_objects", query)
			.mapToList(new Func1<Cursor, NotificationObject>() {
				@Override
				public NotificationObject call(Cursor cursor) {
					return NotificationTable.fromCursor(cursor);
				}
			});
	}

	public void deleteNotificationsByMethod(String method) {
		try {
			// The leading "%" matches any method value that ends with the given text: "send"
			// matches both "send" and "resend". Failures are logged, not rethrown.
			database.delete("notification_objects",
				"method IS NOT NULL AND method LIKE ?", "%" + method);
		} catch (Throwable e) {
			Logger.error(e);
		}
	}

	public void deleteInstrument(String tablename, int id, int type) {
		try {
			// Both instrument id and instrument type must match for a row to go; errors are logged
			// and swallowed, which replaceInstruments relies on to keep its transaction going.
			database.delete(tablename,
				"instrument_id = ? AND instrument_type = ?",
				Integer.toString(id), Integer.toString(type));
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public rx.Observable<Limit> getLimit(String id) {
		// A null or empty id becomes "-1" so the query always has a bound argument; unless a limit
		// with that id exists, the observable emits the null default.
		if (TextUtils.isEmpty(id)) {
			id = "-1";
		}

		StringBuilder cmd = new StringBuilder();
		cmd.append("SELECT * FROM ").append(LimitTable.TABLE_NAME).append(" WHERE ")
			.append(LimitTable.LIMIT_ID).append(" = ?")
			.append(" LIMIT 1");

		// The id is a bound argument, and mapToOneOrDefault emits null when no row matches.
		return database.createQuery(LimitTable.TABLE_NAME, cmd.toString(), id)
			.mapToOneOrDefault(new Func1<Cursor, Limit>() {
				@Override
				public Limit call(Cursor cursor) {
					return LimitTable.fromCursor(cursor);
				}
			}, null);
	}

	public rx.Observable<List<Limit>> getAllLimits() {
		String query = "SELECT * FROM " + LimitTable.TABLE_NAME;
		return database.createQuery(LimitTable.TABLE_NAME, query)
			.mapToList(new Func1<Cursor, Limit>() {
				@Override
				public Limit call(Cursor cursor) {
					return LimitTable.fromCursor(cursor);
				}
			});
	}

	public rx.Observable<List<Limit>> getLimitsByDepot(long depotId) {
		// The long depot id is written straight into the SQL text.
		String query = "SELECT * FROM " + LimitTable.TABLE_NAME + " WHERE " + LimitTable.DEPOT_ID + " = " + depotId;
		return database.createQuery(LimitTable.TABLE_NAME, query)
			.mapToList(new Func1<Cursor, Limit>() {
				@Override
				public Limit call(Cursor cursor) {
					return LimitTable.fromCursor(cursor);
				}
			});
	}

	public rx.Observable<List<Limit>> getLimitsByInstrument(int insId, int insTypeId) {
		String query =
			"SELECT * FROM " + LimitTable.TABLE_NAME
				+ " WHERE " + LimitTable.INSTRUMENT_ID + " = " + insId
				+ " AND " + LimitTable.INSTRUMENT_TYPE + " = " + insTypeId;
		return database.createQuery(LimitTable.TABLE_NAME, query)
			.mapToList(new Func1<Cursor, Limit>() {
				@Override
				public Limit call(Cursor cursor) {
					return LimitTable.fromCursor(cursor);
				}
			});
	}

	public rx.Observable<List<Limit>> getLimitsByDepotInstrument(long depotId, int depotInstrumentId) {
		String query =
			"SELECT * FROM " + LimitTable.TABLE_NAME
				+ " WHERE " + LimitTable.DEPOT_ID + " = " + depotId
				+ " AND " + LimitTable.DEPOT_INSTRUMENT_ID + " = " + depotInstrumentId;
		return database.createQuery(LimitTable.TABLE_NAME, query)
			.mapToList(new Func1<Cursor, Limit>() {
				@Override
				public Limit call(Cursor cursor) {
					return LimitTable.fromCursor(cursor);
				}
			});
	}

	public rx.Observable<List<NotificationObject>> getNotificationsByTypeSorted(int type) {
		// Newest notifications of the given type come first.
		String query = "SELECT * FROM notification_objects"
			+ " WHERE type = " + type
			+ " ORDER BY date DESC";

		return database.createQuery("notification_objects", query)
			.mapToList(new Func1<Cursor, NotificationObject>() {
				@Override
				public NotificationObject call(Cursor cursor) {
					return NotificationTable.fromCursor(cursor);
				}
			});
	}

	/**
	 * Deletes the limit with given id from database.
	 */
	public void deleteLimit(String limitId) {
		// A null or empty id returns without touching the database.
		if (TextUtils.isEmpty(limitId)) {
			return;
		}
		try {
			database.delete(LimitTable.TABLE_NAME, LimitTable.LIMIT_ID + " = ?", limitId);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Deletes all entries of {@link LimitTable}.
	 */
	public void deleteAllLimits() {
		database.delete(LimitTable.TABLE_NAME, null);
	}

	/**
	 * Replaces all entries of {@link LimitTable} in a transaction.
	 */
	public void replaceLimits(List<Limit> limits) {
		final BriteDatabase.Transaction transaction = database.newTransaction();
		try {
			// The delete and the inserts below join this transaction, so a failure while saving
			// restores the old limits; a null list leaves the table empty, because saveLimits
			// ignores null.
			deleteAllLimits();
			saveLimits(limits);
			transaction.markSuccessful();
		} finally {
			transaction.end();
		}
	}

	/**
	 * Saves or updates a limit to database.
	 */
	public void saveLimit(Limit limit) {
		ContentValues cv = LimitTable.toContentValues(limit);
		// With the UNIQUE limit_id column declared ON CONFLICT REPLACE in LimitTable, saving a
		// limit whose id already exists overwrites that row.
		database.insert(LimitTable.TABLE_NAME, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Saves a whole list of limits to the database.
	 */
	public void saveLimits(List<Limit> limits) {
		// A null list is ignored; each limit is inserted on its own, within any transaction the
		// caller has open.
		if (limits != null) {
			for (Limit limit : limits) {
				saveLimit(limit);
			}
		}
	}

	public rx.Observable<List<Instrument>> getInstruments(String tablename) {
		// The table name is used both in the SQL and as the table whose changes trigger a new
		// emission; rows come in ascending instrument_id order.
		String query = "SELECT * FROM " + tablename + " ORDER BY instrument_id ASC";
		return database.createQuery(tablename, query).mapToList(new Func1<Cursor, Instrument>() {
			@Override
			public Instrument call(Cursor cursor) {
				return WearableInstrumentTable.fromCursor(cursor);
			}
		});
	}

	public void saveInstrument(String tablename, Instrument usedInstrument) {
		ContentValues cv = WearableInstrumentTable.toContentValues(usedInstrument);
		database.insert(tablename, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Inserts an instrument entry that only holds the given id and type.
	 */
	public void replaceInstrument(String tablename, int id, int type) {
		// The stored instrument carries only the id and instrument type in its base data, and
		// nothing else.
		ContentValues cv = WearableInstrumentTable.toContentValues(Instrument.builder()
			.baseData(BaseData.builder()
				.id(id)
				.instrumentType(type)
				.build())
			.build());
		database.insert(tablename, cv);
	}

	/**
	 * Saves the new instruments and, if requested, deletes the old instruments
	 * that are not in the new list. Emits the resulting list of instruments.
	 */
	public rx.Observable<List<Instrument>> replaceInstruments(final String tablename, final List<Instrument> oldList, final List<Instrument> newList, final boolean deleteUnmatched) {
		// defer postpones all database work until subscription, and every subscription repeats the
		// writes.
		return Observable.defer(new Func0<Observable<List<Instrument>>>() {
			@Override
			public Observable<List<Instrument>> call() {
				// The result starts as a copy of the old list; new instruments are appended and
				// unmatched old ones are later removed.
				List<Instrument> resultList = new ArrayList<>();
				if (oldList != null) {
					resultList.addAll(oldList);
				}

				final BriteDatabase.Transaction transaction = database.newTransaction();
				try {
					// newList is iterated without a null check, so callers must pass a list.
					for (Instrument instrument : newList) {
						saveInstrument(tablename, instrument);
						resultList.add(instrument);
					}

					// Old rows are deleted only when deletion is requested and an old list exists.
					if (deleteUnmatched && oldList != null) {
						for (int i = 0; i < oldList.size(); ++i) {
							Instrument oldIns = oldList.get(i);

							// Old entries that are null or have no base data are never deleted.
							final BaseData oldBd = oldIns != null ? oldIns.baseData() : null;
							if (oldBd == null) {
								continue;
							}
							boolean found = false;
							for (int j = 0; j < newList.size(); ++j) {
								final Instrument newInstr = newList.get(j);
								final BaseData newBd = newInstr != null ? newInstr.baseData() : null;
								// A match needs both id and instrument type: an old (5, 2)
								// survives only if some new entry is also (5, 2); a new (5, 3)
								// does not count.
								if (newBd != null
									&& oldBd.id() == newBd.id()
									&& oldBd.instrumentType() == newBd.instrumentType()) {
									found = true;
									break;
								}
							}

							if (!found) {
								deleteInstrument(tablename, oldBd.id(), oldBd.instrumentType());
								// remove(Object) takes out the first element equal to oldIns.
								resultList.remove(oldIns);
							}
						}
					}
					transaction.markSuccessful();
				} finally {
					transaction.end();
				}
				// Emits the single result list and then completes.
				return Observable.just(resultList);
			}
		});
	}

	/**
	 * Queries all notifications ordered by date, optionally without those of type -4.
	 */
	public rx.Observable<List<NotificationObject>> queryNotifications(boolean excludeSystemNotifications) {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT * FROM ").append("notification_objects");
		if (excludeSystemNotifications) {
			// When the flag is set, notifications of type -4 are left out.
			sql.append(" WHERE ").append("type").append(" <> ").append(-4);
		}
		sql.append(" ORDER BY ").append("date").append(" DESC");

		return database.createQuery("notification_objects", sql.toString()).mapToList(new Func1<Cursor, NotificationObject>() {
			@Override
			public NotificationObject call(Cursor cursor) {
				return NotificationTable.fromCursor(cursor);
			}
		});
	}
}
