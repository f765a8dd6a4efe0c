/*
 * Binds a row with a label text and a value text, both found by id once in the constructor;
 * nothing here writes to them, so the caller sets their text.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_details_info_item layout. */
public class TicketDetailsInfoItemBinding extends TicketBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemLabel;
  public final com.google.android.material.textview.MaterialTextView itemValue;

  public TicketDetailsInfoItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // A missing id makes findViewById return null, leaving that field null for the binding's whole
    // lifetime.
    itemLabel = root.findViewById(R.id.item_label);
    itemValue = root.findViewById(R.id.item_value);
  }

  public static TicketDetailsInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.ticket_details_info_item, parent, attach);
  }

  public static TicketDetailsInfoItemBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the layout params on the XML root are dropped and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }
}
