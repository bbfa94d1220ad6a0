// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter.
package androidx.room;

/**
 * Lacks the library's bind and handle methods.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
