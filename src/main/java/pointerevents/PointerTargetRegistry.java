package pointerevents;

import com.facebook.react.uimanager.ViewTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view targets hit by each pointer id, and the id of the pointer being dispatched.
 */
public final class PointerTargetRegistry {

    public final Map<Integer, List<ViewTarget>> targetsByPointer = new HashMap<>();
    public int activePointerId;
}
