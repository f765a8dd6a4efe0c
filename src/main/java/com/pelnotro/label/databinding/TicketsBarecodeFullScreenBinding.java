/*
 * Wraps a full-screen layout with one image and one text view, found by the ids item_bare_code and
 * item_code_value when the binding is built.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the tickets_barecode_full_screen layout. */
public class TicketsBarecodeFullScreenBinding extends TicketBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemBareCode;
  public final com.google.android.material.textview.MaterialTextView itemCodeValue;

  public TicketsBarecodeFullScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The image is only located; nothing here sets a drawable or bitmap on it.
    itemBareCode = root.findViewById(R.id.item_bare_code);
    // TicketDetailsItemBinding uses the same id name, but each binding searches only its own root,
    // so the two lookups never meet.
    itemCodeValue = root.findViewById(R.id.item_code_value);
  }

  public static TicketsBarecodeFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.tickets_barecode_full_screen, parent, attach);
  }

  public static TicketsBarecodeFullScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
