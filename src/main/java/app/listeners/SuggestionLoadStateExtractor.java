/*
 * Lets a load state follow whichever SuggestionDataSource is current. apply reads that source's
 * state field.
 */
package app.listeners;

import androidx.arch.core.util.Function;

import com.pridafen.app.data.SuggestionDataSource;

/**
 * Maps a SuggestionDataSource to its load state; shared stateless instance.
 */
public final class SuggestionLoadStateExtractor implements Function<SuggestionDataSource, Object> {
  public static final SuggestionLoadStateExtractor instance = new SuggestionLoadStateExtractor();

  public SuggestionLoadStateExtractor() {
    super();
  }

  @Override
  public final Object apply(SuggestionDataSource source) {
    // A null source throws NullPointerException.
    return source.state;
  }
}
