package delegate;

import android.view.Window;

import menubuilder.MenuModel;

/**
 * Passes the action bar's menu events on to its window's callback.
 */
public final class WindowDelegate {
    public final Window window;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public void closeActionMenu(MenuModel menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            // 108 is the support action bar window feature id.
            callback.onPanelClosed(108, menu);
        }
    }
}
