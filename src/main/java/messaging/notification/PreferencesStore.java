package messaging.notification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The application's one preferences file for the signed-in account and its options; every read
 * and write goes under lock.
 */
public final class PreferencesStore {
    private static PreferencesStore instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;
    // What was last loaded from preferences; null until loaded or when nothing is stored.
    public String account;
    public String options;

    private PreferencesStore(Context context) {
        this.preferences = context.getSharedPreferences("messaging.notification.store", Context.MODE_PRIVATE);
    }

    // Built from the application context, so no Activity passed in is retained.
    public static synchronized PreferencesStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesStore(context.getApplicationContext());
        }
        return instance;
    }

    public void loadAccount() {
        account = read("account");
    }

    public void loadOptions() {
        options = read("options");
    }

    private String read(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
