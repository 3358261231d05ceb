package references;

/**
 * Closeable reference to an image; it is valid until closed.
 */
public final class ImageRef {

    private boolean closed;

    public static boolean isValid(ImageRef reference) {
        return reference != null && !reference.closed;
    }

    // Accepts null, so callers can close whatever they hold.
    public static void closeSafely(ImageRef reference) {
        if (reference != null) {
            reference.closed = true;
        }
    }
}
