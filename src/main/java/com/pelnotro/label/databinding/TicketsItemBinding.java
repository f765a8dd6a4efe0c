/*
 * Holds a compact ticket row with owner and category texts and an options container, all found by
 * id once in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the tickets_item layout. */
public class TicketsItemBinding extends TicketBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemOwner;
  public final com.google.android.material.textview.MaterialTextView itemCategory;
  public final androidx.appcompat.widget.LinearLayoutCompat itemOptions;

  public TicketsItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemOwner = root.findViewById(R.id.item_owner);
    itemCategory = root.findViewById(R.id.item_category);
    // TicketDetailsItemBinding looks up these same three ids, along with many more views.
    itemOptions = root.findViewById(R.id.item_options);
  }

  public static TicketsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Returns the binding DataBindingUtil registers for this layout id; the one-argument overload
    // below passes no parent.
    return DataBindingUtil.inflate(inflater, R.layout.tickets_item, parent, attach);
  }

  public static TicketsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
