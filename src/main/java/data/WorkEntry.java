package data;

/**
 * A stored scheduled notification: its notification and trigger, each a Bundle written to a
 * Parcel; either may be missing.
 */
public final class WorkEntry {
    public final byte[] notification;
    public final byte[] trigger;

    public WorkEntry(byte[] notification, byte[] trigger) {
        this.notification = notification;
        this.trigger = trigger;
    }
}
