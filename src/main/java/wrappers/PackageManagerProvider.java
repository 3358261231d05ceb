/*
 * Turns a Context into a PackageManagerWrapper around its package manager; each call builds a new
 * wrapper and nothing is cached.
 */
package wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

import packages.PackageManagerWrapper;

public class PackageManagerProvider {
    // Null when the context has no package manager.
    public static PackageManagerWrapper get(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager == null ? null : new PackageManagerWrapper(packageManager);
    }
}
