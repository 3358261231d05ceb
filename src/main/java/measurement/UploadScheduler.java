/*
 * Holds a reference to its host and defines no behavior of its own.
 */
package measurement;

public class UploadScheduler {
    public final MeasurementHost host;

    public UploadScheduler(MeasurementHost host) {
        this.host = host;
    }
}
