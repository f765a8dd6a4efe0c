/*
 * Builds and serves the entries of the secondary menu. getPreparedEntries chooses either a fixed
 * default list or a list built from server menu items. It stores the result in the singleton's
 * shared entries field and also returns it. getMenu turns any entry map into an Android Menu.
 * getActionByMenuItemId resolves a selected id against the stored entries and runs that option's
 * action, so getPreparedEntries must run first; otherwise lookups see only the initial empty map
 * and return null.
 */
package com.pelnotro.label.gui.screens.main.menu.secondary;

import static com.pelnotro.label.gui.screens.main.menu.config.MenuOption.*;

import android.text.TextUtils;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.telranor.sdk.model.OrganizationMenuItem;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.main.menu.config.MenuConfig;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntry;
import com.pelnotro.label.gui.screens.main.menu.util.MenuIndexAbleMap;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;
import java.util.Map;

/**
 * Single shared instance, reached through getInstance. Its state is the last entry set prepared,
 * which later id lookups depend on.
 */
public class SecondaryMenuConfig extends MenuConfig {

    /**
     * Starts as an empty map, so getEntries and getActionByMenuItemId find nothing until
     * getPreparedEntries has run. Each call to getPreparedEntries replaces the whole map rather
     * than merging into it.
     */
    private MenuIndexAbleMap<Integer, MenuEntry> entries = new MenuIndexAbleMap<>();

    // Singleton
    private SecondaryMenuConfig() {
    }

    /**
     * Lazy holder idiom: the JVM initializes Loader on the first call here. Its static initializer
     * runs once, so every caller gets the same instance without explicit locking.
     */
    public static SecondaryMenuConfig getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * getPreparedEntries
     *
     * @param serverEntries [in] : Entries returned by server
     * Method to create all menu entries
     * Replace with server sent entries when available
     */
    protected MenuIndexAbleMap<Integer, MenuEntry> getPreparedEntries(List<OrganizationMenuItem> serverEntries) {

        // A null list and an empty list are treated alike and fall back to the hard-coded
        // defaults. A non-empty list whose items are all filtered out or unmapped does not fall
        // back. It yields only the four items that getServerEntries always appends.
        if (serverEntries == null || serverEntries.isEmpty()) { // server data not available
            this.entries = getDefaultEntries();
            LogUtils.i("Menu: SecondaryMenu:\nDefault entries.");
        } else {
            // The server path rebuilds the map from scratch each time. Entries from a previous
            // call never survive into the new set.
            this.entries = getServerEntries(serverEntries);
            LogUtils.i("Menu: SecondaryMenu:\nServer entries.");
        }

        // Returns the same map object now held in the field. A caller that changes it also changes
        // what getEntries and getActionByMenuItemId see.
        return this.entries;
    }

