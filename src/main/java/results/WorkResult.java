package results;

/**
 * Result of a Worker's work.
 */
public final class WorkResult {
}
