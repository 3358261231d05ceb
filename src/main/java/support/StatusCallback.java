/*
 * Single-method callback that is handed an int status.
 */
package support;

public interface StatusCallback {
    void deliver(int status);
}
