/*
 * Robolectric tests for DispatchRunnable kinds and TaggedCallbackHolder methods used by the UI
 * runtime: a once-per-frame timer post, mount reporting, a callback queue, image post-processing,
 * view recycling on trim, leak reporting and null checks, pointer target matching, and worker
 * futures. Most tests build the target, run the dispatcher one or more times, and assert on fields
 * the job changed, often tracing a sequence of states rather than a single call.
 */
package app.profileinstaller.callback;

import static android.os.Looper.getMainLooper;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.work.Worker;
import com.facebook.imagepipeline.producers.*;
import com.facebook.react.fabric.*;
import com.facebook.react.uimanager.*;
import diagnostics.LeakReporter;
import mount.MountReporter;
import pointerevents.*;
import queue.CallbackQueue;
import references.*;
import resources.ResourceHandle;
import results.WorkResult;
import scheduling.FrameChoreographer;
import subscriptions.SubscriptionOwner;
import timing.*;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RuntimeCallbacksTest {
    // Kind 3 posts once for the next frame; needs the choreographer.
    @Test public void timerFrame() {
        int[] n = {0};
        var p = new FrameCallbackPoster(new TimerManager(t -> n[0]++));
        // With no shared choreographer kind 3 throws IllegalStateException; posted is then reset
        // so the next run is not skipped as already posted.
        FrameChoreographer.instance = null;
        Runnable d = new DispatchRunnable(3, p);
        assertEquals("ReactChoreographer needs to be initialized.", assertThrows(IllegalStateException.class, d::run).getMessage());
        p.posted = false;
        FrameChoreographer.instance = new FrameChoreographer();
        d.run();
        // The second run finds posted set and posts nothing, so after 100 ms of frames the timer
        // callback has run exactly once.
        d.run();
        assertEquals(0, n[0]);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, n[0]);
    }

    // Kind 5 takes the tags, reports them to a live binding only.
    @Test public void mountReport() {
        var m = new FabricUIManager();
        // Tag 3 is taken on the first run while no binding exists and is never reported later, so
        // the binding sees only 5.
        m.pendingMountTags.add(3);
        Runnable d = new DispatchRunnable(5, new MountReporter(m));
        d.run();
        m.binding = new FabricUIManagerBinding();
        m.pendingMountTags.add(5);
        d.run();
        m.pendingMountTags.add(6);
        // A destroyed manager reports nothing, so tag 6 never reaches the binding.
        m.destroyed = true;
        d.run();
        assertEquals(asList(5), m.binding.reportedMounts);
    }

    // Kind 8 runs each queued job once; jobs queued meanwhile run next time.
    @Test public void callbackQueue() {
        var q = new CallbackQueue();
        var log = new ArrayList<>();
        // The first run yields a then b; c, added by a during that run, appears only after the
        // second run.
        q.enqueue(() -> { log.add("a"); q.enqueue(() -> log.add("c")); });
        q.enqueue(() -> log.add("b"));
        Runnable d = new DispatchRunnable(8, q);
        d.run();
        assertEquals(asList("a", "b"), log);
        d.run();
        assertEquals(asList("a", "b", "c"), log);
    }

    // Kind 26 processes and closes refs, also on throw, and reruns.
    @Test public void imagePipeline() throws Exception {
        var ex = Executors.newSingleThreadExecutor();
        ImageRef a = new ImageRef(), b = new ImageRef(), bad = new ImageRef();
        PostprocessorConsumer c = new PostprocessorConsumer(new ExecutorHolder(ex)) {
            @Override protected void process(ImageRef r, int s) {
                super.process(r, s);
                // Processing a swaps in b and marks the consumer dirty, so the job processes once
                // more; bad throws to show its ref is closed on failure too.
                if (r == a) { sourceImageRef = b; isDirty = true; }
                if (r == bad) throw new IllegalStateException();
            }
        };
        Runnable d = new DispatchRunnable(26, c);
        c.sourceImageRef = a;
        c.isPostProcessingRunning = true;
        d.run();
        // Shutting down and awaiting the executor makes sure the submitted processing has finished
        // before anything is checked.
        ex.shutdown();
        assertTrue(ex.awaitTermination(5, SECONDS));
        assertEquals(asList(a, b), c.processed);
        assertFalse(ImageRef.isValid(a) || ImageRef.isValid(b));
        c.sourceImageRef = bad;
        // The exception from bad propagates out of run, yet bad's ref is still closed.
        assertThrows(IllegalStateException.class, d::run);
        assertFalse(ImageRef.isValid(bad));
    }

    @Test public void trimMemory() {
        var v = new ViewManager();
        v.recycledViews.add(new View(getApplication()));
        // Kind 27 takes a list of view managers and empties each one's recycled views.
        new DispatchRunnable(27, new ArrayList<>(asList(v))).run();
        assertTrue(v.recycledViews.isEmpty());
    }

    // reportLeak logs class or placeholder; owner methods check null.
    @Test public void leakReportAndNullChecks() {
        var h = new TaggedCallbackHolder(0, new LeakReporter());
        // The first report names the value's class and appends the throwable's stack; a null value
        // and null throwable give the placeholder type and an empty stack.
        h.reportLeak(new SharedReference("x"), new Throwable("t"));
        h.reportLeak(new SharedReference(null), null);
        var logs = ShadowLog.getLogsForTag("Fresco");
        assertTrue(logs.get(0).msg.contains("String).\nStack:\njava.lang.Throwable: t"));
        assertTrue(logs.get(1).msg.endsWith("(type = <value is null>).\nStack:\n"));
        // A null reference throws NullPointerException rather than logging.
        assertThrows(NullPointerException.class, () -> h.reportLeak(null, null));
        h.onClose();
        // A holder with a null owner throws on close and on each subscription callback, whereas
        // one holding a SubscriptionOwner accepts onSubscribe.
        var n = new TaggedCallbackHolder(0, null);
        var r = new ResourceHandle();
        new TaggedCallbackHolder(0, new SubscriptionOwner()).onSubscribe(r);
        assertThrows(NullPointerException.class, n::onClose);
        assertThrows(NullPointerException.class, () -> n.onSubscribe(r));
        assertThrows(NullPointerException.class, () -> n.onRelease(r));
        assertThrows(NullPointerException.class, () -> n.onDelete(r));
    }

    // Pointer events match active pointer targets, others the view tag.
    @Test public void pointerTargets() {
        var r = new PointerTargetRegistry();
        // Pointer 1 is active with targets 10 and 11; pointer 2's target 12 is not consulted.
        r.activePointerId = 1;
        r.targetsByPointer.put(1, asList(new ViewTarget(10), new ViewTarget(11)));
        r.targetsByPointer.put(2, asList(new ViewTarget(12)));
        String e = "topPointerDown";
        var t = new TaggedCallbackHolder(0, new PointerEventSource(e, 99, r));
        assertTrue(t.isPointerEventTarget(11, e));
        // For the pointer-down event only the active pointer's targets match, so 12 and the source
        // tag 99 fail, and a different event name never matches.
        assertFalse(t.isPointerEventTarget(12, e) || t.isPointerEventTarget(99, e) || t.isPointerEventTarget(11, "topPointerUp"));
        t = new TaggedCallbackHolder(0, new PointerEventSource("topClick", 5, r));
        // For a non-pointer event only the source's own view tag, 5, matches.
        assertTrue(t.isPointerEventTarget(5, "topClick"));
        assertFalse(t.isPointerEventTarget(10, "topClick"));
    }

    // Kind 4 completes the future with the result or Throwable.
    @Test public void worker() {
        var res = new WorkResult();
        var ok = new Worker() { public WorkResult doWork() { return res; } };
        var bad = new Worker() { public WorkResult doWork() { throw new Error(); } };
        new DispatchRunnable(4, ok).run();
        // A worker whose doWork throws an Error still completes its future, exceptionally, instead
        // of leaving it pending.
        new DispatchRunnable(4, bad).run();
        assertSame(res, ok.future.getNow(null));
        assertTrue(bad.future.isCompletedExceptionally());
    }
}
