package app.listeners;

import androidx.arch.core.util.Function;

import app.data.ClipDataSource;

/**
 * Maps a ClipDataSource to its data field; shared stateless instance.
 */
public final class ClipNameExtractor implements Function<ClipDataSource, Object> {
  public static final ClipNameExtractor instance = new ClipNameExtractor();

  public ClipNameExtractor() {
    super();
  }

  @Override
  public final Object apply(ClipDataSource clip) {
    return clip.data;
  }
}
