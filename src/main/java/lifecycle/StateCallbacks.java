package lifecycle;

import support.StateOwner;

/**
 * Hears an owner's lifecycle moves.
 */
public interface StateCallbacks {
    void onCreate(StateOwner owner);

    void onStart(StateOwner owner);

    void onStop(StateOwner owner);
}
