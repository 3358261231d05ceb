package menubuilder;

import android.view.Menu;

/**
 * A menu that may be nested; concrete menus supply the Menu methods.
 */
public abstract class MenuModel implements Menu {
    // A top-level menu is its own root.
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        close();
    }
}
