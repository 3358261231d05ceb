// Stand-in for the ComponentActivity of androidx.activity (not served in a form Maven can use): only the members this project reads.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    // Falls back to the platform back handling, which can fail once the state is saved.
    public static void superOnBackPressed(ComponentActivity activity) {
        activity.onBackPressed();
    }
}
