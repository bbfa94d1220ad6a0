// Stand-in for androidx.lifecycle.LifecycleRegistry: moves state step by step, dispatching each event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleEventObserver observer) {
        // A new observer gets no catch-up events here, where androidx dispatches the events that
        // bring it to the current state.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State target) {
        while (state != target && state != State.DESTROYED) {
            boolean up = target.compareTo(state) > 0;
            Event event = up ? Event.values()[state.ordinal() - 1] : Event.values()[Math.min(5, 7 - state.ordinal())];
            state = up ? State.values()[state.ordinal() + 1] : event.getTargetState();
            for (LifecycleEventObserver o : new ArrayList<>(observers)) {
                o.onStateChanged(owner, event);
            }
        }
    }
}
