/*
 * Holds one navigation menu entry, built from caller values and an optional organization menu
 * item. When that item is present, loggedAccess and useEmbeddedWeb are read from it, and an
 * embedded entry is always made checkable. MenuConfig prefers the item's translated title and
 * remote icon, falling back to this entry's own title and icon.
 */
package com.pelnotro.label.gui.screens.main.menu.model;

import android.graphics.drawable.Drawable;

import com.telranor.sdk.model.OrganizationMenuItem;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;

public class MenuEntry {
    private final int id;
    private final String type;
    private final String title;
    private final Drawable icon;
    private final String url;
    private final boolean ssoWeb;
    private final MenuOption menuOption;
    /**
     * May be null, and then the entry relies only on its own title, icon and flags.
     */
    private final OrganizationMenuItem organizationMenuItem;
    /**
     * These default to false and change only in the constructor, when an organization menu item is
     * supplied.
     */
    private boolean checkAble = false;
    private boolean loggedAccess = false;
    private boolean useEmbeddedWeb = false;

    public MenuEntry(int id, String type, String title, Drawable icon, String url, boolean checkAble, boolean ssoWeb, MenuOption menuOption, OrganizationMenuItem organizationMenuItem) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.url = url;
        this.checkAble = checkAble;
        this.ssoWeb = ssoWeb;
        this.menuOption = menuOption;
        this.organizationMenuItem = organizationMenuItem;

        if (this.organizationMenuItem != null) {
            this.loggedAccess = this.organizationMenuItem.getLoggedAccess();
            this.useEmbeddedWeb = this.organizationMenuItem.getEmbedded();
            // Reduces to useEmbeddedWeb || checkAble. Embedded with checkAble false gives true,
            // not embedded with false stays false, and a checkAble of true is never cleared.
            this.checkAble = (this.useEmbeddedWeb && !this.checkAble) || checkAble;
        }
    }

    public int getId() {
        return this.id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheckAble() {
        return checkAble;
    }

    public boolean isSsoWeb() {
        return ssoWeb;
    }

    public boolean isLoggedAccess() {
        return loggedAccess;
    }

    public boolean isUseEmbeddedWeb() {
        return useEmbeddedWeb;
    }

    public MenuOption getMenuOption() {
        return menuOption;
    }

    public OrganizationMenuItem getOrganizationMenuItem() {
        return organizationMenuItem;
    }
}
