/*
 * Exercises list, scroll, drawer, sheet and path helpers under Robolectric with native graphics,
 * mostly by calling NotificationParams or running an IndexedRunnable or DispatchRunnable, whose
 * integer kind picks the target behaviour. Each test builds real views or stub widgets and sets
 * fields directly to force a branch. It then runs the call and asserts on positions, flags, logs
 * or view coordinates. Tests whose step posts more work idle the main looper shadow, so later
 * asserts see what the posted step did.
 */
package messaging.notification;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actions.PendingAction;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import app.profileinstaller.callback.DispatchRunnable;
import app.profileinstaller.callback.IndexedRunnable;
import autoscroll.AutoScroller;
import autoscroll.ScrollAnimator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.MaterialCalendar;
import drag.DragHelper;
import drawer.DrawerContainer;
import drawer.DrawerParams;
import drawer.EdgeTracker;
import java.util.ArrayList;
import layout.ItemLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import recycler.ItemHolder;
import recycler.PendingUpdate;
import shapes.TrimPath;
import sheet.SettlingTracker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListsAndDrawersTest {
    /**
     * Application context shared by every view and holder the tests build.
     */
    Context c = RuntimeEnvironment.getApplication();

    @Test // Holders shift and flag; ops reach the layout
    public void adapterUpdates() {
        RecyclerView rv = new RecyclerView(c);
        ItemHolder[] h = new ItemHolder[4];
        // Four attached holders at positions 0 to 3, each with its own view added as a child of
        // rv.
        for (int i = 0; i < 4; i++) rv.addView((h[i] = new ItemHolder(new View(c), i)).itemView);
        ItemHolder c9 = new ItemHolder(new View(c), 9);
        // Two cached holders at positions 5 and 9; the range invalidation drops the one at 5 from
        // the cache and keeps c9.
        rv.viewCache.cachedViews.addAll(asList(new ItemHolder(new View(c), 5), c9));
        rv.layout = new ItemLayout();
        NotificationParams p = new NotificationParams(0, rv);
        p.invalidateRange(1, 5);
        // h[0] lies before the range, so its flags stay zero, while h[3] inside it gets the
        // asserted flag value and h[1] has its insets marked dirty.
        assertEquals(0, h[0].flags);
        assertEquals(1026, h[3].flags);
        assertTrue(((recycler.ItemLayoutParams) h[1].itemView.getLayoutParams()).insetsDirty);
        assertEquals(asList(c9), rv.viewCache.cachedViews);
        // Every position at or above 2 moves up by 3, so 2 becomes 5, 3 becomes 6 and 9 becomes
        // 12, while 0 and 1 stay put.
        p.offsetPositionsFrom(2, 3);
        assertEquals(asList(0, 1, 5, 6, 12), asList(h[0].position, h[1].position, h[2].position, h[3].position, c9.position));
        assertTrue(rv.layoutState.structureChanged);
        // Moving 5 to 0 shifts everything from 0 to 4 up by one (0 to 1, 1 to 2), puts 5 at 0 and
        // leaves 6 outside the span.
        p.movePosition(5, 0);
        assertEquals(asList(1, 2, 0, 6), asList(h[0].position, h[1].position, h[2].position, h[3].position));
        assertSame(h[0], p.findViewHolderAtPosition(1));
        // Once its view is listed as hidden, h[0] is no longer found at position 1.
        rv.childList.hiddenViews.add(h[0].itemView);
        assertNull(p.findViewHolderAtPosition(1));
        // Of the two ops dispatched, only one reaches the layout, and it carries command 2.
        p.dispatchUpdateOp(new PendingUpdate(3, 0, 1));
        p.dispatchUpdateOp(new PendingUpdate(2, 3, 1));
        assertEquals(1, rv.layout.receivedUpdates.size());
        assertEquals(2, rv.layout.receivedUpdates.get(0).command);
    }

    @Test // IndexedRunnable kind 4: logs without layout, skips while suppressed
    public void smoothScroll() {
        // The calendar serves only to hold the recycler view that the kind 4 runnable reads.
        MaterialCalendar d = new MaterialCalendar();
        d.recyclerView = new RecyclerView(c);
        // With no layout set, the request is logged once under the RecyclerView tag instead of
        // scrolling.
        new IndexedRunnable(7, 4, d).run();
        assertEquals(1, ShadowLog.getLogsForTag("RecyclerView").size());
        ItemLayout l = d.recyclerView.layout = new ItemLayout();
        // While layout is suppressed the target stays at -1. After the flag clears, the same call
        // sets it to 7, the runnable's first argument.
        d.recyclerView.layoutSuppressed = true;
        new IndexedRunnable(7, 4, d).run();
        assertEquals(-1, l.smoothScrollTarget);
        d.recyclerView.layoutSuppressed = false;
        new IndexedRunnable(7, 4, d).run();
        assertEquals(7, l.smoothScrollTarget);
    }

    @Test // Kind 6 frames scroll the list to its end
    public void autoScroll() {
        Activity a = Robolectric.setupActivity(Activity.class);
        ListView l = new ListView(a);
        // Sixty rows give the list room to scroll down before the animation starts.
        l.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, java.util.Collections.nCopies(60, "x")));
        a.setContentView(l);
        // Idling lets the activity attach the list and lay out its rows before the scroller reads
        // them.
        shadowOf(getMainLooper()).idle();
        AutoScroller s = new AutoScroller(l, l, new ScrollAnimator(1, 100, 100));
        // Starts the scroller as already animating, with its reset and cancel flags both set
        // before the first frame.
        s.animating = s.needsReset = s.needsCancel = true;
        new DispatchRunnable(6, s).run();
        // Thirty simulated seconds of posted frames carry the list to its end, after which the
        // scroller has left its animating state.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        assertFalse(l.canScrollList(1));
        assertFalse(s.animating);
    }

    @Test
    public void pendingAction() {
        int[] n = {0};
        // Kind 7 runs the wrapped action exactly once; the one-slot array gives the lambda a
        // counter it can change.
        new DispatchRunnable(7, new PendingAction(() -> n[0]++)).run();
        assertEquals(1, n[0]);
    }

    @Test // Kind 25 peeks and its posted kind 17 ends settling; perform(view) on drawers
    public void drawers() {
        DrawerContainer dc = new DrawerContainer(c);
        View content = new View(c), left = new View(c), right = new View(c);
        // Full-size content and two 300-pixel drawers whose second arguments, 3 and 5, match the
        // edges the two EdgeTrackers are built with.
        dc.addView(content, new DrawerParams(-1, 0));
        dc.addView(left, new DrawerParams(300, 3));
        dc.addView(right, new DrawerParams(300, 5));
        // Attached, so the peek's posted animation-frame step runs when the looper idles.
        Robolectric.setupActivity(Activity.class).setContentView(dc);
        shadowOf(getMainLooper()).idle();
        // At 1080 by 1920 the closed left drawer sits at -300 and the closed right drawer at 1080.
        dc.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        dc.layout(0, 0, 1080, 1920);
        // Pulls the right drawer 300 pixels in so it sits open at 780; peeking the left edge then
        // closes it back to 1080.
        right.offsetLeftAndRight(-300);
        int[] n = {0};
        // Counts touch events that reach the content view; the first peek delivers exactly one.
        content.setOnTouchListener((v, e) -> ++n[0] > 0);
        DragHelper dh = new DragHelper(20);
        // Peeking edge 3 slides the left drawer in by the helper's 20 pixels (-300 to -280), marks
        // it peeking and starts the helper settling.
        new DispatchRunnable(25, new EdgeTracker(dc, dh, 3)).run();
        assertEquals(asList(-280, 1080, 1), asList(left.getLeft(), right.getLeft(), n[0]));
        assertTrue(((DrawerParams) left.getLayoutParams()).peeking && dh.isSettling());
        // Idling runs the posted kind 17 step, which ends the settling.
        shadowOf(getMainLooper()).idle();
        assertFalse(dh.isSettling());
        // Peeking edge 5 moves the right drawer 20 pixels in (1080 to 1060) and returns the left
        // one to -300, with no further touch reaching the content.
        new DispatchRunnable(25, new EdgeTracker(dc, dh, 5)).run();
        assertEquals(asList(-300, 1060, 1), asList(left.getLeft(), right.getLeft(), n[0]));
        NotificationParams p = new NotificationParams(0, dc);
        ((DrawerParams) left.getLayoutParams()).lockMode = 2;
        assertFalse(p.perform(left) || p.perform(content));
        // perform closes the open right drawer back to 1080; a second call on the now-closed
        // drawer returns false.
        assertTrue(p.perform(right));
        assertEquals(1080, right.getLeft());
        assertFalse(p.perform(right));
    }

    @Test // Kind 29 (any outside 0-28) settles a sheet
    public void settleSheet() {
        BottomSheetBehavior b = new BottomSheetBehavior();
        (b.viewDragHelper = new DragHelper(0)).setDragState(2);
        b.state = 2;
        SettlingTracker t = new SettlingTracker(b, new View(c));
        t.targetState = 4;
        new DispatchRunnable(29, t).run();
        assertTrue(t.posted && b.state == 2);
        // Once the drag state is 0, the next run applies the tracker's target state 4.
        b.viewDragHelper.setDragState(0);
        new DispatchRunnable(29, t).run();
        assertEquals(4, b.state);
    }

    @Test // Last trim first, null and hidden skipped
    public void trimPath() {
        Path path = new Path();
        path.lineTo(100, 0);
        // The hidden trim and the null entry are both skipped. Applying (25, 75, 90) first and (0,
        // 50, 0) after it leaves only the 50 to 75 stretch of the 100-pixel line.
        TrimPath hid = new TrimPath(0, 10, 0);
        hid.hidden = true;
        new NotificationParams(0, new ArrayList<>(asList(new TrimPath(0, 50, 0), null, hid, new TrimPath(25, 75, 90)))).trimPath(path);
        RectF r = new RectF();
        path.computeBounds(r, true);
        assertEquals(new RectF(50, 0, 75, 0), r);
    }
}
