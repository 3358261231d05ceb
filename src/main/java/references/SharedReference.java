package references;

/**
 * Reference shared by its holders; the value may be null once it was released.
 */
public final class SharedReference {

    private final Object value;

    public SharedReference(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
