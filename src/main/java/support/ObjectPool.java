package support;

/**
 * Room for up to a fixed number of objects kept for reuse.
 */
public final class ObjectPool {
    public final Object[] slots;

    public ObjectPool(int maxPoolSize) {
        this.slots = new Object[maxPoolSize];
    }
}
