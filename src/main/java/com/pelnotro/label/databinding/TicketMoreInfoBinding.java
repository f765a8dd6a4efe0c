/*
 * Exposes the one RecyclerView of the more-info layout, located by id item_data when the binding
 * is constructed.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_more_info layout. */
public class TicketMoreInfoBinding extends TicketBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView itemData;

  public TicketMoreInfoBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Only the lookup happens here; nothing in this class sets the list's adapter or contents.
    itemData = root.findViewById(R.id.item_data);
  }

  public static TicketMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.ticket_more_info, parent, attach);
  }

  public static TicketMoreInfoBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and returns an unattached binding.
    return inflate(inflater, null, false);
  }
}
