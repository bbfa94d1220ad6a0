// Stand-in for androidx.work.WorkInfo (obfuscated): b = state, c = output data; r_2.a = State.
package d.j0;

public class r_2 {
    public a b;
    public e_2 c;

    public enum a {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
