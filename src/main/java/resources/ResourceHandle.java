package resources;

/**
 * Handle of a subscribed resource.
 */
public final class ResourceHandle {
}
