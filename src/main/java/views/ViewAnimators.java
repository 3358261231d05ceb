package views;

import android.view.View;
import android.view.ViewPropertyAnimator;
import java.util.WeakHashMap;

/**
 * Running property animators per view; weak keys let detached views be collected.
 */
public class ViewAnimators {

    public static final WeakHashMap<View, ViewPropertyAnimator> animatorMap = new WeakHashMap<>();
}
