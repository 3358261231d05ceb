// Stand-in for the fingerprint dialog fragment of androidx.biometric (not served in a form Maven can use): only the members this project reads.
package androidx.biometric;

import android.content.Context;

public class E_2 {
    public final FingerprintDialogState G0 = new FingerprintDialogState();
    // The host's context; null while the fragment is detached.
    public Context context;

    public Context o() {
        return context;
    }
}
