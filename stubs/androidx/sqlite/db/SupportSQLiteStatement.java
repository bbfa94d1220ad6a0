// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: the binds and executions the app uses.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    int executeUpdateDelete();

    long executeInsert();
}
