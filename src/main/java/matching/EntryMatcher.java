package matching;

/**
 * Tells whether an entry has the given id and name.
 */
public interface EntryMatcher {
    boolean matches(int id, String name);
}
