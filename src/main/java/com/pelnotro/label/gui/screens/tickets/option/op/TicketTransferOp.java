/*
 * Shows the transfer option panel, where the user enters a recipient's first name, last name and
 * email and then confirms sending the ticket to that person. getContent clears the three form
 * fields and wires the save button. The button first runs isInputValid and then captures the field
 * values. Only after the confirmation dialog's validate button does it build a TicketSpectator and
 * start TicketTransferObserver on the screen's lifecycle. The observer's result or error goes to
 * the operation listener.
 */
package com.pelnotro.label.gui.screens.tickets.option.op;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.telranor.tickets.sdk.model.TicketSpectator;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.databinding.TicketOptionTransferBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.tickets.TicketTransferObserver;

public class TicketTransferOp extends TicketBaseOp {
  public TicketTransferOp(BaseScreen<?> screen,
                          TicketEvent ticketEvent,
                          Ticket ticket,
                          TicketBottomBarDataBlock ticketOption,
                          @NonNull TicketOperationCallback listener) {
    super(screen, ticketEvent, ticket, ticketOption, listener);
  }

  @Override
  public View getContent() {
    final TicketOptionTransferBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ticket_option_transfer, null, false);
    binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
    binding.executePendingBindings();

    /* HEADER */
    addHeaderBackground(binding.itemHeader);

    /* BODY */
    addShortData(getScreen(), binding.itemInfoLabels, binding.itemInfoValues, getTicket());
    /*FORM*/
    binding.itemFirstName.setText("");

    // The form fields are reset to empty each time getContent builds the panel, so the form always
    // starts blank.
    binding.itemLastName.setText("");

    binding.itemEmail.setText("");

    /* BUTTONS */
    binding.itemSave.setText(getLabel(getTicketOption()));
    binding.itemSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // If any field fails validation, the click ends here with no dialog and no request.
        if (isInputValid(binding)) {
          // Values are read once, when save is pressed and before the dialog opens. Edits made
          // while the dialog is showing are not sent.
          final String firstName = binding.itemFirstName.getText().toString();
          final String lastName = binding.itemLastName.getText().toString();
          final String email = binding.itemEmail.getText().toString();

          AppDialogs.getInstance().general(getLabel(getTicketOption()), getString(R.string.ticket_option_transfer_info))
            .withCancelable(true)
            .withIcon(R.drawable.dialog_info)
            .withPositiveButtonListener(getString(R.string.button_validate), new AppDialogs.OnButtonClickListener() {
              @Override
              public void onClick() {
                final String ticketId = getTicket().getTicketId();
                final String userIntegrationId = getTicket().getUserIntegrationId();
                // The recipient is described only by email, first name and last name.
                final TicketSpectator spectator = new TicketSpectator();
                spectator.setEmail(email);
                spectator.setFirstname(firstName);
                spectator.setLastname(lastName);

                new TicketTransferObserver(ticketId, userIntegrationId, spectator, new BaseObs.BaseObsCallback<Ticket>() {
                  // One loader per request, taken when the callback is built, so the same instance
                  // is shown and closed.
                  private final AppLoader load = AppLoader.getInstance().getLoader();

                  @Override
                  public void onStart() {
                    load.show();
                  }

                  @Override
                  public void onDone() {
                    load.close();
                  }

                  @Override
                  public void onSuccess(@NonNull Ticket result) {
                    // The listener gets the ticket as returned by the server after the transfer.
                    getListener().onOperationDone(getTicketEvent(), result);
                  }

                  @Override
                  public void onFailure(@NonNull Throwable throwable) {
                    getListener().onOperationError(throwable);
                  }
                }).start(getScreen().getLifecycle());
              }
            })
            .withNegativeButtonListener(getString(R.string.button_cancel), null)
            .show();
        }
      }
    });

    return binding.getRoot();
  }

  /**
   * Because of &&, checking stops at the first invalid field. For example, an invalid first name
   * means the last name and email are never checked. The email uses the EMAIL field type, while
   * both names use the default check.
   */
  private boolean isInputValid(TicketOptionTransferBinding binding) {
    return binding.itemFirstName.isValid()
      && binding.itemLastName.isValid()
      && binding.itemEmail.isValid(FieldsType.EMAIL);
  }
}
