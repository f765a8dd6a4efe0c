/*
 * Builds the services drawer menu either from a server-supplied list of organization menu items
 * or, when that list is null or empty, from a fixed local set of options. getPreparedEntries
 * chooses the source and stores the resulting map in the singleton's entries field. getMenu turns
 * a map into an Android Menu with tinted icons, and getActionByMenuItemId later looks a tapped id
 * up in that stored map. getPreparedEntries therefore has to run before ids can be resolved; until
 * then the stored map is empty and every lookup returns null. Each call to getPreparedEntries
 * replaces the stored map as a whole.
 */
package com.pelnotro.label.gui.screens.main.menu.services;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import com.telranor.sdk.model.OrganizationMenuItem;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.gui.screens.main.menu.config.MenuConfig;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntry;
import com.pelnotro.label.gui.screens.main.menu.util.MenuIndexAbleMap;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ImageUtils;

import java.util.List;
import java.util.Map;

public class ServicesMenuConfig extends MenuConfig {
    // Map to store all the menu entries
    private MenuIndexAbleMap<Integer, MenuEntry> entries = new MenuIndexAbleMap<>();

    // Static getter for Singleton pattern
    public static ServicesMenuConfig getInstance() {
        // The holder class is initialised only on first access, so the single instance is created
        // lazily, and JVM class initialisation makes that creation happen once.
        return ServicesMenuConfig.Loader.INSTANCE;
    }

    // Must be private for singleton pattern
    private ServicesMenuConfig() {
    }

    /**
     * Uses the server list when it has at least one item, otherwise the local defaults, and
     * overwrites the stored entries as a side effect. A server list whose items are all skipped
     * still wins and yields an empty map, not the defaults.
     */
    protected MenuIndexAbleMap<Integer, MenuEntry> getPreparedEntries(List<OrganizationMenuItem> organizationMenuItems) {
        if (organizationMenuItems != null && !organizationMenuItems.isEmpty()) {
            entries = getServerEntries(organizationMenuItems);
        } else {
            entries = getDefaultEntries();
        }

        return entries;
    }

