// Stand-in for androidx.room.EntityInsertionAdapter (obfuscated): d = bind.
package d.a0;

import d.c0.a.f.f_2;

public abstract class c_2<T> extends m_2 {
    public c_2(h_2 database) {
        super(database);
    }

    public abstract void d(f_2 statement, T entity);
}
