// Stand-in for androidx.work.WorkInfo (real name; fields in d.j0.r_2).
package androidx.work;

public class WorkInfo extends d.j0.r_2 {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }

    public State getState() {
        return State.values()[b.ordinal()];
    }
}
