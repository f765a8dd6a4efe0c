/*
 * Wraps the details screen layout, whose single exposed view is a RecyclerView resolved by id when
 * the binding is built.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_details_screen layout. */
public class TicketDetailsScreenBinding extends TicketBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public TicketDetailsScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    recyclerView = root.findViewById(R.id.recycler_view);
  }

  public static TicketDetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach true the root is added to parent. With false, parent still supplies layout
    // params but the caller must add the view.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_details_screen, parent, attach);
  }

  public static TicketDetailsScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
