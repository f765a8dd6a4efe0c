/*
 * Holder change for the rename (amend_customer) and lend (lend_ticket) blocks, on the transfer
 * layout: first name, last name and email. The block id decides which request is sent and which
 * confirmation text is shown. After validation and confirmation, TicketSpectatorObserver sends the
 * new holder. The returned ticket, or the error, goes to the listener.
 */
package com.pelnotro.label.gui.screens.tickets.option.op;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.databinding.TicketOptionTransferBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.tickets.TicketSpectatorObserver;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.telranor.tickets.sdk.model.TicketSpectator;

/** Rename (amend_customer) and lend (lend_ticket): the holder form of the transfer page, sent to its route. */
public class TicketSpectatorOp extends TicketBaseOp {

    public TicketSpectatorOp(BaseScreen<?> screen, TicketEvent ticketEvent, Ticket ticket, TicketBottomBarDataBlock ticketOption,
                             @NonNull TicketOperationCallback listener) {
        super(screen, ticketEvent, ticket, ticketOption, listener);
    }

    @Override
    public View getContent() {
        final TicketOptionTransferBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ticket_option_transfer, null, false);
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        addHeaderBackground(binding.itemHeader);
        addShortData(getScreen(), binding.itemInfoLabels, binding.itemInfoValues, getTicket());
        // Any block other than lend_ticket, which here means amend_customer, is treated as a
        // rename. The flag picks the dialog text and is passed as the observer's first argument.
        boolean lend = "lend_ticket".equals(getTicketOption().getBlockId());
        binding.itemSave.setText(getLabel(getTicketOption()));
        binding.itemSave.setOnClickListener(v -> {
            // The checks short-circuit: once one field fails, the later fields are not checked in
            // that click.
            if (!binding.itemFirstName.isValid() || !binding.itemLastName.isValid() || !binding.itemEmail.isValid(FieldsType.EMAIL))
                return;
            // Built only after validation, from the field text as typed.
            TicketSpectator spectator = new TicketSpectator();
            spectator.setFirstname(binding.itemFirstName.getText().toString());
            spectator.setLastname(binding.itemLastName.getText().toString());
            spectator.setEmail(binding.itemEmail.getText().toString());
            AppDialogs.getInstance().general(getLabel(getTicketOption()), getString(lend ? R.string.ticket_option_lend_info : R.string.ticket_option_rename_info))
                    .withCancelable(true)
                    .withIcon(R.drawable.dialog_info)
                    .withPositiveButtonListener(getString(R.string.button_validate), () ->
                            new TicketSpectatorObserver(lend, getTicketEvent().getId(), getTicket(), spectator, new BaseObs.BaseObsCallback<Ticket>() {
                                // A new loader for each request, shown on start and closed when
                                // the request is done.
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
                                    // Passes the server's ticket, not the original, so the screen
                                    // replaces the event's matching ticket, or drops it when the
                                    // integration id changed.
                                    getListener().onOperationDone(getTicketEvent(), result);
                                }

                                @Override
                                public void onFailure(@NonNull Throwable throwable) {
                                    // Reported to the screen, which shows the error; the form
                                    // keeps its values for another try.
                                    getListener().onOperationError(throwable);
                                }
                            }).start(getScreen().getLifecycle()))
                    .withNegativeButtonListener(getString(R.string.button_cancel), null)
                    .show();
        });
        return binding.getRoot();
    }
}
