package events;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Receives analytics events and the profile installer's diagnostics.
 */
public interface AnalyticsEventListener {
    void logEvent(String appId, String eventName, Bundle bundle);

    void onInstallResult(int resultCode, Serializable extra);

    void logCompressedProfile();
}
