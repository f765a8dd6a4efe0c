package com.pelnotro.label.gui.screens.main.menu.config;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.telranor.sdk.model.OrganizationMenuItem;
import com.telranor.sdk.model.StringTranslation;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntry;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.language.AppLocale;
import com.blankj.utilcode.util.ImageUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MenuConfig {
    public static int GROUP_NONE = 0;
    public static int GROUP_CENTERED = 1;
    public static int GROUP_DIVIDERS = 2;

    protected List<OrganizationMenuItem> getFilteredEntries(List<OrganizationMenuItem> rawEntries) {
        ArrayList<OrganizationMenuItem> filteredEntries = new ArrayList<>();

        // Null or empty input yields an empty list, never null.
        if (rawEntries != null && !rawEntries.isEmpty()) {
            for (OrganizationMenuItem item : rawEntries) {
                // All three checks must pass. Source order is kept.
                if (isAvailableToUseIt(item) && isAvailableForCurrentUser(item) && isAvailableToShowIt(item)) {
                    filteredEntries.add(item);
                }
            }
        }

        return filteredEntries;
    }

    /**
     * Types not listed below are always available.
     */
    private boolean isAvailableToUseIt(OrganizationMenuItem item) {
        // CHECK IF tickets IS ENABLED IN ORGANIZATION SETTINGS
        if (item.getType().equals(MenuOption.MENU_TICKETS.getMenuType())) {
            return GlobalOrganization.getInstance().isTicketsEnable();
        }
        // CHECK IF cashless IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_CASHLESS.getMenuType())) {
            return GlobalOrganization.getInstance().isCashLessEnable();
        }
        // CHECK IF store IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_STORE.getMenuType())) {
            return GlobalOrganization.getInstance().isStoreEnable();
        }
        // CHECK IF RANKING IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_RANKING.getMenuType())) {
            return GlobalOrganization.getInstance().isRankingEnable();
        }
        // CHECK IF VIDEOS IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_VIDEOS.getMenuType())) {
            return GlobalOrganization.getInstance().isVideosEnable();
        }
        // CHECK IF NEWS IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_NEWS.getMenuType())) {
            return GlobalOrganization.getInstance().isNewsEnable();
        }
        // CHECK IF REWARDS IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_REWARDS.getMenuType())) {
            return GlobalOrganization.getInstance().isRewardsEnable();
        }
        // CHECK IF PHOTOS IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_PHOTOS.getMenuType())) {
            return GlobalOrganization.getInstance().isPhotoEnable();
        }
        // CHECK IF PARTNERS IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_PARTNERS.getMenuType())) {
            return GlobalOrganization.getInstance().isPartnersEnable();
        }
        // CHECK IF VOGO IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_VOGO.getMenuType())) {
            return GlobalOrganization.getInstance().isVoGoEnable();
        }
        // CHECK IF DIGI_FOOD IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_DIGI_FOOD.getMenuType())) {
            return GlobalOrganization.getInstance().isDiGiFoodEnable();
        }
        // CHECK IF SNACK BAR IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_SNACK.getMenuType())) {
            return GlobalOrganization.getInstance().isSnackBarEnable();
        }
        // CHECK IF DYNAMIC MAP IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_MAP.getMenuType())) {
            return GlobalOrganization.getInstance().isDynamicMapEnable();
        }
        // CHECK IF TICKETING IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_MY_TICKETS.getMenuType())) {
            return GlobalOrganization.getInstance().isTicketingAvailable();
        }
        // CHECK IF GAME is ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_GAMES.getMenuType())) {
            return GlobalOrganization.getInstance().isGamesEnable();
        }
        // CHECK IF MY CARD IS ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_MY_CARD.getMenuType())) {
            return GlobalOrganization.getInstance().isSubscribeIdEnable();
        }

        // CHECK IF MATCHDAY PARTNER ENABLED IN ORGANIZATION SETTINGS
        else if (item.getType().equals(MenuOption.MENU_GOOD_DEALS.getMenuType())) {
            // Good deals follow the business setting when business mode is on, otherwise the
            // standard one.
            if (GlobalOrganization.getInstance().isBusinessModeEnabled()) {
                return GlobalOrganization.getInstance().isMatchDayPartnerBusinessEnable();
            } else {
                return GlobalOrganization.getInstance().isMatchDayPartnerEnable();
            }
        } else if (item.getType().equals(MenuOption.MENU_BEES.getMenuType())) {
            // Requires the flag, a config, and a non-empty base URL all at once.
            return (GlobalOrganization.getInstance().getIntegrations().getBees() && GlobalOrganization.getInstance().getIntegrations().getBeesConfig() != null && !TextUtils.isEmpty(GlobalOrganization.getInstance().getIntegrations().getBeesConfig().getBaseUrl()));
        }

        return true;
    }

    private boolean isAvailableForCurrentUser(OrganizationMenuItem item) {
        // An item with no segment restriction is visible to everyone.
        if (item.getSegmentsVisibility() == null || item.getSegmentsVisibility().isEmpty()) {
            return true;
        }
        HashMap<String, String> userSegments = GlobalUser.getInstance().getSegmentsAsMap();
        // A user with no segments also sees every item, restricted or not.
        if (userSegments == null || userSegments.isEmpty()) {
            return true;
        }
        // One matching segment key is enough. Keys are compared with the user map's keys, not its
        // values.
        for (String segmentKey : item.getSegmentsVisibility()) {
            if (userSegments.containsKey(segmentKey)) {
                return true;
            }
        }
        return false;
    }

    private boolean isAvailableToShowIt(OrganizationMenuItem item) {

        // Each bound is optional and inclusive. A missing bound leaves that side open, e.g. start
        // only means visible from start onward.
        if (item.getVisibilityDateStart() == null && item.getVisibilityDateEnd() == null) {
            return true;
        } else if (item.getVisibilityDateStart() != null && item.getVisibilityDateEnd() != null) {
            long startDate = AppDate.getCorrectDate(item.getVisibilityDateStart());
            long endDate = AppDate.getCorrectDate(item.getVisibilityDateEnd());
            long currentDate = System.currentTimeMillis();

            return currentDate >= startDate && currentDate <= endDate;
        } else if (item.getVisibilityDateStart() != null && item.getVisibilityDateEnd() == null) {
            long startDate = AppDate.getCorrectDate(item.getVisibilityDateStart());
            long currentDate = System.currentTimeMillis();

            return currentDate >= startDate;
        } else if (item.getVisibilityDateStart() == null && item.getVisibilityDateEnd() != null) {
            long endDate = AppDate.getCorrectDate(item.getVisibilityDateEnd());
            long currentDate = System.currentTimeMillis();

            return currentDate <= endDate;
        }

        return true;
    }

    /**
     * Fallback order: exact locale code, then a code containing the language, then the
     * organization default title, then the entry's own title.
     */
    protected static String getMenuItemTitle(MenuEntry item) {
        String title = null;

        String localeCode = AppLocale.getInstance().getLocaleCode();
        String lang = AppLocale.getInstance().getLocaleLanguage();

        // Check if a title exists
        if (item.getOrganizationMenuItem() != null) {

            // Check if translation exists
            if (item.getOrganizationMenuItem().getTitleTranslations() != null && !item.getOrganizationMenuItem().getTitleTranslations().isEmpty()) {
                for (StringTranslation translation : item.getOrganizationMenuItem().getTitleTranslations()) {
                    if (translation.getLangCode().equals(localeCode)) {
                        title = translation.getLangValue();
                        break;
                    }
                }
            }
            // USE LANG CODE (ex. just "en" rather than "en-US")
            if (TextUtils.isEmpty(title) && item.getOrganizationMenuItem().getTitleTranslations() != null && !item.getOrganizationMenuItem().getTitleTranslations().isEmpty()) {
                for (StringTranslation translation : item.getOrganizationMenuItem().getTitleTranslations()) {
                    // Substring match, so "en" matches both "en" and "en-US". The first match in
                    // list order wins.
                    if (translation.getLangCode().contains(lang)) {
                        title = translation.getLangValue();
                        break;
                    }
                }
            }
            // Otherwise, use default title
            if (TextUtils.isEmpty(title)) {
                title = item.getOrganizationMenuItem().getTitle();
            }
        }

        return TextUtils.isEmpty(title) ? item.getTitle() : title;
    }

    /**
     * Opens a network connection and decodes on the calling thread. Any exception is logged and
     * the entry's own icon is returned instead.
     */
    protected static Drawable getMenuItemIcon(MenuEntry item) {
        try {
            if (item.getOrganizationMenuItem() != null && item.getOrganizationMenuItem().getIcon() != null) {
                URL url = new URL(item.getOrganizationMenuItem().getIcon());
                // Wrapped so Firebase Performance records the request.
                Bitmap bmp = BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream());
                return ImageUtils.bitmap2Drawable(bmp);
            } else {
                return item.getIcon();
            }
        } catch (Exception e) {
            AppExceptionManager.getInstance().logException(e);
        }

        return item.getIcon();
    }

    // CHECK IF MENU STRUCTURE IS IDENTICAL
    public boolean shouldUpdateMenuEntries(Menu itemsMenu, Menu organizationItemsMenu) {
        if (itemsMenu == null || organizationItemsMenu == null) {
            return true;
        }

        // Keyed by item id in insertion order. Duplicate ids collapse to one entry at the first
        // position, so two menus differing only in duplicates compare equal.
        Map<Integer, MenuItem> currentMenuItems = new LinkedHashMap<>();
        for (int i = 0; i < itemsMenu.size(); i++) {
            MenuItem item = itemsMenu.getItem(i);
            currentMenuItems.put(item.getItemId(), item);
        }

        Map<Integer, MenuItem> organizationMenuItems = new LinkedHashMap<>();
        for (int i = 0; i < organizationItemsMenu.size(); i++) {
            MenuItem item = organizationItemsMenu.getItem(i);
            organizationMenuItems.put(item.getItemId(), item);
        }

        // -------------------------------------------------------------------------------------------------------------------------------------------
        // MAY BE REFACTORIZED USING EXTERNAL FILE (model/MenuItem.java) TO COMPARE CURRENTMENUITEMS WITH ORGANIZATION ITEMS
        // -------------------------------------------------------------------------------------------------------------------------------------------
        if (currentMenuItems.values().size() != organizationMenuItems.values().size()) {
            // COMPARE ALL ITEMS CURRENT MENU SIZE WITH ALL ORGANIZATION ITEMS FROM GLOBAL ORGANIZATION
            // IF DIFFERENT RETURN TRUE
            return true;
        } else if (currentMenuItems.values().size() == organizationMenuItems.values().size()) {
            // CROSS CHECK ALL ITEMS & ORDER OF CURRENT MENU VS ORGANIZATION MENU
            ArrayList<MenuItem> currentList = new ArrayList<>(currentMenuItems.values());
            ArrayList<MenuItem> organizationList = new ArrayList<>(organizationMenuItems.values());

            // Same size but a different id at any position, e.g. ids [1,2] against [2,1], means a
            // reorder and forces a rebuild.
            for (int i = 0; i < currentList.size(); i++) {
                MenuItem itemCurrent = currentList.get(i);
                MenuItem itemOrganization = organizationList.get(i);
                if (itemCurrent.getItemId() != itemOrganization.getItemId()) {
                    // CROSS CHECK CURRENT VS ORGANIZATION MENU ORDER & ITEMS IDS
                    // IF NO MATCH RETURN TRUE TO REFRESH MENU
                    return true;
                }
            }

            // CHECK IF CURRENT MENU ITEM IDS ARE IDENTICAL TO ORGANIZATION MENU
            // IF NOT RETURN TRUE TO REFRESH MENU
            return !currentMenuItems.keySet().equals(organizationMenuItems.keySet());
        }

        return true;
    }

}
