// Stand-in for the Worker of androidx.work (not served in a form Maven can use): only the members this project reads; doWork() is the work.
package androidx.work;

import results.WorkResult;

public abstract class Worker {

    public final WorkResultSink future = new WorkResultSink();

    public abstract WorkResult doWork();
}
