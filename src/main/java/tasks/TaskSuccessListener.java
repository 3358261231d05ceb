/*
 * Single-method listener whose release receives a task's result object.
 */
package tasks;

public interface TaskSuccessListener {
    void release(Object result);
}
