package pointerevents;

import com.facebook.react.uimanager.O_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view targets hit by each pointer id, and the id of the pointer being dispatched.
 */
public final class PointerTargetRegistry {

    public final Map<Integer, List<O_2>> targetsByPointer = new HashMap<>();
    public int activePointerId;
}
