// Stand-in for the live data of androidx.lifecycle (not served in a form Maven can use): only the members this project reads.
package androidx.lifecycle;

public class z_2 {
    // Marks that no posted value is waiting.
    public static final Object k = new Object();
    public final Object a = new Object();
    // The posted value, guarded by a.
    public volatile Object f = k;
    public Object value;

    public void j(Object value) {
        this.value = value;
    }
}
