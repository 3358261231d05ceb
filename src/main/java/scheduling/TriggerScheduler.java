package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.notifee.core.model.NotificationModel;

import trigger.TimestampTrigger;

/**
 * Sets an alarm that broadcasts the notification at its trigger's time.
 */
public final class TriggerScheduler {
    // The application context, set by the app when it starts.
    public static Context context;

    public static void schedule(NotificationModel model, TimestampTrigger trigger) {
        String id = model.bundle.getString("id");
        Intent intent = new Intent("scheduling.TRIGGER").setPackage(context.getPackageName()).putExtra("notification", model.bundle);
        // One alarm per notification id: scheduling the same id again replaces its alarm.
        PendingIntent operation = PendingIntent.getBroadcast(context, String.valueOf(id).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Inexact, so no exact-alarm permission is needed.
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, trigger.timestamp, operation);
    }
}
