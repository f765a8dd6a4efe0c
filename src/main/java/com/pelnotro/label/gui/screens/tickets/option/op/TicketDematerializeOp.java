/*
 * Shows the dematerialize option panel for one ticket and sends the dematerialize request only
 * after the user confirms in a dialog. getContent inflates the layout, fills the header and the
 * short ticket data through TicketBaseOp helpers, and wires the save button. The button opens a
 * cancelable confirmation dialog. Only its validate button starts TicketDematerializeObserver,
 * which is bound to the screen's lifecycle. The observer's success or failure goes to the
 * operation listener given to the constructor.
 */
package com.pelnotro.label.gui.screens.tickets.option.op;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.TicketOptionDematerializeBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.tickets.TicketDematerializeObserver;

public class TicketDematerializeOp extends TicketBaseOp {
  public TicketDematerializeOp(BaseScreen<?> screen,
                               TicketEvent ticketEvent,
                               Ticket ticket,
                               TicketBottomBarDataBlock ticketOption,
                               @NonNull TicketOperationCallback listener) {
    super(screen, ticketEvent, ticket, ticketOption, listener);
  }

  @Override
  public View getContent() {
    // Inflated with no parent and not attached, so the caller decides where the returned root view
    // is placed.
    final TicketOptionDematerializeBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ticket_option_dematerialize, null, false);
    binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
    // Applies the organization binding at once instead of on the next frame, before the helpers
    // below touch the views.
    binding.executePendingBindings();

    /* HEADER */
    addHeaderBackground(binding.itemHeader);

    /* BODY */
    addShortData(getScreen(), binding.itemInfoLabels, binding.itemInfoValues, getTicket());

    /* BUTTONS */
    binding.itemSave.setText(getLabel(getTicketOption()));
    // Pressing save only opens the dialog. Cancel or dismissing the dialog sends nothing.
    binding.itemSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppDialogs.getInstance().general(getLabel(getTicketOption()), getString(R.string.ticket_option_dematerialize_info))
          .withCancelable(true)
          .withIcon(R.drawable.dialog_info)
          .withPositiveButtonListener(getString(R.string.button_validate), new AppDialogs.OnButtonClickListener() {
            @Override
            public void onClick() {
              // The request is keyed by event id, user integration id and product id, and sends no
              // ticket id. All three are read when validate is pressed, from the current event and
              // ticket.
              final String eventId = getTicketEvent().getId();
              final String userIntegrationId = getTicket().getUserIntegrationId();
              final String productId = getTicket().getProductId();
              new TicketDematerializeObserver(eventId, userIntegrationId, productId, new BaseObs.BaseObsCallback<Ticket>() {
                // Each request takes its own loader when its callback is created, so onStart and
                // onDone show and close the same instance.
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
                  // The listener receives the ticket returned by the server, not the ticket this
                  // panel was built from.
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
    });

    return binding.getRoot();
  }
}
