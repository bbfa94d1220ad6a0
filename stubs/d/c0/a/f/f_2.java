// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement: field a = the framework statement, a() = executeUpdateDelete.
package d.c0.a.f;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement a;

    public f_2(SQLiteStatement statement) {
        a = statement;
    }

    public int a() {
        return a.executeUpdateDelete();
    }
}
