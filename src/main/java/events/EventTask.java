/*
 * Runs as a posted task that turns one event into a raw_events row in the database of the
 * MeasurementHost held by holder.myLocalReference, so that reference must be a MeasurementHost or
 * the cast fails.
 */
package events;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;

import app.profileinstaller.callback.TaggedCallbackHolder;
import measurement.MeasurementHost;

/**
 * Stores one logged event in raw_events of the holder's host; the parameters are kept as a
 * marshalled Bundle.
 */
public class EventTask implements Runnable {
    final TaggedCallbackHolder holder;
    final String appId;
    final String name;
    final Bundle params;

    public EventTask(TaggedCallbackHolder holder, String appId, String name, Bundle params) {
        this.holder = holder;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(params);
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", name);
        // Wall-clock milliseconds, which EventDatabase.prune compares against the current time
        // minus the event max age.
        values.put("timestamp", System.currentTimeMillis());
        values.put("elapsed_time", SystemClock.elapsedRealtime());
        // marshall returns a copy of the bytes, so the value stays valid after the recycle below.
        values.put("data", parcel.marshall());
        parcel.recycle();
        ((MeasurementHost) holder.myLocalReference).database.getDatabase().insert("raw_events", null, values);
    }
}
