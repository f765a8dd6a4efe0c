package com.pelnotro.label.config.internal;

/**
 * Menu a selection came from.
 */
public enum MenuType {
    MENU_BOTTOM, MENU_RIGHT
}
