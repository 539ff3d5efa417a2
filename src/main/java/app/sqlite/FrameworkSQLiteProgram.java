package app.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * Forwards l0.d_2 binding calls to a platform SQLiteProgram. As in SQLite, bind indexes start at
 * 1.
 */
class FrameworkSQLiteProgram implements l0.d_2 {

    private final SQLiteProgram program;

    FrameworkSQLiteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void x(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public void n(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public void v(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void F(int index) {
        this.program.bindNull(index);
    }

    @Override
    public void d(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public void close() {
        this.program.close();
    }
}
