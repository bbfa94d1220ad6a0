// Stand-in for androidx.room.SharedSQLiteStatement (obfuscated): b = createQuery, a = acquire, c = release; fields a_4 = lock, c = shared statement.
package d.a0;

import d.c0.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m_2 {
    public final AtomicBoolean a_4 = new AtomicBoolean(false);
    private final h_2 database;
    public volatile f_2 c;

    public m_2(h_2 database) {
        this.database = database;
    }

    public abstract String b();

    public f_2 a() {
        database.b();
        if (!a_4.compareAndSet(false, true)) {
            return create();
        }
        if (c == null) {
            c = create();
        }
        return c;
    }

    private f_2 create() {
        return new f_2(database.getWritableDatabase().compileStatement(b()));
    }

    public void c(f_2 statement) {
        if (statement == c) {
            a_4.set(false);
        }
    }
}
