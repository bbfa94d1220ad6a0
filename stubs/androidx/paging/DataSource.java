// Stand-in for androidx.paging.DataSource (real name; invalidation lives in d.x.e_2).
package androidx.paging;

public abstract class DataSource<K, V> extends d.x.e_2 {
    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();
    }
}
