/*
 * Key extractor for keyed diffing that identifies each User by its id, boxed to Integer. A shared
 * static instance is provided.
 */
package app.listeners;

import com.pridafen.app.data.models.User;
import app.ui.list.KeyedDiffCallback;

public final class UserIdExtractor implements KeyedDiffCallback.KeyExtractor<User,Integer> {
  public static final UserIdExtractor instance = new UserIdExtractor();

  public UserIdExtractor() {
    super();
  }

  @Override
  public final Integer extractKey(User user) {
    return user.id;
  }
}
