package wakelock;

import android.content.Context;
import android.os.PowerManager;

/**
 * Counted holds over one partial wake lock: the first hold acquires it and the last release drops
 * it.
 */
public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public int heldCount;
    private final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // The count is kept here, so the platform lock must not count too.
        wakeLock.setReferenceCounted(false);
    }

    public void acquire() {
        synchronized (lock) {
            if (heldCount++ == 0) {
                wakeLock.acquire();
            }
        }
    }

    public void release() {
        synchronized (lock) {
            if (heldCount > 0 && --heldCount == 0) {
                wakeLock.release();
            }
        }
    }

    // Forgets every counted hold; only release() drops the platform lock.
    public void releaseAll() {
        synchronized (lock) {
            heldCount = 0;
        }
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }
}
