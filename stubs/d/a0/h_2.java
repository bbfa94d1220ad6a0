// Stand-in for androidx.room.RoomDatabase (obfuscated) over a framework SQLiteOpenHelper: b = assertNotMainThread, c/l/g = begin/setSuccessful/end transaction.
package d.a0;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

public abstract class h_2 {
    private final SQLiteOpenHelper helper;

    protected h_2(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public void b() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        b();
        getWritableDatabase().beginTransaction();
    }

    public void l() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void g() {
        getWritableDatabase().endTransaction();
    }
}
