/*
 * Holds the ticket_banking_screen list and its add button. Both are looked up by id on the root
 * after the TicketBaseBinding constructor has run.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_banking_screen layout. */
public class TicketBankingScreenBinding extends TicketBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;
  public final com.google.android.material.button.MaterialButton itemAdd;

  public TicketBankingScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemRecyclerView = root.findViewById(R.id.item_recycler_view);
    itemAdd = root.findViewById(R.id.item_add);
  }

  public static TicketBankingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflates through DataBindingUtil with the layout id. The no-parent overload below calls this
    // with attach set to false.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_banking_screen, parent, attach);
  }

  public static TicketBankingScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
