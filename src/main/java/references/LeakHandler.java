/*
 * Receives a shared reference together with a throwable to report.
 */
package references;

public interface LeakHandler {
    void reportLeak(SharedReference reference, Throwable throwable);
}
