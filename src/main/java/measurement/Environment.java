package measurement;

import android.os.Build;

import java.util.Set;

import wrappers.PackageManagerProvider;

/**
 * What the device offers: the platform measurement API and the installed measurement service.
 */
public class Environment {
    final MeasurementContext owner;

    Environment(MeasurementContext owner) {
        this.owner = owner;
    }

    public void checkOnWorker() {
        owner.scheduler.checkOnWorker();
    }

    // 1 when triggers may be registered: the platform API exists (API 33) and the config allows it.
    public long getEligibility() {
        return Build.VERSION.SDK_INT >= 33 && owner.config.isEnabled(null, Flags.triggerRegistration) ? 1 : 0;
    }

    // The installed measurement service's versionCode, 0 when it cannot be read.
    public int getServiceVersion() {
        try {
            return PackageManagerProvider.get(owner.appContext).getPackageInfo(0, ServiceClient.SERVICE_PACKAGE).versionCode;
        } catch (Exception missing) {
            return 0;
        }
    }

    public boolean isUploadAllowed(String packageName, Set<String> allowedPackages) {
        return allowedPackages.contains(packageName);
    }
}
