/*
 * Shows the entries of a LinkedHashMap as label/value rows, in the map's insertion order. The
 * entries are copied into a list for positional access. onUpdate converts a new map the same way
 * and hands it to the base adapter.
 */
package com.pelnotro.label.gui.screens.tickets.details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.TicketDetailsInfoItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Label / value cells of a ticket's information. */
public class TicketDetailsInfoAdapter extends BaseAdapter<Map.Entry<String, String>> {

    public TicketDetailsInfoAdapter(RecyclerView recyclerView, LinkedHashMap<String, String> data) {
        // The entry set is copied so onBindViewHolder can index it; the order follows the map's
        // insertion order.
        super(recyclerView, new ArrayList<>(data.entrySet()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TicketDetailsInfoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.ticket_details_info_item, parent, false);
        // An anonymous holder is enough, because the binding is fetched again from itemView when
        // binding a row.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Works because onCreateViewHolder inflated the row through DataBindingUtil, which
        // attaches the binding to its root view.
        TicketDetailsInfoItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.itemLabel.setText(getItems().get(position).getKey());
        binding.itemValue.setText(getItems().get(position).getValue());
    }

    public void onUpdate(LinkedHashMap<String, String> data) {
        // Delegates to the list overload of the base adapter's onUpdate.
        onUpdate(new ArrayList<>(data.entrySet()));
    }
}
