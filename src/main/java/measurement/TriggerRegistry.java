/*
 * Owns a delayed job that asks the service to register triggers with command 3 through
 * TriggerRunnable, and forwards worker-thread and initialization checks to the context.
 */
package measurement;

public class TriggerRegistry {
    public final MeasurementContext owner;
    // A delayed registration; an immediate one cancels it.
    public final TriggerJob pendingJob;

    TriggerRegistry(MeasurementContext owner) {
        this.owner = owner;
        pendingJob = new TriggerJob(owner.scheduler, new TriggerRunnable(this, 3));
    }

    public void checkOnWorker() {
        owner.scheduler.checkOnWorker();
    }

    public void checkInitialized() {
        owner.checkStarted();
    }
}
