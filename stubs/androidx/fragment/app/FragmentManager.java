// Stand-in for the fragment manager of androidx.fragment (not served in a form Maven can use): only the members this project reads.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    // Runs the queued actions in order; actions queued meanwhile wait for the next call.
    public void execPendingActions(boolean allowStateLoss) {
        ArrayList<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }
}
