/*
 * Shows the items of an Android Menu as RecyclerView rows, using each item's group ID as the view
 * type to choose the divider, centered or normal layout. onUpdate swaps in a new menu and selected
 * item and redraws all rows. Binding colors the selected checkable row with the brand primary
 * color and sends taps to the listener, and the row count is read from the menu on each call.
 */
package com.pelnotro.label.gui.screens.main.menu.secondary.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.screens.main.menu.config.MenuConfig;

/**
 * The drawer rows: a normal entry (icon and title, highlighted when selected), a divider, or the
 * centered "powered by" row, chosen by the item's group.
 */
public class SecondaryMenuAdapter extends RecyclerView.Adapter<SecondaryMenuAdapter.Holder> {

    public interface OnMenuItemListener {
        void onMenuItemSelected(MenuItem item);
    }

    /**
     * Not final so that onUpdate can swap in a new menu; a null menu gives an empty list.
     */
    private Menu menu;
    /**
     * Compared by item ID during binding; null highlights no row.
     */
    private MenuItem selected;
    private final OnMenuItemListener listener;

    public SecondaryMenuAdapter(Menu menu, @Nullable MenuItem selected, OnMenuItemListener listener) {
        this.menu = menu;
        this.selected = selected;
        this.listener = listener;
    }

    public void onUpdate(Menu menu, @Nullable MenuItem selected) {
        this.menu = menu;
        this.selected = selected;
        // Redraws every row, since both the menu and the highlighted row may have changed.
        notifyDataSetChanged();
    }

    public MenuItem getSelectedItem() {
        return selected;
    }

    @Override
    public int getItemViewType(int position) {
        // The group ID doubles as the view type, so an item of any group other than the divider
        // and centered groups gets the normal layout in onCreateViewHolder.
        return menu.getItem(position).getGroupId();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, an item in GROUP_DIVIDERS gets the divider layout, one in GROUP_CENTERED
        // the centered layout, and any other group the normal row.
        int layout = viewType == MenuConfig.GROUP_DIVIDERS ? R.layout.secondary_menu_divider
                : viewType == MenuConfig.GROUP_CENTERED ? R.layout.secondary_menu_centered : R.layout.secondary_menu_item;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuItem item = menu.getItem(position);
        if (item.getGroupId() == MenuConfig.GROUP_DIVIDERS) {
            // Dividers have no title, icon or click listener to bind.
            return;
        }
        // Matched by item ID rather than identity, so the highlight still applies after onUpdate
        // passes a rebuilt menu with the same IDs; non-checkable items are never highlighted.
        boolean isSelected = item.isCheckable() && selected != null && selected.getItemId() == item.getItemId();
        TextView title = holder.itemView.findViewById(R.id.item_title);
        ImageView icon = holder.itemView.findViewById(R.id.item_icon);
        title.setText(item.getTitle());
        // Unselected rows are set back to dark gray, so a recycled row loses an earlier highlight.
        title.setTextColor(isSelected ? GlobalBRBinding.getPrimaryColor() : Color.DKGRAY);
        // Guards layouts without an item_icon view, where findViewById returns null.
        if (icon != null) {
            icon.setImageDrawable(item.getIcon());
        }
        // The tap only reports the bound MenuItem; the adapter does not change its own selection,
        // which only onUpdate sets.
        holder.itemView.setOnClickListener(v -> listener.onMenuItemSelected(item));
    }

    @Override
    public int getItemCount() {
        return menu != null ? menu.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
