package support;

/**
 * Something with a lifecycle whose state changes are reported to StateCallbacks.
 */
public interface StateOwner {
}
