/*
 * Throws NullPointerException with a fixed message when the value is null.
 */
package common;

public class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
