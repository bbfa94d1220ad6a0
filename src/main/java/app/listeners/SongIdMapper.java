/*
 * Shared KeyExtractor that keys each item by its Song id; an item that is not a Song throws
 * ClassCastException.
 */
package app.listeners;

import com.pridafen.app.data.models.Song;
import app.ui.list.KeyedDiffCallback;

public final class SongIdMapper implements KeyedDiffCallback.KeyExtractor {
  public static final SongIdMapper INSTANCE = new SongIdMapper();

  @Override
  public final Object extractKey(Object song) {
    return ((Song) song).id;
  }
}
