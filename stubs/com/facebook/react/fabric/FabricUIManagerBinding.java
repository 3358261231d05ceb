// Stand-in for the FabricUIManagerBinding of React Native's Fabric renderer (a native binding): it keeps the tags reported to it.
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

public class FabricUIManagerBinding {

    public final List<Integer> reportedMounts = new ArrayList<>();

    public void reportMount(int tag) {
        reportedMounts.add(tag);
    }
}
