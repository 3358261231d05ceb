// Stand-in for the activity of androidx.activity (not served in a form Maven can use): only the members this project reads.
package androidx.activity;

import android.app.Activity;

public class j_2 extends Activity {
    // Falls back to the platform back handling, which can fail once the state is saved.
    public static void g(j_2 activity) {
        activity.onBackPressed();
    }
}
