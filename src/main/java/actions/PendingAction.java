package actions;

/**
 * An action posted to run later.
 */
public class PendingAction {

    private final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
