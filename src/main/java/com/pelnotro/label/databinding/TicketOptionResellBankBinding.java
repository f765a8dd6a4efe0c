/*
 * Exposes the four text inputs of the resell bank form (name, email, iban and bic). All are of the
 * project's AppTextInputEditText type and are found by id at construction.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_option_resell_bank layout. */
public class TicketOptionResellBankBinding extends TicketBaseBinding {
  /**
   * Unlike the other option forms, this layout has no header, label, value or save fields; it
   * holds inputs only.
   */
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText itemName;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText itemEmail;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText itemIban;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText itemBic;

  public TicketOptionResellBankBinding(DataBindingComponent component, View root) {
    super(component, root);
    // No value is read or checked here; the caller reads the text from the fields.
    itemName = root.findViewById(R.id.item_name);
    itemEmail = root.findViewById(R.id.item_email);
    itemIban = root.findViewById(R.id.item_iban);
    itemBic = root.findViewById(R.id.item_bic);
  }

  public static TicketOptionResellBankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // DataBindingUtil builds the binding class it has registered for this layout id.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_option_resell_bank, parent, attach);
  }

  public static TicketOptionResellBankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
