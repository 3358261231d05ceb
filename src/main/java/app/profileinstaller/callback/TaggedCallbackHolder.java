/*
 * A single holder implements many unrelated callback interfaces by pairing an int tag with one
 * stored reference. Each constructor picks the tag and the reference type, and each callback
 * method casts that reference to the type its role needs without checking it first. Roles include
 * wrapping content info, matching emoji and pointer-event targets, forwarding menu events,
 * counting down a latch when a task ends, and logging profile-install results. Other roles log
 * measurement events, check an installed package version, and clear preferences after a backup
 * restore. Calling a method meant for a role other than the one the constructor set up throws
 * ClassCastException.
 */
package app.profileinstaller.callback;

import events.EventTask;

import measurement.MeasurementHost;
import measurement.ContentInfoSource;
import measurement.ServiceLogger;
import measurement.MeasurementContext;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.facebook.react.uimanager.ViewTarget;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

public final class TaggedCallbackHolder implements pointerevents.EventTargetMatcher, events.AnalyticsEventListener, ContentInfoSource, tasks.TaskSuccessListener, tasks.TaskFailureListener, tasks.TaskCancelListener, androidx.emoji2.text.EmojiProcessCallback, menubuilder.MenuCallback, subscriptions.SubscriptionListener, references.LeakHandler, closeables.CloseCallback {
    public static TaggedCallbackHolder instance;
    /**
     * The runtime type depends on which constructor ran, for example a CountDownLatch for the
     * no-argument constructor or a SharedPreferences for the Context constructor.
     */
    public final Object myLocalReference;
    /**
     * Only toString, onCloseMenu and onOpenSubMenu branch on this value; the other methods rely on
     * the reference type alone.
     */
    public final int myTag;

    /**
     * Generic form; the caller must pair the tag with a reference whose type matches the methods
     * it will call.
     */
    public TaggedCallbackHolder(int tag, Object reference) {
        this.myTag = tag;
        this.myLocalReference = reference;
    }

    /**
     * Tag 6 keeps the host itself, after getClass throws NullPointerException for a null host; any
     * other tag stores host.measurementContext, which is the type isPlayStoreVersionSupported
     * casts to.
     */
    public TaggedCallbackHolder(MeasurementHost host, int tag) {
        this.myTag = tag;
        switch (tag) {
            case 6:
                host.getClass();
                this.myLocalReference = host;
                return;
            default:
                this.myLocalReference = host.measurementContext;
                return;
        }
    }

