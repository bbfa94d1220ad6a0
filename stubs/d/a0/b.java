// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter (obfuscated).
package d.a0;

public abstract class b<T> extends m_2 {
    public b(h_2 database) {
        super(database);
    }
}
