package measurement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Config {
    public HostSettings hostSettings;
    // Packages whose batch uploads go out after the short fixed latency.
    public final Set<String> uploadSettings = new HashSet<>();
    // Values by flag name, or "name/package" for one package, override the flag defaults.
    public final Map<String, Object> values = new HashMap<>();

    public boolean skipsSessionTimer() {
        return isEnabled(null, Flags.skipSessionTimer);
    }

    public boolean isEnabled(String packageName, Flag flag) {
        return (Boolean) read(packageName, flag);
    }

    public long getLong(String packageName, Flag flag) {
        return (Long) read(packageName, flag);
    }

    private Object read(String packageName, Flag flag) {
        return flag.get(values.get(packageName == null ? flag.name : flag.name + "/" + packageName));
    }
}
