package matching;

/**
 * An entry known by an id and a name.
 */
public final class NamedEntry {
    public final int id;
    private final String name;

    public NamedEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
