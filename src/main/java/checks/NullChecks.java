/*
 * Throws NullPointerException naming the parameter when a required argument is null, and returns
 * quietly otherwise.
 */
package checks;

public final class NullChecks {

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
