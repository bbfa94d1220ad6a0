/*
 * Writes and removes Draft rows in the drafts table through a Room database. The constructor
 * builds two statement adapters: one binds every Draft field into an INSERT OR ABORT statement,
 * the other deletes by id, and only the delete path is exposed as a method here. delete must run
 * off the main thread and runs inside a transaction. It hands the shared statement back to its
 * adapter on both the success and the failure path before the transaction ends.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridafen.app.data.entities.Draft;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class DraftDaoImpl implements DraftDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Draft> __insertionAdapterOfDraft;

  public final EntityDeletionOrUpdateAdapter<Draft> __deletionAdapterOfDraft;

  public DraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraft = new EntityInsertionAdapter<Draft>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0, so an unsaved Draft with id 0 gets
        // a generated rowid when id is the integer primary key, while id 5 is inserted as 5 and
        // aborts if that row already exists.
        return "INSERT OR ABORT INTO `drafts` (`id`,`video`,`screenshot`,`preview`,`description`,`language`,`is_private`,`has_comments`,`song_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Draft value) {
        // Indexes are 1-based and follow the column list order in createQuery.
        stmt.bindLong(1, value.id);
        if (value.video == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.video);
        }
        if (value.screenshot == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.screenshot);
        }
        if (value.preview == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.preview);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.language == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.language);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isPrivate ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.hasComments ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // songId is boxed; the null check binds SQL NULL instead of unboxing a null and throwing.
        if (value.songId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.songId);
        }
      }
    };
    this.__deletionAdapterOfDraft = new EntityDeletionOrUpdateAdapter<Draft>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so the row is matched by id alone and the other Draft fields are
        // ignored.
        return "DELETE FROM `drafts` WHERE `id` = ?";
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  public void delete(Draft obj) {
    // Fails fast rather than blocking the UI thread on disk work.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      SharedSQLiteStatement statement = __deletionAdapterOfDraft;
      SupportSQLiteStatement stmt = statement.acquire();
      try {
        stmt.bindLong(1, obj.id);
        // The affected-row count is ignored, so a Draft whose id matches no row deletes nothing
        // and raises no error.
        stmt.executeUpdateDelete();
      } catch (Throwable e) {
        // The exception is rethrown unchanged once statement.release has run.
        statement.release(stmt);
        throw e;
      }
      // hand the shared statement back
      statement.release(stmt);
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
