package app.sqlite;

import android.database.sqlite.SQLiteStatement;

class FrameworkSQLiteStatement extends FrameworkSQLiteProgram implements l0.f_2 {
   private final SQLiteStatement statement;

   FrameworkSQLiteStatement(SQLiteStatement statement) {
      super(statement);
      this.statement = statement;
   }

   /**
    * executeInsert returns the new row id, or -1 when the insert fails.
    */
   @Override
   public long V() {
      return this.statement.executeInsert();
   }

   /**
    * Returns the number of rows changed.
    */
   @Override
   public int k() {
      return this.statement.executeUpdateDelete();
   }
}
