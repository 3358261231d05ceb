/*
 * Reads and writes one long under a fixed SharedPreferences key; a missing key reads as 0, and set
 * is applied asynchronously.
 */
package measurement;

import android.content.SharedPreferences;

public class LongPreference {
    final SharedPreferences storage;
    final String key;

    LongPreference(SharedPreferences storage, String key) {
        this.storage = storage;
        this.key = key;
    }

    public long get() {
        return storage.getLong(key, 0L);
    }

    public void set(long value) {
        storage.edit().putLong(key, value).apply();
    }
}
