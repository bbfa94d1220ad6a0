// Stand-in for androidx.lifecycle.Lifecycle: a state plus observers told of each event.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    public enum Event {
        /**
         * No ON_ANY here, unlike androidx.
         */
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY;

        public State getTargetState() {
            return new State[]{State.CREATED, State.STARTED, State.RESUMED, State.STARTED, State.CREATED,
                    State.DESTROYED}[ordinal()];
        }
    }

    /**
     * Only LifecycleEventObserver, where androidx accepts any LifecycleObserver.
     */
    public abstract void addObserver(LifecycleEventObserver observer);

    public abstract void removeObserver(LifecycleEventObserver observer);

    public abstract State getCurrentState();
}
