// Stand-in for androidx.work.WorkInfo: the state of a work and its output data.
package androidx.work;

public class WorkInfo {
    private final State state;
    private final Data outputData;

    public WorkInfo(State state, Data outputData) {
        this.state = state;
        this.outputData = outputData;
    }

    public State getState() {
        return state;
    }

    public Data getOutputData() {
        return outputData;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
