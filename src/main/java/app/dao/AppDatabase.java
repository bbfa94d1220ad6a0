/*
 * Opens app.db at schema version 1 through a SQLiteOpenHelper given to RoomDatabase, and creates
 * the drafts table when the file is first made. One DraftDaoImpl is built lazily and shared by all
 * callers.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

/** The app's own database (app.db): creates the drafts table and hands out its DAO. */
public class AppDatabase extends RoomDatabase {
    private DraftDaoImpl draftDao;

    public AppDatabase(Context context) {
        super(new SQLiteOpenHelper(context, "app.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // onCreate runs only when the database file is new. IF NOT EXISTS keeps the
                // statement harmless if the table is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video` TEXT, "
                        + "`screenshot` TEXT, `preview` TEXT, `description` TEXT, `language` TEXT, `is_private` INTEGER NOT NULL, "
                        + "`has_comments` INTEGER NOT NULL, `song_id` INTEGER)");
            }

            // Called only when the version number above goes up. Because it is empty, raising that
            // number leaves the existing drafts table untouched.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    /**
     * synchronized, so two threads calling at the same time get one instance, not two.
     */
    public synchronized DraftDaoImpl draftDao() {
        if (draftDao == null) {
            draftDao = new DraftDaoImpl(this);
        }
        return draftDao;
    }
}
