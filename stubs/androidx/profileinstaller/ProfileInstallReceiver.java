// Stand-in for ProfileInstallReceiver of androidx.profileinstaller (not served in a form Maven can use): only the members this project reads.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    // Profile installation is not rebuilt here; results reach the receiver through setResultCode.
    @Override
    public void onReceive(Context context, Intent intent) {}
}
