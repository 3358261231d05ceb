package measurement;

public class Flag {
    public final String name;
    final Object defaultValue;

    Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    // A given value wins over the default.
    public Object get(Object value) {
        return value != null ? value : defaultValue;
    }
}
