/*
 * Adds the execute and simple query calls of SupportSQLiteStatement on top of the inherited
 * binding methods, forwarding each call to one platform SQLiteStatement.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class FrameworkSQLiteStatement extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
   private final SQLiteStatement statement;

   FrameworkSQLiteStatement(SQLiteStatement statement) {
      super(statement);
      // The same statement is given to the superclass for binding and kept here typed as
      // SQLiteStatement, so bound values and execution act on one object.
      this.statement = statement;
   }

   @Override
   public void execute() {
      this.statement.execute();
   }

   @Override
   public long executeInsert() {
      return this.statement.executeInsert();
   }

   @Override
   public int executeUpdateDelete() {
      return this.statement.executeUpdateDelete();
   }

   @Override
   public long simpleQueryForLong() {
      return this.statement.simpleQueryForLong();
   }

   @Override
   public String simpleQueryForString() {
      return this.statement.simpleQueryForString();
   }
}