    /**
     * getDefaultEntries
     */
    private MenuIndexAbleMap<Integer, MenuEntry> getDefaultEntries() {

        // Every default entry is keyed by its option's fixed item id. Each gets a null URL (fifth
        // argument), a false value in the slot the server path fills from getSsoWebview, and no
        // server item (last argument), because nothing here comes from the server.
        MenuIndexAbleMap<Integer, MenuEntry> entries = new MenuIndexAbleMap<>();
        entries.put(
                MENU_TICKETS.getMenuItemId(),
                new MenuEntry(
                        MENU_TICKETS.getMenuItemId(),
                        MENU_TICKETS.getMenuType(),
                        MENU_TICKETS.getMenuTitle(),
                        MENU_TICKETS.getMenuIcon(),
                        null,
                        MENU_TICKETS.isCheckAble(),
                        false,
                        MENU_TICKETS,
                        null
                ));

        entries.put(
                MENU_CASHLESS.getMenuItemId(),
                new MenuEntry(
                        MENU_CASHLESS.getMenuItemId(),
                        MENU_CASHLESS.getMenuType(),
                        MENU_CASHLESS.getMenuTitle(),
                        MENU_CASHLESS.getMenuIcon(),
                        null,
                        MENU_CASHLESS.isCheckAble(),
                        false,
                        MENU_CASHLESS,
                        null
                ));

        entries.put(
                MENU_STORE.getMenuItemId(),
                new MenuEntry(
                        MENU_STORE.getMenuItemId(),
                        MENU_STORE.getMenuType(),
                        MENU_STORE.getMenuTitle(),
                        MENU_STORE.getMenuIcon(),
                        null,
                        MENU_STORE.isCheckAble(),
                        false,
                        MENU_STORE,
                        null
                ));

        entries.put(
                MENU_RANKING.getMenuItemId(),
                new MenuEntry(
                        MENU_RANKING.getMenuItemId(),
                        MENU_RANKING.getMenuType(),
                        MENU_RANKING.getMenuTitle(),
                        MENU_RANKING.getMenuIcon(),
                        null,
                        MENU_RANKING.isCheckAble(),
                        false,
                        MENU_RANKING,
                        null
                ));

        entries.put(
                MENU_VIDEOS.getMenuItemId(),
                new MenuEntry(
                        MENU_VIDEOS.getMenuItemId(),
                        MENU_VIDEOS.getMenuType(),
                        MENU_VIDEOS.getMenuTitle(),
                        MENU_VIDEOS.getMenuIcon(),
                        null,
                        MENU_VIDEOS.isCheckAble(),
                        false,
                        MENU_VIDEOS,
                        null
                ));

        entries.put(
                MENU_NEWS.getMenuItemId(),
                new MenuEntry(
                        MENU_NEWS.getMenuItemId(),
                        MENU_NEWS.getMenuType(),
                        MENU_NEWS.getMenuTitle(),
                        MENU_NEWS.getMenuIcon(),
                        null,
                        MENU_NEWS.isCheckAble(),
                        false,
                        MENU_NEWS,
                        null
                ));

        entries.put(
                MENU_REWARDS.getMenuItemId(),
                new MenuEntry(
                        MENU_REWARDS.getMenuItemId(),
                        MENU_REWARDS.getMenuType(),
                        MENU_REWARDS.getMenuTitle(),
                        MENU_REWARDS.getMenuIcon(),
                        null,
                        MENU_REWARDS.isCheckAble(),
                        false,
                        MENU_REWARDS,
                        null
                ));

        entries.put(
                MENU_ROASTERS.getMenuItemId(),
                new MenuEntry(
                        MENU_ROASTERS.getMenuItemId(),
                        MENU_ROASTERS.getMenuType(),
                        MENU_ROASTERS.getMenuTitle(),
                        MENU_ROASTERS.getMenuIcon(),
                        null,
                        MENU_ROASTERS.isCheckAble(),
                        false,
                        MENU_ROASTERS,
                        null
                ));

        entries.put(
                MENU_INFO.getMenuItemId(),
                new MenuEntry(
                        MENU_INFO.getMenuItemId(),
                        MENU_INFO.getMenuType(),
                        MENU_INFO.getMenuTitle(),
                        MENU_INFO.getMenuIcon(),
                        null,
                        MENU_INFO.isCheckAble(),
                        false,
                        MENU_INFO,
                        null
                ));

        entries.put(
                MENU_PHOTOS.getMenuItemId(),
                new MenuEntry(
                        MENU_PHOTOS.getMenuItemId(),
                        MENU_PHOTOS.getMenuType(),
                        MENU_PHOTOS.getMenuTitle(),
                        MENU_PHOTOS.getMenuIcon(),
                        null,
                        MENU_PHOTOS.isCheckAble(),
                        false,
                        MENU_PHOTOS,
                        null
                ));

        entries.put(
                MENU_PARTNERS.getMenuItemId(),
                new MenuEntry(
                        MENU_PARTNERS.getMenuItemId(),
                        MENU_PARTNERS.getMenuType(),
                        MENU_PARTNERS.getMenuTitle(),
                        MENU_PARTNERS.getMenuIcon(),
                        null,
                        MENU_PARTNERS.isCheckAble(),
                        false,
                        MENU_PARTNERS,
                        null
                ));

        entries.put(
                MENU_MY_TICKETS.getMenuItemId(),
                new MenuEntry(
                        MENU_MY_TICKETS.getMenuItemId(),
                        MENU_MY_TICKETS.getMenuType(),
                        MENU_MY_TICKETS.getMenuTitle(),
                        MENU_MY_TICKETS.getMenuIcon(),
                        null,
                        MENU_MY_TICKETS.isCheckAble(),
                        false,
                        MENU_MY_TICKETS,
                        null
                ));

        entries.put(
                MENU_MAP.getMenuItemId(),
                new MenuEntry(
                        MENU_MAP.getMenuItemId(),
                        MENU_MAP.getMenuType(),
                        MENU_MAP.getMenuTitle(),
                        MENU_MAP.getMenuIcon(),
                        null,
                        MENU_MAP.isCheckAble(),
                        false,
                        MENU_MAP,
                        null
                ));

        entries.put(
                MENU_VOGO.getMenuItemId(),
                new MenuEntry(
                        MENU_VOGO.getMenuItemId(),
                        MENU_VOGO.getMenuType(),
                        MENU_VOGO.getMenuTitle(),
                        MENU_VOGO.getMenuIcon(),
                        null,
                        MENU_VOGO.isCheckAble(),
                        false,
                        MENU_VOGO,
                        null
                ));

        entries.put(
                MENU_SNACK.getMenuItemId(),
                new MenuEntry(
                        MENU_SNACK.getMenuItemId(),
                        MENU_SNACK.getMenuType(),
                        MENU_SNACK.getMenuTitle(),
                        MENU_SNACK.getMenuIcon(),
                        null,
                        MENU_SNACK.isCheckAble(),
                        false,
                        MENU_SNACK,
                        null
                ));

        entries.put(
                MENU_DIGI_FOOD.getMenuItemId(),
                new MenuEntry(
                        MENU_DIGI_FOOD.getMenuItemId(),
                        MENU_DIGI_FOOD.getMenuType(),
                        MENU_DIGI_FOOD.getMenuTitle(),
                        MENU_DIGI_FOOD.getMenuIcon(),
                        null,
                        MENU_DIGI_FOOD.isCheckAble(),
                        false,
                        MENU_DIGI_FOOD,
                        null
                ));

        entries.put(
                MENU_INVITE.getMenuItemId(),
                new MenuEntry(
                        MENU_INVITE.getMenuItemId(),
                        MENU_INVITE.getMenuType(),
                        MENU_INVITE.getMenuTitle(),
                        MENU_INVITE.getMenuIcon(),
                        null,
                        MENU_INVITE.isCheckAble(),
                        false,
                        MENU_INVITE,
                        null
                ));

        entries.put(
                MENU_SETTINGS.getMenuItemId(),
                new MenuEntry(
                        MENU_SETTINGS.getMenuItemId(),
                        MENU_SETTINGS.getMenuType(),
                        MENU_SETTINGS.getMenuTitle(),
                        MENU_SETTINGS.getMenuIcon(),
                        null,
                        MENU_SETTINGS.isCheckAble(),
                        false,
                        MENU_SETTINGS,
                        null
                ));

        // The title stored for this entry is not what users see. getMenu replaces it for this id
        // with sign-in or sign-out text, depending on the login state at build time.
        entries.put(
                MENU_SIGN.getMenuItemId(),
                new MenuEntry(
                        MENU_SIGN.getMenuItemId(),
                        MENU_SIGN.getMenuType(),
                        MENU_SIGN.getMenuTitle(),
                        MENU_SIGN.getMenuIcon(),
                        null,
                        MENU_SIGN.isCheckAble(),
                        false,
                        MENU_SIGN,
                        null
                ));

        entries.put(
                MENU_POWERED.getMenuItemId(),
                new MenuEntry(
                        MENU_POWERED.getMenuItemId(),
                        MENU_POWERED.getMenuType(),
                        MENU_POWERED.getMenuTitle(),
                        MENU_POWERED.getMenuIcon(),
                        null,
                        MENU_POWERED.isCheckAble(),
                        false,
                        MENU_POWERED,
                        null
                ));

        return entries;
    }

