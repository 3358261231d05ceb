/*
 * Single-method listener called with no argument when a task completes.
 */
package tasks;

public interface TaskCancelListener {
    void onComplete();
}
