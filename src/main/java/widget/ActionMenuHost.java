package widget;

import menubuilder.MenuCallback;
import menubuilder.MenuModel;

/**
 * A view showing a menu: menu is its own root menu, callback hears its menu events.
 */
public final class ActionMenuHost {
    public MenuModel menu;
    public MenuCallback callback;
}
