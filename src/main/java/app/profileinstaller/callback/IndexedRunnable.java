/*
 * Runs one action on target, chosen by kind, and passes index to it as its int argument. Depending
 * on kind, index is the value given to onSuspended, a callback delivery value, a notification id
 * to cancel, an init outcome, a position to smooth-scroll to or a response code. As in the sibling
 * dispatcher, target is cast per kind, so a mismatched pair fails only when run.
 */
package app.profileinstaller.callback;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import callbacks.CallbackHolder;
import layout.ItemLayout;
import referrer.ReferrerConnection;
import support.StatusCallback;
import tasks.TaskRunnable;
import util.Arguments;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Kinds 1, 2 and 4 and the default branch can only be built with the three-argument constructor;
 * kinds 0 and 3 also have typed constructors.
 */
public final class IndexedRunnable implements Runnable {

    public final int index;
    public final int kind;
    public final Object target;

    public IndexedRunnable(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    public IndexedRunnable(ClientConnection clientConnection, int index) {
        this.kind = 0;
        this.index = index;
        Objects.requireNonNull(clientConnection);
        this.target = clientConnection;
    }

    /**
     * The list is copied at construction, so callbacks later added to or removed from the caller's
     * list do not change which ones are notified.
     */
    public IndexedRunnable(List list, int index, Throwable throwable) {
        this.kind = 3;
        Arguments.requireNonNull("initCallbacks cannot be null", list);
        this.target = new ArrayList<>(list);
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ClientConnection) this.target).onSuspended(this.index);
                return;
            case 1:
                {
                    StatusCallback callback = ((CallbackHolder) this.target).callback;
                    // With no callback set, the index is not delivered anywhere.
                    if (callback != null) {
                        callback.deliver(this.index);
                    }
                    return;
                }
            case 2:
                ((SystemForegroundService) this.target).notificationManager.cancel(this.index);
                return;
            case 3:
                {
                    ArrayList initCallbacks = (ArrayList) this.target;
                    int size = initCallbacks.size();
                    int state = this.index;
                    int i = 0;
                    // index 1 calls onInitialized() on every callback, and any other value calls
                    // onFailed().
                    if (state != 1) {
                        for (; i < size; i++) {
                            ((androidx.emoji2.text.InitCallback) initCallbacks.get(i)).onFailed();
                        }
                    } else {
                        for (; i < size; i++) {
                            ((androidx.emoji2.text.InitCallback) initCallbacks.get(i)).onInitialized();
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Kind 4 smooth-scrolls the calendar's list to the position held in index.
                    RecyclerView recyclerView = ((com.google.android.material.datepicker.MaterialCalendar) this.target).recyclerView;
                    // Skipped while layout is suppressed. Without a layout manager, the request is
                    // only logged.
                    if (!recyclerView.layoutSuppressed) {
                        ItemLayout layout = recyclerView.layout;
                        if (layout == null) {
                            Log.e("RecyclerView",
                                    "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                        } else {
                            layout.smoothScrollTo(recyclerView, this.index);
                        }
                    }
                    return;
                }
            default:
                {
                    ReferrerConnection connection = (ReferrerConnection) this.target;
                    int responseCode = this.index;
                    // Response code 0 starts a kind-4 TaskRunnable on the module's executor. Codes
                    // 1 and 2 only log their state, and any other code does nothing.
                    if (responseCode != 0) {
                        if (responseCode != 1) {
                            if (responseCode == 2) {
                                Log.d("InstallReferrerState", "FEATURE_NOT_SUPPORTED");
                            }
                        } else {
                            Log.d("InstallReferrerState", "SERVICE_UNAVAILABLE");
                        }
                    } else {
                        connection.module.executor.execute(new TaskRunnable(4, connection));
                    }
                    return;
                }
        }
    }
}
