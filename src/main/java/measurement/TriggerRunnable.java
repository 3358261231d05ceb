package measurement;

/**
 * Asks the measurement service to register the app's triggers (service command 3).
 */
public class TriggerRunnable implements Runnable {
    final TriggerRegistry registry;
    final int command;

    public TriggerRunnable(TriggerRegistry registry, int command) {
        this.registry = registry;
        this.command = command;
    }

    // The service client is used only on the worker, so the request is handed over there.
    @Override
    public void run() {
        registry.owner.scheduler.post(new ServiceTask(registry.owner.serviceClient, command));
    }
}
