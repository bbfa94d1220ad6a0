package app.listeners;

import androidx.arch.core.util.Function;

import com.pridafen.app.data.SuggestionDataSource;

/**
 * Maps a ClipDataSource to its data field; shared stateless instance.
 */
public final class ClipNameExtractor implements Function<SuggestionDataSource, Object> {
  public static final ClipNameExtractor instance = new ClipNameExtractor();

  public ClipNameExtractor() {
    super();
  }

  @Override
  public final Object apply(SuggestionDataSource clip) {
    return clip.state;
  }
}
