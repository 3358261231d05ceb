package diagnostics;

/**
 * Owner of a leak-reporting TaggedCallbackHolder.
 */
public final class LeakReporter {
}
