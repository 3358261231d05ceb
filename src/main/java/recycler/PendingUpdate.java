package recycler;

/**
 * One adapter change: command 1 add, 2 remove, 4 update, 8 move (positionStart to itemCount).
 */
public class PendingUpdate {

    public final int command;
    public final int positionStart;
    public final int itemCount;

    public PendingUpdate(int command, int positionStart, int itemCount) {
        this.command = command;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
