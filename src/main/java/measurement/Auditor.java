/*
 * Its initialize only adds one to the host's shared initializedCount.
 */
package measurement;

public class Auditor {
    final MeasurementHost host;

    public Auditor(MeasurementHost host) {
        this.host = host;
    }

    public void initialize() {
        host.initializedCount++;
    }
}
