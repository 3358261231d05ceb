/*
 * Holds upload components that are assigned after construction, counts their initialize calls
 * against expectedCount, and gates queued work on the initialized flag. The accessors route to the
 * shared scheduler, config, logger and clock of the measurement context.
 */
package measurement;

import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The upload controller: DispatchRunnable kind 14 builds its components on the worker.
 */
public class MeasurementHost {
    public final MeasurementContext measurementContext;
    public Object callbackHolder;
    public EventDatabase database;
    public final HostSettings settings = new HostSettings();
    public StateStore stateStore;
    public Auditor auditor;
    public ComponentStore componentStore;
    public Uploader uploader;
    public UploadScheduler uploadScheduler;
    // Each component's initialize() adds one; five components count.
    public int initializedCount;
    public int expectedCount = 5;
    /**
     * Until this flag is true, processQueue returns without running or clearing anything.
     */
    public final AtomicBoolean initialized = new AtomicBoolean();
    // Work queued before the host is initialized; processQueue() runs it afterwards.
    public final List<Runnable> queuedWork = new ArrayList<>();

    public MeasurementHost(MeasurementContext measurementContext) {
        this.measurementContext = measurementContext;
    }

    public WorkScheduler scheduler() {
        return measurementContext.scheduler;
    }

    public WorkScheduler getScheduler() {
        return measurementContext.scheduler;
    }

    public Config config() {
        return measurementContext.config;
    }

    public ServiceLogger logger() {
        return measurementContext.logger;
    }

    public Clock clock() {
        return measurementContext.clock;
    }

    public void processQueue() {
        if (!initialized.get()) {
            return;
        }
        List<Runnable> work;
        // Copying and clearing under the lock, then running outside it, keeps the lock short; work
        // queued while the copy runs stays for the next call.
        synchronized (queuedWork) {
            work = new ArrayList<>(queuedWork);
            queuedWork.clear();
        }
        for (Runnable runnable : work) {
            runnable.run();
        }
    }

    /**
     * Throws if the database is null, then asks the database itself to check it is initialized.
     */
    public static void checkReady(EventDatabase database) {
        MeasurementContext.checkService(database);
        database.checkInitialized();
    }
}
