package measurement;

/**
 * The app's part of a service call: its package and whether the service should flush its events.
 */
public class ServiceRequest {
    final String packageName;
    final boolean flush;

    ServiceRequest(String packageName, boolean flush) {
        this.packageName = packageName;
        this.flush = flush;
    }
}