    /**
     * getServerEntries
     *
     * @param serverEntries [in] : Entries returned by server
     */
    private MenuIndexAbleMap<Integer, MenuEntry> getServerEntries(List<OrganizationMenuItem> serverEntries) {

        // Fresh map, so items from the default list or from earlier server responses never leak
        // into this result.
        MenuIndexAbleMap<Integer, MenuEntry> menuEntries = new MenuIndexAbleMap<>();

        // Only items that pass getFilteredEntries are considered. An item whose type maps to no
        // MenuOption is skipped silently rather than shown with a guessed look.
        for (OrganizationMenuItem menuItem : getFilteredEntries(serverEntries)) {
            MenuOption menuOption = MenuOption.getMenuOptionByType(menuItem.getType());
            if (menuOption == null) continue;

            int menuItemId;
            // Key choice. A URL item with a non-empty URL is keyed by the absolute hash of that
            // URL, so two links to the same URL share one key. A divider is keyed by the absolute
            // hash of its id; for example, an id "a" hashes to 97. Every other item, including a
            // URL item with an empty URL, uses its option's fixed id, so two server items of the
            // same type share one key.
            if (menuItem.getType().equals(MenuOption.MENU_URL.getMenuType()) && !TextUtils.isEmpty(menuItem.getUrl()))
                menuItemId = Math.abs(menuItem.getUrl().hashCode());
            else if (menuItem.getType().equals(MenuOption.MENU_DIVIDER.getMenuType()))
                menuItemId = Math.abs(menuItem.getId().hashCode());
            else
                menuItemId = menuOption.getMenuItemId();

            // Avoid to add item pre-defined in Home Menu
            if (menuOption.getMenuItemId() == MENU_HOME.getMenuItemId()) continue;

            // The fifth argument is the URL that AppTranslate resolves from the item's URL
            // translations and its plain URL. The seventh carries the item's getSsoWebview value.
            // The raw server item is kept as the last argument so the option's action can read it
            // later.
            menuEntries.put(
                    menuItemId,
                    new MenuEntry(
                            menuItemId,
                            menuOption.getMenuType(),
                            menuOption.getMenuTitle(),
                            menuOption.getMenuIcon(),
                            AppTranslate.getInstance().getTranslatedValue(menuItem.getUrlTranslations(), menuItem.getUrl()),
                            menuOption.isCheckAble(),
                            menuItem.getSsoWebview(),
                            menuOption,
                            menuItem
                    )
            );
        }


        // These items are always appended after the server entries
        menuEntries.put(
                MENU_INVITE.getMenuItemId(),
                new MenuEntry(
                        MENU_INVITE.getMenuItemId(),
                        MENU_INVITE.getMenuType(),
                        MENU_INVITE.getMenuTitle(),
                        MENU_INVITE.getMenuIcon(),
                        null,
                        MENU_INVITE.isCheckAble(),
                        false,
                        MENU_INVITE,
                        null
                ));



        // Settings, like invite, sign and powered, is added with its fixed id whatever the server
        // sent. These four appear in both the default and the server-built menu.
        menuEntries.put(
                MENU_SETTINGS.getMenuItemId(),
                new MenuEntry(
                        MENU_SETTINGS.getMenuItemId(),
                        MENU_SETTINGS.getMenuType(),
                        MENU_SETTINGS.getMenuTitle(),
                        MENU_SETTINGS.getMenuIcon(),
                        null,
                        MENU_SETTINGS.isCheckAble(),
                        false,
                        MENU_SETTINGS,
                        null
                ));

        // Keeping the sign entry in the server path ensures getMenu's sign-in/sign-out special
        // case applies no matter where the entries came from.
        menuEntries.put(
                MENU_SIGN.getMenuItemId(),
                new MenuEntry(
                        MENU_SIGN.getMenuItemId(),
                        MENU_SIGN.getMenuType(),
                        MENU_SIGN.getMenuTitle(),
                        MENU_SIGN.getMenuIcon(),
                        null,
                        MENU_SIGN.isCheckAble(),
                        false,
                        MENU_SIGN,
                        null
                ));

        menuEntries.put(
                MENU_POWERED.getMenuItemId(),
                new MenuEntry(
                        MENU_POWERED.getMenuItemId(),
                        MENU_POWERED.getMenuType(),
                        MENU_POWERED.getMenuTitle(),
                        MENU_POWERED.getMenuIcon(),
                        null,
                        MENU_POWERED.isCheckAble(),
                        false,
                        MENU_POWERED,
                        null
                ));

        // Only the built map is returned here; getPreparedEntries is the step that stores it in
        // the field.
        return menuEntries;
    }

