package inject;

/**
 * Supplies an instance on each call.
 */
public interface InstanceProvider {
    Object get();
}
