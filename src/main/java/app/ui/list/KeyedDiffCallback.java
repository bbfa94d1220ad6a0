package app.ui.list;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Diff callback whose two checks both compare a key taken from each item by keyExtractor.
 */
public class KeyedDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final KeyExtractor<T, ?> keyExtractor;

    public KeyedDiffCallback(KeyExtractor<T, ?> keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    // Compares the extracted keys by value (Integer or String)
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        Object oldKey = keyExtractor.extractKey(oldItem);
        Object newKey = keyExtractor.extractKey(newItem);
        if (oldKey instanceof Integer) {
            return newKey instanceof Integer && ((Integer) oldKey).intValue() == ((Integer) newKey).intValue();
        }

        // Any key that is not an Integer is cast to String, so other key types throw; two null
        // keys count as equal.
        return TextUtils.equals((String) oldKey, (String) newKey);

    }

    // Compares the extracted keys by reference
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        // Equal but distinct String or Integer objects are unequal here, so this check is stricter
        // than areItemsTheSame.
        return keyExtractor.extractKey(oldItem) == keyExtractor.extractKey(newItem);
    }

    public interface KeyExtractor<T, K> {
        K extractKey(T item);
    }
}
