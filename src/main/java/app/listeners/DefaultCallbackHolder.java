/*
 * Stateless CallbackHolder implementation shared through the static INSTANCE field.
 */
package app.listeners;

public final class DefaultCallbackHolder implements f.i.a.CallbackHolder {
  public static final DefaultCallbackHolder INSTANCE = new DefaultCallbackHolder();
}
