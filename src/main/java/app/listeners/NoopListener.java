/*
 * Exposes one shared instance, INSTANCE, of a class with no members.
 */
package app.listeners;

public final class NoopListener implements f.n.b.g.a.i.a {

    public static final NoopListener INSTANCE = new NoopListener();

}
