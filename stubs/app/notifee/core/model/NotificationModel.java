// Stand-in for NotificationModel of app.notifee.core (not served in a form Maven can use): only the members this project reads.
package app.notifee.core.model;

import android.os.Bundle;

public class NotificationModel {
    public final Bundle bundle;

    public NotificationModel(Bundle bundle) {
        this.bundle = bundle;
    }
}
