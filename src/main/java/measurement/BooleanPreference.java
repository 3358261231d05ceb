/*
 * Reads and writes one boolean under a fixed key in the given SharedPreferences, and a key never
 * set reads as false.
 */
package measurement;

import android.content.SharedPreferences;

public class BooleanPreference {
    final SharedPreferences storage;
    final String key;

    BooleanPreference(SharedPreferences storage, String key) {
        this.storage = storage;
        this.key = key;
    }

    public boolean get() {
        return storage.getBoolean(key, false);
    }

    public void set(boolean value) {
        storage.edit().putBoolean(key, value).apply();
    }
}