    /**
     * getMenu
     *
     * Builds the Android menu from the given entries
     */
    protected Menu getMenu(MenuIndexAbleMap<Integer, MenuEntry> entries) {

        // A new MenuBuilder is made on the application context on every call, so the returned Menu
        // is never reused between calls.
        Menu menu = new MenuBuilder(AppApplication.getContext());

        // Walks the map passed in, not the stored field, so the caller decides which entry set is
        // rendered. Order is the map's iteration order, since each item is added with Menu.NONE as
        // its order value.
        for (Map.Entry<Integer, MenuEntry> entry : entries.entrySet()) {

            // retrieve the key and menu entry
            int entryKey = entry.getKey();
            // The group is chosen by type: dividers go to GROUP_DIVIDERS, the powered entry goes
            // to GROUP_CENTERED, and everything else goes to GROUP_NONE. The entry's key becomes
            // the menu item id, which is what later comes back to getActionByMenuItemId. The title
            // is read through getMenuItemTitle, except for the sign id, whose string resource is
            // picked by GlobalUser's isLogged(false) at the moment the menu is built. The icon and
            // checkable flag come from the entry.
            MenuEntry menuEntry = entry.getValue();

            // add the menuItem to the menu
            menu.add(menuEntry.getType().equals(MenuOption.MENU_DIVIDER.getMenuType()) ? GROUP_DIVIDERS :
                            (menuEntry.getType().equals(MENU_POWERED.getMenuType()) ? GROUP_CENTERED : GROUP_NONE),
                    entryKey, Menu.NONE,
                    // Specific case for "Sign In" because this label is updated with user connection status
                    // "Sign In" when NOT connected and
                    // "Sign Out" when connected
                    (entryKey == MENU_SIGN.getMenuItemId()) ?
                            (GlobalUser.getInstance().isLogged(false) ?
                                    AppApplication.getContext().getString(R.string.menu_sign_out) :
                                    AppApplication.getContext().getString(R.string.menu_sign_in)
                            )
                            :
                            getMenuItemTitle(menuEntry)
            ).setIcon(getMenuItemIcon(menuEntry)).setCheckable(menuEntry.isCheckAble());
        }

        // A change of login state after this point is not reflected until getMenu is called again.
        return menu;
    }

