// Stand-in for the live data of androidx.lifecycle (not served in a form Maven can use): only the members this project reads.
package androidx.lifecycle;

public class LiveData {
    // Marks that no posted value is waiting.
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    // The posted value, guarded by dataLock.
    public volatile Object pendingData = NOT_SET;
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
