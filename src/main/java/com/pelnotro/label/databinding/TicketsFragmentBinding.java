/*
 * Binds the tickets fragment layout: an item container plus an included accounts section that gets
 * its own TicketsAccountsContentBinding.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the tickets_fragment layout. */
public class TicketsFragmentBinding extends TicketBaseBinding {
  public final TicketsAccountsContentBinding ticketsAccountsContent;
  public final androidx.appcompat.widget.LinearLayoutCompat itemContainer;

  public TicketsFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The child binding is built directly on the included root. Its views are searched only inside
    // that subtree, and that root is tagged with the child binding. A missing include id hands
    // null to the child constructor.
    ticketsAccountsContent = new TicketsAccountsContentBinding(component, root.findViewById(R.id.tickets_accounts_content));
    itemContainer = root.findViewById(R.id.item_container);
  }

  public static TicketsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.tickets_fragment, parent, attach);
  }

  public static TicketsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
