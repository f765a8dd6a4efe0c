/*
 * Holds the resell option form: header, label and value containers, a price input and three
 * buttons, resolved by id once in the constructor. The header, containers and save button reuse
 * the ids of the other option forms, while the price, adjacent and bank ids belong to this layout
 * alone.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_option_resell layout. */
public class TicketOptionResellBinding extends TicketBaseBinding {
  public final android.view.View itemHeader;
  public final androidx.appcompat.widget.LinearLayoutCompat itemInfoLabels;
  public final androidx.appcompat.widget.LinearLayoutCompat itemInfoValues;
  /**
   * The price comes back as text from the input; nothing in this class parses or checks it.
   */
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText itemPrice;
  public final com.google.android.material.button.MaterialButton itemAdjacent;
  public final com.google.android.material.button.MaterialButton itemBank;
  /**
   * None of the three buttons gets a listener in this class.
   */
  public final com.google.android.material.button.MaterialButton itemSave;

  public TicketOptionResellBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemHeader = root.findViewById(R.id.item_header);
    itemInfoLabels = root.findViewById(R.id.item_info_labels);
    itemInfoValues = root.findViewById(R.id.item_info_values);
    itemPrice = root.findViewById(R.id.item_price);
    itemAdjacent = root.findViewById(R.id.item_adjacent);
    itemBank = root.findViewById(R.id.item_bank);
    itemSave = root.findViewById(R.id.item_save);
  }

  public static TicketOptionResellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // As in the other bindings, the layout id alone decides which binding class DataBindingUtil
    // builds.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_option_resell, parent, attach);
  }

  public static TicketOptionResellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
