/*
 * Opens the shared measurement preferences file in private mode and exposes its backgrounded flag;
 * PersistedState builds its own preferences on this storage.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    public final SharedPreferences storage;
    public final BooleanPreference backgrounded;

    Preferences(Context context) {
        storage = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        backgrounded = new BooleanPreference(storage, "backgrounded");
    }
}