    /**
     * getActionByMenuItemId
     *
     * @param activity   [in] : Activity handling the action
     * @param menuItemId [in] : Id of the selected menu item
     */
    protected Fragment getActionByMenuItemId(AppCompatActivity activity, int menuItemId) {

        // Stays null when no stored entry has the given id, and also when the matched option's
        // onAction itself returns null.
        Fragment fragment = null;
        // Searches the entries stored by the last getPreparedEntries call, not the map given to
        // getMenu. A menu built from a different map can therefore hand in ids that are not found
        // here.
        for (Map.Entry<Integer, MenuEntry> entry : getEntries().entrySet()) {

            int entryKey = entry.getKey();
            MenuEntry menuEntry = entry.getValue();

            if (entryKey == menuItemId) {
                // The option attached to the entry decides what happens. It receives the whole
                // entry, including any server item and resolved URL, together with the activity.
                fragment = menuEntry.getMenuOption().onAction(menuEntry, activity);
                // Keys are unique in the map, so the scan stops at the first match instead of
                // visiting the rest.
                break;
            }
        }

        return fragment;
    }

    /**
     * Returns the live stored map, not a copy, and it is empty until getPreparedEntries has run.
     */
    public MenuIndexAbleMap<Integer, MenuEntry> getEntries() {
        return entries;
    }

    /**
     * Nested holder whose static initialization creates the single instance the first time
     * getInstance reads INSTANCE.
     */
    private static class Loader {
        static volatile SecondaryMenuConfig INSTANCE = new SecondaryMenuConfig();
    }

}
