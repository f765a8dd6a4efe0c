/*
 * Lists bank entries in a RecyclerView, highlighting the entry whose IBAN matches the selected one
 * and passing taps to an OnOperations callback. The adapter holds the selected entry and gives it,
 * with the callback, to each holder on bind. onUpdate replaces both the selection and the list
 * before refreshing. Entries in the "hidden" state are dimmed and cannot be selected. "hidden" or
 * "stored" entries open for viewing, and entries in any other state open for editing.
 */
package com.pelnotro.label.gui.screens.tickets.banking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.tickets.sdk.model.TicketBankInfo;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.TicketBankingItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.blankj.utilcode.util.ColorUtils;

import java.util.List;

public class TicketBankingAdapter extends BaseAdapter<TicketBankInfo> {
    /**
     * Each bind compares rows to this entry by IBAN. It may be null, in which case no row is
     * highlighted. It is replaced only through onUpdate(item, items).
     */
    private TicketBankInfo selectedItem;
    private final OnOperations callback;

    public TicketBankingAdapter(TicketBankInfo selectedItem, List<TicketBankInfo> items,  OnOperations callback) {
        super(items);

        this.selectedItem = selectedItem;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        TicketBankingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.ticket_banking_item, viewGroup,false);
        // The organization is set once, when the row is inflated, not on each rebind.
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

        return new TicketBankingHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TicketBankingHolder) holder).bind( getItems().get(position), selectedItem, callback);
    }

    /**
     * The selection is stored before the items are swapped and the no-argument onUpdate refresh
     * runs, so the redrawn rows use the new selection for their highlight colors.
     */
    public void onUpdate( TicketBankInfo item, List<TicketBankInfo> items){
        this.selectedItem = item;
        setItems(items);
        onUpdate();
    }

    public interface OnOperations{
        void onEdit( TicketBankInfo item);
        void onView( TicketBankInfo item);
        void onSelect( TicketBankInfo item);
    }

    static private class TicketBankingHolder extends BaseHolder<TicketBankingItemBinding, TicketBankingAdapter> {

        public TicketBankingHolder(@NonNull TicketBankingItemBinding binding, TicketBankingAdapter adapter) {
            super(binding, adapter);
        }

public void bind(TicketBankInfo item, TicketBankInfo selectedItem, OnOperations callback) {
        getBinding().itemName.setText(item.getName());
        getBinding().itemIban.setText(item.getIBAN());
        // The icon and the click action use the same state test. "hidden" or "stored" shows the
        // default icon and calls onView, and any other state shows the edit icon and calls onEdit.
        getBinding().itemIndicator.setImageResource(item.getState().equals("hidden") || item.getState().equals("stored") ? R.drawable.ticket_banking_default_icon : R.drawable.baseline_edit_24);
        getBinding().itemIndicator.setOnClickListener(v -> {

            if( item.getState().equals("hidden") || item.getState().equals("stored"))
                callback.onView(item);
            else
                callback.onEdit(item);
        });

        // The highlight is decided by IBAN equality, so every entry sharing the selected IBAN gets
        // the secondary color. With no selection, all rows use neutral_500.
        getBinding().itemName.setTextColor(selectedItem != null && item.getIBAN().equals(selectedItem.getIBAN()) ? GlobalBRBinding.getSecondaryColor() : ColorUtils.getColor(R.color.neutral_500));
        getBinding().itemIban.setTextColor(selectedItem != null && item.getIBAN().equals(selectedItem.getIBAN()) ? GlobalBRBinding.getSecondaryColor() : ColorUtils.getColor(R.color.neutral_500));

        getBinding().getRoot().setAlpha(item.getState().equals("hidden") ? 0.7f : 1f);
        // Besides disabling the root view, the click listener checks "hidden" again, so a hidden
        // row never reaches onSelect.
        getBinding().getRoot().setEnabled(!item.getState().equals("hidden"));
        getBinding().getRoot().setOnClickListener(v -> {
            if( !item.getState().equals("hidden"))
                callback.onSelect(item);
        });
}

    }
}
