package com.pelnotro.label.gui.screens.main.menu.model;

import com.pelnotro.label.config.internal.MenuType;

/**
 * Bus event: a menu entry was selected in one menu, so the other can mirror it.
 */
public class MenuEntrySelected {
    private final int itemId;
    private final MenuType fromMenu;

    public MenuEntrySelected(int itemId, MenuType fromMenu) {
        this.itemId = itemId;
        this.fromMenu = fromMenu;
    }

    public int getItemId() {
        return itemId;
    }

    public MenuType getFromMenu() {
        return fromMenu;
    }
}
