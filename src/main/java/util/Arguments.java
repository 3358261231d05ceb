package util;

public final class Arguments {
    // Fails at the call site with the caller's message rather than later on first use.
    public static void requireNonNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