    public TaggedCallbackHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.myTag = 4;
        // On API 25 and up the three values are wrapped in InputContentInfoApi25; below that they
        // go into a TaggedTriple with tag 6.
        if (Build.VERSION.SDK_INT >= 25) {
            this.myLocalReference = new inputcontent.InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.myLocalReference = new holders.TaggedTriple(uri, clipDescription, uri2, 6);
        }
    }

    @Override
    public final ClipData getClip() {
        // getClip, getSource and getFlags all assume the ContentInfo constructor (tag 3) was used.
        return ((ContentInfo) myLocalReference).getClip();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) myLocalReference;
    }

    @Override
    public final Object getResult() {
        // The holder returns itself, so the caller gets the same object that holds the reference.
        return this;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) myLocalReference).getSource();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) myLocalReference).getFlags();
    }

    public final String toString() {
        switch (myTag) {
            case 3:
                // Tag 3 wraps the platform text, so the result reads "ContentInfoCompat{" followed
                // by the ContentInfo's own string and a closing brace.
                return "ContentInfoCompat{" + ((ContentInfo) myLocalReference).toString() + "}";
            default:
                return super.toString();
        }
    }

    public TaggedCallbackHolder(ContentInfo contentInfo) {
        this.myTag = 3;
        // getClass makes a null argument fail here rather than later at a cast.
        contentInfo.getClass();
        this.myLocalReference = contentInfo;
    }

    /**
     * Joins the parts with fixed separators, so ("a", "b") gives "a|T|b|*"; separator characters
     * inside key or value are not escaped.
     */
    public static String encodeToken(String key, String value) {
        return key + "|T|" + value + "|*";
    }

    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, androidx.emoji2.text.EmojiMetadata emoji) {
        // The matched range is compared with the stored String. On a mismatch the method returns
        // true and leaves the metadata alone. On a match it keeps the low two bits of cache and
        // sets bit 2, so 9 becomes 5 and 7 stays 7.
        if (!TextUtils.equals(charSequence.subSequence(start, end), (String) myLocalReference)) {
            return true;
        }
        // Mark the matched emoji as excluded.
        emoji.cache = (emoji.cache & 3) | 4;
        return false;
    }

    @Override
    public void reportLeak(references.SharedReference reference, Throwable throwable) {
        ((diagnostics.LeakReporter) myLocalReference).getClass();
        // The parameter check runs before reference.get(), so a null reference fails here.
        checks.NullChecks.checkNotNullParameter("reference", reference);
        Object value = reference.get();
        // A null value still produces a warning, using the placeholder text instead of a class
        // name.
        String name = value != null ? value.getClass().getName() : "<value is null>";
        // The two identity hashes are printed in hex, and the stack section is empty when no
        // throwable was passed.
        logging.FormattedLog.warn("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", System.identityHashCode(this), System.identityHashCode(reference), name, throwable == null ? "" : Log.getStackTraceString(throwable));
    }

    public TaggedCallbackHolder(CallbackHost callbackHost) {
        this.myTag = 0;
        callbackHost.getClass();
        this.myLocalReference = callbackHost;
    }

    @Override
    public boolean isPointerEventTarget(int viewTag, String eventName) {
        // A mismatched event name returns false before any view tag is compared.
        pointerevents.PointerEventSource source = (pointerevents.PointerEventSource) myLocalReference;
        if (!eventName.equals(source.eventName)) {
            return false;
        }
        switch (eventName) {
            case "topPointerCancel":
            case "topPointerDown":
            case "topPointerMove":
            case "topPointerOut":
            case "topPointerOver":
            case "topPointerUp":
                pointerevents.PointerTargetRegistry registry = source.pointerRegistry;
                // Pointer events match if any target recorded for the currently active pointer id
                // has the given view id.
                for (ViewTarget target : registry.targetsByPointer.get(registry.activePointerId)) {
                    if (target.viewId == viewTag) {
                        return true;
                    }
                }
                return false;
            default:
                // Non-pointer events compare against the single view tag stored on the source.
                return source.viewTag == viewTag;
        }
    }

    @Override
    public void onClose() {
        ((diagnostics.LeakReporter) myLocalReference).getClass();
    }

    @Override
    public void onCloseMenu(menubuilder.MenuModel menuModel, boolean allMenusAreClosing) {
        // Tag 11 hands the menu to the window delegate; every other tag uses the action-menu host
        // path.
        switch (myTag) {
            case 11:
                ((delegate.WindowDelegate) myLocalReference).closeActionMenu(menuModel);
                return;
            default:
                // Closing a submenu first closes its parent's root menu, passing false, before the
                // host's callback hears about it.
                if (menuModel instanceof menubuilder.SubMenuModel) {
                    ((menubuilder.SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
                }
                widget.ActionMenuHost actionMenuHost = (widget.ActionMenuHost) myLocalReference;
                menubuilder.MenuCallback callback = actionMenuHost.callback;
                // With no callback set, the close is not forwarded anywhere.
                if (callback != null) {
                    callback.onCloseMenu(menuModel, allMenusAreClosing);
                }
                return;
        }
    }

    /**
     * onError, onComplete and release all count down the latch from the no-argument constructor,
     * whose count is 1. The first of them releases any waiters, and later calls leave the count at
     * zero.
     */
    @Override
    public void onError(Exception exception) {
        ((CountDownLatch) myLocalReference).countDown();
    }

    @Override
    public void onInstallResult(int resultCode, Serializable extra) {
        // Codes 9 and any code not listed keep the empty name, so they are logged with an empty
        // message.
        ProfileInstallReceiver profileInstallReceiver = (ProfileInstallReceiver) myLocalReference;
        String name = "";
        switch (resultCode) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level and cast extra to Throwable; all others log at debug
        // level. Every code is then passed on to the receiver.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", name, (Throwable) extra);
        } else {
            Log.d("ProfileInstaller", name);
        }
        profileInstallReceiver.setResultCode(resultCode);
    }

    @Override
    public void logCompressedProfile() {
        // Writes a fixed diagnostic line and nothing else.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void logEvent(String appId, String eventName, Bundle bundle) {
        MeasurementHost measurementHost = (MeasurementHost) myLocalReference;
        // A non-empty appId posts an EventTask carrying this holder to the host's scheduler. A
        // null or empty appId instead logs an error, and only when a measurement context exists;
        // otherwise the event is dropped silently.
        if (!TextUtils.isEmpty(appId)) {
            measurementHost.getScheduler().post(new EventTask(this, appId, eventName, bundle));
            return;
        }
        MeasurementContext measurementContext = measurementHost.measurementContext;
        if (measurementContext != null) {
            ServiceLogger serviceLogger = measurementContext.logger;
            // The logger must pass the initialization check before it is used.
            MeasurementContext.checkInitialized(serviceLogger);
            serviceLogger.errorLog.logValue("AppId not known when logging event", eventName);
        }
    }

    /**
     * onSubscribe, onRelease and onDelete only cast the reference, so they fail if the reference
     * has the wrong type and do nothing otherwise.
     */
    @Override
    public void onSubscribe(resources.ResourceHandle handle) {
        ((subscriptions.SubscriptionOwner) myLocalReference).getClass();
    }

    @Override
    public void onComplete() {
        ((CountDownLatch) myLocalReference).countDown();
    }

    @Override
    public boolean onOpenSubMenu(menubuilder.MenuModel subMenu) {
        switch (myTag) {
            case 11:
                // Tag 11 returns true even when the window has no callback to notify.
                Window.Callback windowCallback = ((delegate.WindowDelegate) this.myLocalReference).window.getCallback();
                if (windowCallback != null) {
                    // 108 is the support action bar window feature id.
                    windowCallback.onMenuOpened(108, subMenu);
                }
                return true;
            default:
                // Opening the host's own top-level menu returns false and is not forwarded.
                if (subMenu == ((widget.ActionMenuHost) myLocalReference).menu) {
                    return false;
                }
                ((menubuilder.SubMenuModel) subMenu).item.getClass();
                widget.ActionMenuHost actionMenuHost = (widget.ActionMenuHost) myLocalReference;
                boolean handled = false;
                actionMenuHost.getClass();
                menubuilder.MenuCallback callback = actionMenuHost.callback;
                if (callback != null) {
                    // handled stays false when the host has no callback.
                    handled = callback.onOpenSubMenu(subMenu);
                }
                return handled;
        }
    }

    @Override
    public void onRelease(resources.ResourceHandle handle) {
        ((subscriptions.SubscriptionOwner) myLocalReference).getClass();
    }

    @Override
    public void onDelete(resources.ResourceHandle handle) {
        ((subscriptions.SubscriptionOwner) myLocalReference).getClass();
    }

    /**
     * Returns true only when the named package's versionCode reaches the threshold. A missing
     * wrapper or any exception during lookup is logged as a warning and returns false.
     */
    public boolean isPlayStoreVersionSupported() {
        MeasurementContext measurementContext = (MeasurementContext) myLocalReference;
        int versionCode;
        try {
            packages.PackageManagerWrapper packageManagerWrapper = wrappers.PackageManagerProvider.get(measurementContext.appContext);
            if (packageManagerWrapper == null) {
                ServiceLogger serviceLogger = measurementContext.logger;
                MeasurementContext.checkInitialized(serviceLogger);
                serviceLogger.warningLog.logMessage("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManagerWrapper.getPackageInfo(PackageManager.GET_META_DATA, "com.android.vending").versionCode;
        } catch (Exception exception) {
            ServiceLogger serviceLogger = measurementContext.logger;
            MeasurementContext.checkInitialized(serviceLogger);
            serviceLogger.warningLog.logValue("Failed to retrieve Play Store version for Install Referrer", exception);
            return false;
        }
        // The comparison is inclusive, so a versionCode equal to the threshold passes.
        return versionCode >= 80837300;
    }

    @Override
    public void release(Object result) {
        ((CountDownLatch) myLocalReference).countDown();
    }

    public TaggedCallbackHolder(SignInHubActivity signInHubActivity) {
        this.myTag = 18;
        signInHubActivity.getClass();
        this.myLocalReference = signInHubActivity;
    }

    public TaggedCallbackHolder() {
        this.myTag = 7;
        // A count of 1 means a single countDown from any of the three completion callbacks
        // releases waiters.
        this.myLocalReference = new CountDownLatch(1);
    }

    public TaggedCallbackHolder(Context context) {
        this.myTag = 10;
        // The preferences are opened in private mode and kept as the reference for the rest of the
        // constructor.
        this.myLocalReference = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        File noBackupDir = storage.StorageDirs.noBackupFilesDir(context);
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // A missing marker file in the no-backup directory, together with non-empty preferences,
        // is taken as a restore and clears them. If the marker exists, or createNewFile returns
        // false, nothing is cleared.
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean isEmpty;
                    synchronized (this) {
                        // Reads and the clear are each synchronized on this holder, and commit
                        // writes synchronously before the constructor returns.
                        isEmpty = ((SharedPreferences) this.myLocalReference).getAll().isEmpty();
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            ((SharedPreferences) this.myLocalReference).edit().clear().commit();
                        }
                    }
                }
            } catch (IOException exception) {
                // IOException from creating the marker is logged only at debug level and otherwise
                // swallowed, so the preferences are kept as they are.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + exception.getMessage());
                }
            }
        }
    }
}
