/*
 * Holds the bottom menu's entries as one shared instance. getPreparedEntries turns a server list,
 * or five built-in options when the list is null or empty, into an id-keyed map and stores it;
 * getMenu turns such a map into an Android Menu; getActionByMenuItemId later resolves a tapped id
 * to a fragment from the stored map. Entries must be prepared before ids are resolved, since the
 * map starts empty and resolution then returns null.
 */
package com.pelnotro.label.gui.screens.main.menu.primary;

import android.text.TextUtils;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.telranor.sdk.model.OrganizationMenuItem;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.gui.screens.main.menu.config.MenuConfig;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntry;
import com.pelnotro.label.gui.screens.main.menu.util.MenuIndexAbleMap;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;
import java.util.Map;

public class PrimaryMenuConfig extends MenuConfig {

    /**
     * Last map built by getPreparedEntries; replaced whole on each call and empty until the first
     * one.
     */
    private MenuIndexAbleMap<Integer, MenuEntry> entries;

    /**
     * Holder class: the instance is created when getInstance first loads Loader, and class
     * initialization makes that happen once.
     */
    private static class Loader {
        static volatile PrimaryMenuConfig INSTANCE = new PrimaryMenuConfig();
    }

    public static PrimaryMenuConfig getInstance() {
        return Loader.INSTANCE;
    }

    private PrimaryMenuConfig() {
        entries = new MenuIndexAbleMap<>();
    }


    ///
    // Init all the listed menu entries for primary menu
    // by default if the server doesn't exist
    ///
    protected MenuIndexAbleMap<Integer, MenuEntry> getPreparedEntries(@Nullable List<OrganizationMenuItem> mlist) {
        // A null or empty list selects the defaults, so the prepared map is never empty.
        if (mlist != null && !mlist.isEmpty()) {
            entries = getServerEntries(mlist);
            LogUtils.i("Menu: PrimaryMenu:\n" + "Server entries.");
        } else {
            entries = getDefaultEntries();
            LogUtils.i("Menu: PrimaryMenu:\n" + "Default entries.");
        }
        return entries;
    }

    /**
     * Default order is home, events, social, games, more; none carries a URL, a server item or the
     * SSO flag.
     */
    private MenuIndexAbleMap<Integer, MenuEntry> getDefaultEntries() {
        MenuIndexAbleMap<Integer, MenuEntry> menuEntryMap = new MenuIndexAbleMap<>();
        menuEntryMap.put(MenuOption.MENU_HOME.getMenuItemId(), new MenuEntry(
                MenuOption.MENU_HOME.getMenuItemId(),
                MenuOption.MENU_HOME.getMenuType(),
                MenuOption.MENU_HOME.getMenuTitle(),
                MenuOption.MENU_HOME.getMenuIcon(),
                null,
                MenuOption.MENU_HOME.isCheckAble(),
                false,
                MenuOption.MENU_HOME,
                null
        ));
        menuEntryMap.put(MenuOption.MENU_EVENTS.getMenuItemId(), new MenuEntry(
                MenuOption.MENU_EVENTS.getMenuItemId(),
                MenuOption.MENU_EVENTS.getMenuType(),
                MenuOption.MENU_EVENTS.getMenuTitle(),
                MenuOption.MENU_EVENTS.getMenuIcon(),
                null,
                MenuOption.MENU_EVENTS.isCheckAble(),
                false,
                MenuOption.MENU_EVENTS,
                null
        ));
        menuEntryMap.put(MenuOption.MENU_SOCIAL.getMenuItemId(), new MenuEntry(
                MenuOption.MENU_SOCIAL.getMenuItemId(),
                MenuOption.MENU_SOCIAL.getMenuType(),
                MenuOption.MENU_SOCIAL.getMenuTitle(),
                MenuOption.MENU_SOCIAL.getMenuIcon(),
                null,
                MenuOption.MENU_SOCIAL.isCheckAble(),
                false,
                MenuOption.MENU_SOCIAL,
                null
        ));
        menuEntryMap.put(MenuOption.MENU_GAMES.getMenuItemId(), new MenuEntry(
                MenuOption.MENU_GAMES.getMenuItemId(),
                MenuOption.MENU_GAMES.getMenuType(),
                MenuOption.MENU_GAMES.getMenuTitle(),
                MenuOption.MENU_GAMES.getMenuIcon(),
                null,
                MenuOption.MENU_GAMES.isCheckAble(),
                false,
                MenuOption.MENU_GAMES,
                null
        ));
        menuEntryMap.put(MenuOption.MENU_MORE.getMenuItemId(), new MenuEntry(
                MenuOption.MENU_MORE.getMenuItemId(),
                MenuOption.MENU_MORE.getMenuType(),
                MenuOption.MENU_MORE.getMenuTitle(),
                MenuOption.MENU_MORE.getMenuIcon(),
                null,
                MenuOption.MENU_MORE.isCheckAble(),
                false,
                MenuOption.MENU_MORE,
                null
        ));
        return menuEntryMap;
    }

