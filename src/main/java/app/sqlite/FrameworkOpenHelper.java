/*
 * Adapts a platform SQLiteOpenHelper to the l0.c_2 interface and passes each lifecycle event to
 * the given callback with a wrapped database. OpenHelper and its corruption handler share a
 * one-element holder, so events for the same database reuse one wrapper. openWritable reopens the
 * database after an upgrade or downgrade.
 */
package app.sqlite;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class FrameworkOpenHelper implements l0.c_2 {
   private final FrameworkOpenHelper.OpenHelper openHelper;

   FrameworkOpenHelper(Context context, String name, l0.c_2.a_2 callback) {
      this.openHelper = createOpenHelper(context, name, callback);
   }

   private FrameworkOpenHelper.OpenHelper createOpenHelper(Context context, String name, l0.c_2.a_2 callback) {
      // An array is used instead of a field because the corruption handler is created inside the
      // super constructor call, before the instance exists, and it must see the same slot.
      final m0.a_2[] holders = new m0.a_2[1];
      return new FrameworkOpenHelper.OpenHelper(context, name, holders, callback);
   }

   @Override
   public void a(boolean enabled) {
      openHelper.setWriteAheadLoggingEnabled(enabled);
   }

   @Override
   public l0.b_2 getWritableDatabase() {
      return this.openHelper.openWritable();
   }

   static class OpenHelper extends SQLiteOpenHelper {
      final l0.c_2.a_2 callback;
      final m0.a_2[] holders;
      private boolean migrating;

      OpenHelper(Context context, String name, final m0.a_2[] holders, final l0.c_2.a_2 callback) {
         // The callback's a field is passed as the database version, and a null cursor factory
         // selects the platform default.
         super(context, name, null, callback.a, new DatabaseErrorHandler() {

            @Override
            public void onCorruption(SQLiteDatabase database) {
               callback.c(OpenHelper.wrapperFor(holders, database));
            }
         });
         this.callback = callback;
         this.holders = holders;
      }

      static m0.a_2 wrapperFor(m0.a_2[] holders, SQLiteDatabase database) {
         if (holders[0] == null || !holders[0].I(database)) {
            holders[0] = new m0.a_2(database);
         }

         return holders[0];
      }

      // An upgrade or downgrade during opening closes the helper and opens it again.
      synchronized l0.b_2 openWritable() {
         this.migrating = false;
         SQLiteDatabase database = super.getWritableDatabase();
         // The upgrade and downgrade hooks set the flag inside super.getWritableDatabase. After
         // close, the second call normally finds the version current, so onOpen then reaches the
         // callback.
         if (this.migrating) {
            this.close();
            return this.openWritable();
         } else {
            return wrap(database);
         }
      }

      @Override
      public synchronized void close() {
         super.close();
         // Clearing the slot makes the next wrapperFor build a wrapper for the newly opened
         // database.
         this.holders[0] = null;
      }

      @Override
      public void onConfigure(SQLiteDatabase database) {
         this.callback.b(wrap(database));
      }

      @Override
      public void onCreate(SQLiteDatabase database) {
         this.callback.d(wrap(database));
      }

      @Override
      public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
         this.migrating = true;
         this.callback.e(wrap(database), oldVersion, newVersion);
      }

      @Override
      public void onOpen(SQLiteDatabase database) {
         // This is skipped during a migration, because openWritable reopens the database and the
         // open callback runs on that later open.
         if (!this.migrating) {
            this.callback.f(wrap(database));
         }
      }

      @Override
      public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
         this.migrating = true;
         this.callback.g(wrap(database), oldVersion, newVersion);
      }

      m0.a_2 wrap(SQLiteDatabase database) {
         return wrapperFor(this.holders, database);
      }
   }
}