    /**
     * Default Local and Fallback Menu.
     * This will be used if no menu config is given.
     */
    private MenuIndexAbleMap<Integer, MenuEntry> getDefaultEntries() {
        // Seven fixed options are added, each with no URL, SSO web view off and no server item
        // attached, keyed by the option's own menu item id.
        MenuIndexAbleMap<Integer, MenuEntry> newEntries = new MenuIndexAbleMap<>();

        // ###### SERVICES MENU ######
        // Add tickets
        newEntries.put(
                MenuOption.MENU_TICKETS.getMenuItemId(),
                new MenuEntry(
                        MenuOption.MENU_TICKETS.getMenuItemId(),
                        MenuOption.MENU_TICKETS.getMenuType(),
                        MenuOption.MENU_TICKETS.getMenuTitle(),
                        MenuOption.MENU_TICKETS.getMenuIcon(),
                        null,
                        MenuOption.MENU_TICKETS.isCheckAble(),
                        false,
                        MenuOption.MENU_TICKETS,
                        null));

        // Add Map
        newEntries.put(
                MenuOption.MENU_MAP.getMenuItemId(),
                new MenuEntry(
                        MenuOption.MENU_MAP.getMenuItemId(),
                        MenuOption.MENU_MAP.getMenuType(),
                        MenuOption.MENU_MAP.getMenuTitle(),
                        MenuOption.MENU_MAP.getMenuIcon(),
                        null,
                        MenuOption.MENU_MAP.isCheckAble(),
                        false,
                        MenuOption.MENU_MAP,
                        null));

        // Add Snack
        newEntries.put(
                MenuOption.MENU_SNACK.getMenuItemId(),
                new MenuEntry(
                        MenuOption.MENU_SNACK.getMenuItemId(),
                        MenuOption.MENU_SNACK.getMenuType(),
                        MenuOption.MENU_SNACK.getMenuTitle(),
                        MenuOption.MENU_SNACK.getMenuIcon(),
                        null,
                        MenuOption.MENU_SNACK.isCheckAble(),
                        false,
                        MenuOption.MENU_SNACK,
                        null));

        // Add Digital Food Menu
        newEntries.put(
                MenuOption.MENU_DIGI_FOOD.getMenuItemId(),
                new MenuEntry(
                        MenuOption.MENU_DIGI_FOOD.getMenuItemId(),
                        MenuOption.MENU_DIGI_FOOD.getMenuType(),
                        MenuOption.MENU_DIGI_FOOD.getMenuTitle(),
                        MenuOption.MENU_DIGI_FOOD.getMenuIcon(),
                        null,
                        MenuOption.MENU_DIGI_FOOD.isCheckAble(),
                        false,
                        MenuOption.MENU_DIGI_FOOD,
                        null));

        // Add Vogo
        newEntries.put(
                MenuOption.MENU_VOGO.getMenuItemId(),
                new MenuEntry(
                        MenuOption.MENU_VOGO.getMenuItemId(),
                        MenuOption.MENU_VOGO.getMenuType(),
                        MenuOption.MENU_VOGO.getMenuTitle(),
                        MenuOption.MENU_VOGO.getMenuIcon(),
                        null,
                        MenuOption.MENU_VOGO.isCheckAble(),
                        false,
                        MenuOption.MENU_VOGO,
                        null));

        // Add Cashless Payment
        newEntries.put(
                MenuOption.MENU_CASHLESS.getMenuItemId(),
                new MenuEntry(
                        MenuOption.MENU_CASHLESS.getMenuItemId(),
                        MenuOption.MENU_CASHLESS.getMenuType(),
                        MenuOption.MENU_CASHLESS.getMenuTitle(),
                        MenuOption.MENU_CASHLESS.getMenuIcon(),
                        null,
                        MenuOption.MENU_CASHLESS.isCheckAble(),
                        false,
                        MenuOption.MENU_CASHLESS,
                        null));

        // Add My Card
        newEntries.put(
                MenuOption.MENU_MY_CARD.getMenuItemId(),
                new MenuEntry(
                        MenuOption.MENU_MY_CARD.getMenuItemId(),
                        MenuOption.MENU_MY_CARD.getMenuType(),
                        MenuOption.MENU_MY_CARD.getMenuTitle(),
                        MenuOption.MENU_MY_CARD.getMenuIcon(),
                        null,
                        MenuOption.MENU_MY_CARD.isCheckAble(),
                        false,
                        MenuOption.MENU_MY_CARD,
                        null));

        return newEntries;
    }

    /**
     * Server Configured Menu.
     * This will be used if a menu config is given.
     * Items whose type has no known menu option are skipped.
     */
    private MenuIndexAbleMap<Integer, MenuEntry> getServerEntries(List<OrganizationMenuItem> organizationMenuItems) {
        MenuIndexAbleMap<Integer, MenuEntry> newEntries = new MenuIndexAbleMap<>();
        // Filtering is done by the inherited getFilteredEntries before the loop; only the items it
        // returns are mapped.
        List<OrganizationMenuItem> filteredItems = getFilteredEntries(organizationMenuItems);

        for (OrganizationMenuItem organizationMenuItem: filteredItems) {
            // Types with no matching option are dropped here rather than failing, so unknown
            // server-side types simply do not show up.
            MenuOption menuOption = MenuOption.getMenuOptionByType(organizationMenuItem.getType());
            if (menuOption == null) {
                continue;
            }


            // This id becomes both the menu item id and the map key. URL items with a non-empty
            // URL take the absolute hash of the URL, so two link items with different URLs get
            // different keys as long as their hashes differ. Every other type reuses the option's
            // fixed id, so two server items of the same type end up under one key.
            int itemId;

            if (organizationMenuItem.getType().equals(MenuOption.MENU_URL.getMenuType()) && !TextUtils.isEmpty(organizationMenuItem.getUrl())) {
                itemId = Math.abs(organizationMenuItem.getUrl().hashCode());
            } else if(organizationMenuItem.getType().equals(MenuOption.MENU_DIVIDER.getMenuType())) {
                itemId = Math.abs(organizationMenuItem.getId().hashCode());
            } else {
                itemId = menuOption.getMenuItemId();
            }

            // Home and divider options are never added, whatever id was computed above; the check
            // uses the option's own id, not itemId.
            if (menuOption.getMenuItemId() == MenuOption.MENU_HOME.getMenuItemId() ||
                    menuOption.getMenuItemId() == MenuOption.MENU_DIVIDER.getMenuItemId()) {
                continue;
            }

            // The URL is resolved through its translations, with the plain URL passed as the
            // fallback, and the server item itself is stored on the entry.
            newEntries.put(itemId, new MenuEntry(
                    itemId,
                    menuOption.getMenuType(),
                    menuOption.getMenuTitle(),
                    menuOption.getMenuIcon(),
                    AppTranslate.getInstance().getTranslatedValue(organizationMenuItem.getUrlTranslations(), organizationMenuItem.getUrl()),
                    menuOption.isCheckAble(),
                    organizationMenuItem.getSsoWebview(),
                    menuOption,
                    organizationMenuItem));
        }

        return newEntries;
    }

