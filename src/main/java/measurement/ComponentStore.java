/*
 * The version argument is ignored; initialize only adds one to the host's initializedCount.
 */
package measurement;

public class ComponentStore {
    final MeasurementHost host;

    public ComponentStore(MeasurementHost host, int version) {
        this.host = host;
    }

    public void initialize() {
        host.initializedCount++;
    }
}
