// Stand-in for the settable future of androidx.work that receives a Worker's result (the type of Worker.x).
package androidx.work;

import results.WorkResult;

import java.util.concurrent.CompletableFuture;

public class WorkResultSink extends CompletableFuture<WorkResult> {

    public void j(WorkResult result) {
        complete(result);
    }

    public void k(Throwable error) {
        completeExceptionally(error);
    }
}
