// Stand-in for the settable future of androidx.work that receives a Worker's result (the type of Worker.future).
package androidx.work;

import results.WorkResult;

import java.util.concurrent.CompletableFuture;

public class WorkResultSink extends CompletableFuture<WorkResult> {

    public void set(WorkResult result) {
        complete(result);
    }

    public void setException(Throwable error) {
        completeExceptionally(error);
    }
}
