/*
 * Only holds a ServiceConnectionHandler reference fixed at construction, with no behaviour of its
 * own.
 */
package measurement;

public class DeferredTask {
    public final ServiceConnectionHandler handler;

    public DeferredTask(ServiceConnectionHandler handler) {
        this.handler = handler;
    }
}
