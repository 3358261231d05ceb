/*
 * Declares one no-argument callback, onClose, with no result for implementers to supply.
 */
package closeables;

public interface CloseCallback {
    void onClose();
}
