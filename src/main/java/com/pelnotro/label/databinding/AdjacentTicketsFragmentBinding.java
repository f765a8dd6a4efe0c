package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the adjacent_tickets_fragment layout. */
public class AdjacentTicketsFragmentBinding extends TicketBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;

  public AdjacentTicketsFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemRecyclerView = root.findViewById(R.id.item_recycler_view);
  }

  public static AdjacentTicketsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.adjacent_tickets_fragment, parent, attach);
  }

  public static AdjacentTicketsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
