/*
 * Exposes an add-email button and an accounts Spinner, each found by id once.
 * TicketsFragmentBinding also builds this class directly over an included view, so it serves both
 * standalone inflation and that nested use.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the tickets_accounts_content layout. */
public class TicketsAccountsContentBinding extends TicketBaseBinding {
  public final com.google.android.material.button.MaterialButton ticketsAddEmail;
  public final android.widget.Spinner ticketsAccountsSpinner;

  public TicketsAccountsContentBinding(DataBindingComponent component, View root) {
    super(component, root);
    ticketsAddEmail = root.findViewById(R.id.tickets_add_email);
    // Neither the Spinner's adapter nor its selection listener is set here.
    ticketsAccountsSpinner = root.findViewById(R.id.tickets_accounts_spinner);
  }

  public static TicketsAccountsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Standalone path: DataBindingUtil picks the class for this layout id.
    return DataBindingUtil.inflate(inflater, R.layout.tickets_accounts_content, parent, attach);
  }

  public static TicketsAccountsContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
