/*
 * Holds the transfer option form: header, label and value containers, first name, last name and
 * email inputs, and a save button, each found by id once at construction. Its header, container,
 * email and save ids match those used by the other option bindings, so the same id names appear in
 * several layouts.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_option_transfer layout. */
public class TicketOptionTransferBinding extends TicketBaseBinding {
  public final android.view.View itemHeader;
  public final androidx.appcompat.widget.LinearLayoutCompat itemInfoLabels;
  public final androidx.appcompat.widget.LinearLayoutCompat itemInfoValues;
  /**
   * The three inputs share the project's AppTextInputEditText type; no text is read or checked in
   * this class.
   */
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText itemFirstName;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText itemLastName;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText itemEmail;
  public final com.google.android.material.button.MaterialButton itemSave;

  public TicketOptionTransferBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemHeader = root.findViewById(R.id.item_header);
    itemInfoLabels = root.findViewById(R.id.item_info_labels);
    itemInfoValues = root.findViewById(R.id.item_info_values);
    itemFirstName = root.findViewById(R.id.item_first_name);
    itemLastName = root.findViewById(R.id.item_last_name);
    itemEmail = root.findViewById(R.id.item_email);
    itemSave = root.findViewById(R.id.item_save);
  }

  public static TicketOptionTransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // DataBindingUtil creates the binding for this layout id. With attach false, the caller adds
    // the root to a parent.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_option_transfer, parent, attach);
  }

  public static TicketOptionTransferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