    private MenuIndexAbleMap<Integer, MenuEntry> getServerEntries(@NonNull List<OrganizationMenuItem> mlist) {
        MenuIndexAbleMap<Integer, MenuEntry> menuEntryMap = new MenuIndexAbleMap<>();
        List<OrganizationMenuItem> filteredList = getFilteredEntries(mlist);

        for (OrganizationMenuItem item : filteredList) {
            // Items whose type maps to no MenuOption are dropped.
            MenuOption menuOption = MenuOption.getMenuOptionByType(item.getType());
            if (menuOption != null) {
                int id;
                // URL items all share one option, so each is keyed by its URL's hash to keep
                // several apart: for the URL ab, hashCode is 97*31+98 = 3105, giving id 3105.
                // Other types use the option's fixed id, so two items of the same type share one
                // key.
                if (item.getType().equals(MenuOption.MENU_URL.getMenuType()) && !TextUtils.isEmpty(item.getUrl())) {
                    id = Math.abs(item.getUrl().hashCode());
                } else if (item.getType().equals(MenuOption.MENU_DIVIDER.getMenuType()))
                    id = Math.abs(item.getId().hashCode());
                else id = menuOption.getMenuItemId();
                // Dividers get an id above but are never added, because this check excludes the
                // divider option.
                if (menuOption.getMenuItemId() != MenuOption.MENU_DIVIDER.getMenuItemId())
                    menuEntryMap.put(id, new MenuEntry(
                            id,
                            menuOption.getMenuType(),
                            menuOption.getMenuTitle(),
                            menuOption.getMenuIcon(),
                            AppTranslate.getInstance().getTranslatedValue(item.getUrlTranslations(), item.getUrl()),
                            menuOption.isCheckAble(),
                            item.getSsoWebview(),
                            menuOption,
                            item));
            }
        }
        // More is put after the server items, so every server menu includes the entry that opens
        // the drawer.
        menuEntryMap.put(MenuOption.MENU_MORE.getMenuItemId(), new MenuEntry(
                MenuOption.MENU_MORE.getMenuItemId(),
                MenuOption.MENU_MORE.getMenuType(),
                MenuOption.MENU_MORE.getMenuTitle(),
                MenuOption.MENU_MORE.getMenuIcon(),
                null,
                MenuOption.MENU_MORE.isCheckAble(),
                false,
                MenuOption.MENU_MORE,
                null
        ));
        return menuEntryMap;
    }

    protected Menu getMenu(@Nullable MenuIndexAbleMap<Integer, MenuEntry> menuEntries) {
        // Built on the application context, so it does not hold on to any activity.
        Menu menu = new MenuBuilder(AppApplication.getInstance());
        if (menuEntries != null)
            for (Map.Entry<Integer, MenuEntry> entryMap : menuEntries.entrySet()) {
                int id = entryMap.getKey();
                MenuEntry entry = entryMap.getValue();
                if (entry != null) {
                    // Every item uses group 0 and order 0; with equal order the menu keeps the
                    // map's iteration order.
                    menu.add(0, id, 0, getMenuItemTitle(entry))
                            .setIcon(getMenuItemIcon(entry))
                            .setCheckable(entry.isCheckAble());
                }
            }

        return menu;
    }

    @Nullable
    protected Fragment getActionByMenuItemId(AppCompatActivity activity, int itemId) {
        for (Map.Entry<Integer, MenuEntry> entry : getEntries().entrySet()) {
            int index = entry.getKey();
            MenuEntry menuOption = entry.getValue();
            if (index == itemId) {
                return menuOption.getMenuOption().onAction(menuOption, activity);
            }
        }
        return null;
    }

    public MenuIndexAbleMap<Integer, MenuEntry> getEntries() {
        return entries;
    }
}
