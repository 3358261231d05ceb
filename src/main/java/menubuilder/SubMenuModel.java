package menubuilder;

import android.view.MenuItem;

/**
 * A menu opened from an item of its parent menu.
 */
public abstract class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuModel(MenuModel parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    // Nested submenus share the root of the top-level menu.
    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
