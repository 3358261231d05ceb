// Stand-in for the init callback of androidx.emoji2 (not served in a form Maven can use): only the members this project reads.
package androidx.emoji2.text;

public interface InitCallback {
    // Loading failed.
    void onFailed();

    // Loading succeeded.
    void onInitialized();
}