    /**
     * Returns the drawer menu from a prepared list of entries and a default tint color
     */
    protected Menu getMenu(MenuIndexAbleMap<Integer, MenuEntry> entries, int defaultIconTintColor) {
        // A null map gives an empty menu, so callers always receive a Menu. The MenuBuilder is
        // created with the application context, not an activity.
        Menu menu = new MenuBuilder(AppApplication.getInstance());

        if (entries == null) {
            return menu;
        }

        for (Map.Entry<Integer, MenuEntry> entry : entries.entrySet()) {
            int id = entry.getKey();
            MenuEntry menuEntry = entry.getValue();

            if (menuEntry == null) {
                continue;
            }

            // Icon and title come from the inherited helpers; the icon is rendered to a bitmap so
            // that Palette can sample its colours.
            Drawable icon = getMenuItemIcon(menuEntry);

            Bitmap bitmap = ImageUtils.drawable2Bitmap(icon);

            try {
                // When Palette finds no dominant swatch it returns the default tint passed in,
                // which then goes through the same checks below.
                int dominantColor = new Palette.Builder(bitmap).generate().getDominantColor(defaultIconTintColor);
                // -1 is opaque white (0xFFFFFFFF) and is never equal to the other branch, so it is
                // tinted in the else branch. Other colours are reduced to their RGB part. An icon
                // dominated by 0x80FFFFFF gives "ffffff" and one dominated by 0xFF000000 gives
                // "0", and both get the default tint. An icon dominated by 0xFF3366CC gives
                // "3366cc" and keeps its own colours. Integer.toHexString does not pad, so only
                // pure black yields "0".
                if(dominantColor != -1) {
                    String hex = Integer.toHexString(dominantColor & 0xffffff );
                    if(hex.equals("ffffff") || hex.equals("0")) {
                        DrawableCompat.setTint(icon, defaultIconTintColor);
                    }
                } else {
                    DrawableCompat.setTint(icon, defaultIconTintColor);
                }
            } catch (Exception e) {
                // Any failure during colour analysis falls back to tinting, so the item is still
                // added.
                AppExceptionManager.getInstance().logException(e);
                DrawableCompat.setTint(icon, defaultIconTintColor);
            }


            // The map key, not a field of the entry, is used as the item id, which keeps it in
            // step with the key comparison in getActionByMenuItemId.
            menu.add(Menu.NONE, id, Menu.NONE, getMenuItemTitle(menuEntry)).setIcon(icon).setCheckable(menuEntry.isCheckAble());
        }

        return menu;
    }

    /**
     * Triggers the correct action by menu item id.
     */
    public Fragment getActionByMenuItemId(final AppCompatActivity activity, int id) {
        // Linear scan over the map stored by the last getPreparedEntries. The first key equal to
        // id wins, and its option's onAction produces the fragment; an id with no entry returns
        // null.
        for (Map.Entry<Integer, MenuEntry> entry : getEntries().entrySet()) {
            int menuItemId = entry.getKey();
            MenuEntry menuEntry = entry.getValue();
            if (menuItemId == id) {
                return menuEntry.getMenuOption().onAction(menuEntry, activity);
            }
        }

        return null;
    }

    public MenuIndexAbleMap<Integer, MenuEntry> getEntries() {
        return entries;
    }

    private static class Loader {
        static volatile ServicesMenuConfig INSTANCE = new ServicesMenuConfig();
    }
}
