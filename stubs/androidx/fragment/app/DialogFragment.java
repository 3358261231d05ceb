// Stand-in for the dialog fragment of androidx.fragment (not served in a form Maven can use): only the members this project reads.
package androidx.fragment.app;

import android.content.DialogInterface;

public class DialogFragment {
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface dialog;
}
