// Stand-in for androidx.work.WorkerParameters: the work's input.
package androidx.work;

public final class WorkerParameters {
    final d.j0.e_2 input;

    public WorkerParameters(d.j0.e_2 input) {
        this.input = input;
    }
}
