/*
 * A bottom bar built from NavigationItem entries. The Builder rebuilds the menu, cutting extra
 * items so the last one stays. The other methods colour the items, mark an item as chosen, and
 * uncheck every item. getSelectedItemId works with onUnSelectItems: it reports NO_ID when the
 * bar's remembered item is no longer checked.
 */
package com.pelnotro.label.gui.view.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * The main bottom bar, filled from navigation items. onItemSelected opens the first item (home)
 * like a tap; any other item is only marked, as its content is already shown (a drawer choice
 * mirrored here).
 */
public class BottomNavigation extends BottomNavigationView {

    public BottomNavigation(Context context) {
        super(context);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the layout-inflated constructor forces labels on every item, including unselected
        // ones.
        setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
    }

    public Builder builder() {
        return new Builder();
    }

    public void updateStyle(int selectedColor, int unselectedColor) {
        // The first matching state wins: checked items take selectedColor, and the empty state set
        // matches every other item.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{selectedColor, unselectedColor});
        setItemIconTintList(colors);
        setItemTextColor(colors);
    }

    public void onItemSelected(int itemId) {
        Menu menu = getMenu();
        if (menu.size() > 0 && menu.getItem(0).getItemId() == itemId) {
            // setSelectedItemId goes through the bar's normal selection, including its listener,
            // while setChecked below only moves the highlight.
            setSelectedItemId(itemId);
        } else if (menu.findItem(itemId) != null) {
            menu.findItem(itemId).setChecked(true);
        }
    }

    // NO_ID once onUnSelectItems has unchecked every item; the bar itself keeps the last id.
    @Override
    public int getSelectedItemId() {
        MenuItem item = getMenu().findItem(super.getSelectedItemId());
        return item != null && item.isChecked() ? item.getItemId() : View.NO_ID;
    }

    public boolean isItemAvailable(int itemId) {
        return getMenu().findItem(itemId) != null;
    }

    public void onUnSelectItems() {
        Menu menu = getMenu();
        // The group is made non-exclusive first, because an exclusive checkable group keeps one
        // item checked. The exclusive mode is restored after every item is unchecked.
        menu.setGroupCheckable(0, true, false);
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(false);
        }
        menu.setGroupCheckable(0, true, true);
    }

    public class Builder {
        private NavigationItem[] items = new NavigationItem[0];

        public Builder items(NavigationItem... items) {
            this.items = items;
            return this;
        }

        /**
         * Replaces the bar's items; past the bar's limit, the last item (more) is kept.
         */
        public void build() {
            Menu menu = getMenu();
            menu.clear();
            // When there are more items than the bar allows, the slots from max - 1 onward are
            // skipped except for the last item. With max 5 and 7 items, indices 0–3 and 6 are
            // added, giving 5 items.
            int max = getMaxItemCount();
            for (int i = 0; i < items.length; i++) {
                if (items.length > max && i >= max - 1 && i != items.length - 1) {
                    continue;
                }
                NavigationItem item = items[i];
                // The item's position in the array sets its menu order, so the kept last item
                // still sorts last.
                MenuItem menuItem = menu.add(0, item.itemId, i, item.title).setIcon(item.icon).setCheckable(item.checkable);
                // The first item starts checked, even when it is not checkable.
                if (i == 0) {
                    menuItem.setChecked(true);
                }
            }
        }
    }

    public static class NavigationItem {
        private final int itemId;
        private final int groupId;
        private final Drawable icon;
        private final CharSequence title;
        private final boolean checkable;

        public NavigationItem(int itemId, int groupId, Drawable icon, CharSequence title, boolean checkable) {
            this.itemId = itemId;
            this.groupId = groupId;
            this.icon = icon;
            this.title = title;
            this.checkable = checkable;
        }
    }
}
