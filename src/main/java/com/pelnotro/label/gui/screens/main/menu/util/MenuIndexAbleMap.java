package com.pelnotro.label.gui.screens.main.menu.util;

import java.util.LinkedHashMap;

/**
 * Menu entries by item id, kept in insertion order (the order the menu shows them).
 */
public class MenuIndexAbleMap<K, V> extends LinkedHashMap<K, V> {
}
