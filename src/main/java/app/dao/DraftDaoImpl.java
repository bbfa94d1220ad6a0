package app.dao;

import com.pridafen.app.data.entities.Draft;

import d.a0.c_2;
import d.a0.h_2;
import d.a0.m_2;
import d.c0.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class DraftDaoImpl implements DraftDao {
  public final h_2 __db;

  public final c_2<Draft> __insertionAdapterOfDraft;

  public final d.a0.b<Draft> __deletionAdapterOfDraft;

  public DraftDaoImpl(h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraft = new c_2<Draft>(__db) {
      @Override
      public String b() {
        // nullif turns an id of 0 into NULL, so a new draft is inserted without a fixed id. INSERT
        // OR ABORT fails the statement on a constraint clash.
        return "INSERT OR ABORT INTO `drafts` (`id`,`video`,`screenshot`,`preview`,`description`,`language`,`is_private`,`has_comments`,`song_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 stmt, Draft value) {
        // Bind indexes are 1-based and follow the column order in the SQL above.
        stmt.a.bindLong(1, value.id);
        if (value.video == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.video);
        }
        if (value.screenshot == null) {
          stmt.a.bindNull(3);
        } else {
          stmt.a.bindString(3, value.screenshot);
        }
        if (value.preview == null) {
          stmt.a.bindNull(4);
        } else {
          stmt.a.bindString(4, value.preview);
        }
        if (value.description == null) {
          stmt.a.bindNull(5);
        } else {
          stmt.a.bindString(5, value.description);
        }
        if (value.language == null) {
          stmt.a.bindNull(6);
        } else {
          stmt.a.bindString(6, value.language);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0.
        _tmp = value.isPrivate ? 1 : 0;
        stmt.a.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.hasComments ? 1 : 0;
        stmt.a.bindLong(8, _tmp_1);
        // A null songId is stored as NULL rather than 0.
        if (value.songId == null) {
          stmt.a.bindNull(9);
        } else {
          stmt.a.bindLong(9, value.songId);
        }
      }
    };
    this.__deletionAdapterOfDraft = new d.a0.b<Draft>(__db) {
      @Override
      public String b() {
        // Only the id selects the row, so other fields of the passed draft are ignored.
        return "DELETE FROM `drafts` WHERE `id` = ?";
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  public void delete(Draft obj) {
    __db.b();
    __db.c();
    try {
      m_2 statement = __deletionAdapterOfDraft;
      f_2 stmt = statement.a();
      try {
        stmt.a.bindLong(1, obj.id);
        stmt.a();
      } catch (Throwable e) {
        // The exception is rethrown unchanged once statement.c has run.
        statement.c(stmt);
        throw e;
      }
      // hand the shared statement back
      if (stmt == statement.c) {
        statement.a_4.set(false);
      }
      // This is reached only when execution did not throw. The finally block runs either way.
      __db.l();
    } finally {
      __db.g();
    }
  }
}
