package mount;

import com.facebook.react.fabric.FabricUIManager;

/**
 * Reports the UI manager's pending mount tags to its binding (DispatchRunnable kind 5).
 */
public final class MountReporter {

    public final FabricUIManager uiManager;

    public MountReporter(FabricUIManager uiManager) {
        this.uiManager = uiManager;
    }
}
