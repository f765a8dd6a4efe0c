/*
 * Holds one ticket_banking_item row, with two text views for a name and an IBAN and an indicator
 * image. The views are looked up by id after the TicketBaseBinding setup.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_banking_item layout. */
public class TicketBankingItemBinding extends TicketBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.textview.MaterialTextView itemIban;
  public final androidx.appcompat.widget.AppCompatImageView itemIndicator;

  public TicketBankingItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Lookups run after super so the base class has finished with the root first. An id absent
    // from the layout leaves its field null.
    itemName = root.findViewById(R.id.item_name);
    itemIban = root.findViewById(R.id.item_iban);
    itemIndicator = root.findViewById(R.id.item_indicator);
  }

  public static TicketBankingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.ticket_banking_item, parent, attach);
  }

  public static TicketBankingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
