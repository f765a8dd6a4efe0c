/*
 * Holds the ticket_adjacent_confirm_content views: a title and two LinearLayoutCompat containers
 * for labels and values. Each is looked up by id after the TicketBaseBinding constructor has run.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_adjacent_confirm_content layout. */
public class TicketAdjacentConfirmContentBinding extends TicketBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final androidx.appcompat.widget.LinearLayoutCompat itemInfoLabels;
  public final androidx.appcompat.widget.LinearLayoutCompat itemInfoValues;

  public TicketAdjacentConfirmContentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // findViewById runs on the given root, so each field is null if its id is missing from the
    // inflated layout.
    itemTitle = root.findViewById(R.id.item_title);
    itemInfoLabels = root.findViewById(R.id.item_info_labels);
    itemInfoValues = root.findViewById(R.id.item_info_values);
  }

  public static TicketAdjacentConfirmContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Delegates to DataBindingUtil.inflate. The result type is inferred from this method's return
    // type, and the binding class is chosen by the runtime from the layout id.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_adjacent_confirm_content, parent, attach);
  }

  public static TicketAdjacentConfirmContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
