package sheet;

import android.view.View;
import app.profileinstaller.callback.DispatchRunnable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Settles a bottom sheet toward targetState one animation frame at a time.
 */
public class SettlingTracker {

    public final BottomSheetBehavior behavior;
    private final View sheet;
    public int targetState;
    // True while a frame is posted, so settle() posts at most one.
    public boolean posted;

    public SettlingTracker(BottomSheetBehavior behavior, View sheet) {
        this.behavior = behavior;
        this.sheet = sheet;
    }

    public void settle(int state) {
        targetState = state;
        if (!posted) {
            posted = true;
            // DispatchRunnable runs any kind outside 0-28 as one settle frame.
            sheet.postOnAnimation(new DispatchRunnable(29, this));
        }
    }
}
