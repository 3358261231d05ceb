/*
 * Keeps its host and adds one to its initialization count when initialized.
 */
package measurement;

public class Uploader {
    final MeasurementHost host;

    public Uploader(MeasurementHost host) {
        this.host = host;
    }

    public void initialize() {
        host.initializedCount++;
    }
}
