/*
 * Declares one no-argument execute method with no result for implementers.
 */
package jobs;

public interface QueuedJob {
    void execute();
}
