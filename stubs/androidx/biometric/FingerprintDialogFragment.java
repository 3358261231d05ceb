// Stand-in for the FingerprintDialogFragment of androidx.biometric (not served in a form Maven can use): only the members this project reads.
package androidx.biometric;

import android.content.Context;

public class FingerprintDialogFragment {
    public final FingerprintDialogState dialogState = new FingerprintDialogState();
    // The host's context; null while the fragment is detached.
    public Context context;

    public Context getContext() {
        return context;
    }
}
