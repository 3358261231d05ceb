/*
 * Builds the measurement components as fields, in declaration order, handing this context to those
 * that need it so they share one worker scheduler, logger, config and clock. Field initializers
 * run before the constructor body, so a component built there must not read appContext, state or
 * preferences while it is being constructed, because those are set only in the constructor.
 * started becomes true at the end of construction and is the flag checkStarted tests.
 */
package measurement;

import android.content.Context;

import java.time.Clock;

/**
 * Root of the measurement components: each is created here and keeps this context as its owner.
 */
public class MeasurementContext {
    public final Context appContext;
    public final WorkScheduler scheduler = new WorkScheduler();
    public final ServiceLogger logger = new ServiceLogger();
    /**
     * The same object as logger, seen through its base type.
     */
    public final MeasurementLog log = logger;
    public final Config config = new Config();
    public final Clock clock = Clock.systemUTC();
    public final EventLogger events = new EventLogger();
    public final PersistedState state;
    public final Preferences preferences;
    public final Environment environment = new Environment(this);
    public final TriggerRegistry triggers = new TriggerRegistry(this);
    final ServiceClient serviceClient = new ServiceClient(this);
    // The context's batch upload asks the service to upload (command 4).
    public final TriggerJob batchScheduler = new TriggerJob(scheduler, new ServiceTask(serviceClient, 4));
    public final SessionManager sessions = new SessionManager(this);
    public final LifecycleTracker lifecycle = new LifecycleTracker(this, sessions);
    boolean started;

    public MeasurementContext(Context context) {
        // Only the application context is kept, never the one passed in.
        appContext = context.getApplicationContext();
        // PersistedState reads appContext in its constructor, so it must be built after the line
        // above.
        state = new PersistedState(this);
        preferences = state;
        started = true;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public StringPreference getAppIds() {
        return state.appIds;
    }

    public boolean isCollectionEnabled() {
        return config.isEnabled(null, Flags.collectionEnabled);
    }

    // Components may be used only after this context has created them all.
    void checkStarted() {
        if (!started) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /**
     * Throws for null; each check and require helper below delegates here and differs only in
     * parameter type.
     */
    public static void checkService(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkPresent(Object component) {
        checkService(component);
    }

    public static void checkComponent(Object component) {
        checkService(component);
    }

    public static void checkModule(Object component) {
        checkService(component);
    }

    public static void checkInitialized(ServiceLogger component) {
        checkService(component);
    }

    public static void requireState(PersistedState component) {
        checkService(component);
    }

    public static void requireLog(MeasurementLog component) {
        checkService(component);
    }

    public static void requireEvents(EventLogger component) {
        checkService(component);
    }
}
