/*
 * Holds the views of the dematerialize option form: a header, label and value columns, and a save
 * button, each found by id once at construction.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_option_dematerialize layout. */
public class TicketOptionDematerializeBinding extends TicketBaseBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final android.view.View itemHeader;
  public final androidx.appcompat.widget.LinearLayoutCompat itemInfoLabels;
  public final androidx.appcompat.widget.LinearLayoutCompat itemInfoValues;
  public final com.google.android.material.button.MaterialButton itemSave;

  public TicketOptionDematerializeBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemHeader = root.findViewById(R.id.item_header);
    itemInfoLabels = root.findViewById(R.id.item_info_labels);
    itemInfoValues = root.findViewById(R.id.item_info_values);
    // These four ids match the ones TicketOptionDonateBinding looks up in its own layout.
    itemSave = root.findViewById(R.id.item_save);
  }

  public static TicketOptionDematerializeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Parent supplies layout params, and attach decides whether the inflated root is added to it.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_option_dematerialize, parent, attach);
  }

  public static TicketOptionDematerializeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
