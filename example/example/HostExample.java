package example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.biometric.FingerprintDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.profileinstaller.callback.DispatchRunnable;
import core.InitToken;
import measurement.MeasurementContext;
import measurement.MeasurementHost;
import messaging.notification.NotificationParams;
import recycler.ItemHolder;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the app that hosts these callbacks. It builds the real classes, sets a few jobs
 * going and prints what each produced. Run by the README's start command, not by the plain tests.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Handler main = new Handler(getMainLooper());

        // Measurement: the upload controller initializes on its worker (DispatchRunnable kind 14).
        MeasurementContext measurement = new MeasurementContext(app);
        MeasurementHost host = new MeasurementHost(measurement);
        host.queuedWork.add(() -> System.out.println("measurement: queued work ran after initialization"));
        CountDownLatch initialized = new CountDownLatch(1);
        measurement.scheduler.post(() -> {
            new DispatchRunnable(host, new InitToken()).run();
            initialized.countDown();
        });
        initialized.await(5, TimeUnit.SECONDS);
        System.out.println("measurement: initialized " + host.initialized.get() + ", components "
                + host.initializedCount + ", first run time " + host.stateStore.firstRunTime.get());
        host.database.getDatabase().close();

        // Push payload read on the main looper.
        Bundle payload = new Bundle();
        payload.putString("gcm.n.title", "Hello");
        payload.putString("gcm.notification.body", "Long-key body");
        payload.putString("gcm.n.vibrate_timings", "[100, 200, 300]");
        payload.putString("google.c.a.c_id", "campaign");
        main.post(() -> {
            NotificationParams params = new NotificationParams(payload);
            System.out.println("push: title " + params.getString("gcm.n.title") + ", body " + params.getString("gcm.n.body")
                    + ", vibrate " + Arrays.toString(params.getVibrateTimings()) + ", kept " + new TreeSet<>(params.filterPayload().keySet()));
        });

        // Adapter update: two items inserted at position 1 shift the holders after it.
        RecyclerView list = new RecyclerView(app);
        ItemHolder[] holders = new ItemHolder[3];
        for (int i = 0; i < holders.length; i++) {
            holders[i] = new ItemHolder(new View(app), i);
            list.addView(holders[i].itemView);
        }
        main.post(() -> {
            new NotificationParams(0, list).offsetPositionsFrom(1, 2);
            System.out.println("list: positions " + holders[0].position + ", " + holders[1].position + ", " + holders[2].position);
        });

        // Fingerprint dialog reset (kind 20) reads the app's string resource.
        FingerprintDialogFragment fingerprint = new FingerprintDialogFragment();
        fingerprint.context = app;
        main.post(new DispatchRunnable(20, fingerprint));
        main.post(() -> System.out.println("fingerprint: state " + fingerprint.dialogState.state + ", prompt \"" + fingerprint.dialogState.helpMessage + "\""));

        shadowOf(getMainLooper()).idle();
    }
}
