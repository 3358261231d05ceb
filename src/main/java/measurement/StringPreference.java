/*
 * Reads one string under a fixed SharedPreferences key, null when absent, and removes the key
 * asynchronously on reset.
 */
package measurement;

import android.content.SharedPreferences;

public class StringPreference {
    final SharedPreferences storage;
    final String key;

    StringPreference(SharedPreferences storage, String key) {
        this.storage = storage;
        this.key = key;
    }

    public String get() {
        return storage.getString(key, null);
    }

    public void reset() {
        storage.edit().remove(key).apply();
    }
}
