// Stand-in for the FabricUIManager of React Native's Fabric renderer (not served in a form Maven can use): the renderer is not rebuilt, only the state behind the static accessors this project calls.
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

public class FabricUIManager {

    public boolean mountNotificationScheduled;
    public List<Integer> pendingMountTags = new ArrayList<>();
    public FabricUIManagerBinding binding;
    public boolean destroyed;

    public static void setMountNotificationScheduled(FabricUIManager manager, boolean scheduled) {
        manager.mountNotificationScheduled = scheduled;
    }

    public static List getPendingMountTags(FabricUIManager manager) {
        return manager.pendingMountTags;
    }

    public static void setPendingMountTags(FabricUIManager manager, List tags) {
        manager.pendingMountTags = tags;
    }

    public static FabricUIManagerBinding getBinding(FabricUIManager manager) {
        return manager.binding;
    }

    public static boolean isDestroyed(FabricUIManager manager) {
        return manager.destroyed;
    }
}
