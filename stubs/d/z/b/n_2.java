// Stand-in for androidx.recyclerview.widget.DiffUtil (obfuscated); d_2 = ItemCallback (a/b = same item / same contents).
package d.z.b;

public class n_2 {
    public abstract static class d_2<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);
    }
}
