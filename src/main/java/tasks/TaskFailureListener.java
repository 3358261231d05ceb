/*
 * Single-method listener handed the Exception from a failed task.
 */
package tasks;

public interface TaskFailureListener {
    void onError(Exception exception);
}
