/*
 * Hosts one ticket operation and returns the updated event to its caller. The intent from
 * getOpenScreen carries the event, ticket and option block as JSON. onBundle parses them, and
 * onScreenReady picks a TicketBaseOp by the block id and adds its view. The operation reports back
 * through TicketOperationCallback. onOperationDone merges the result ticket into the event's list
 * and finishes with RESULT_OK; errors are only shown.
 */
package com.pelnotro.label.gui.screens.tickets.option;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.TicketOptionScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.tickets.option.op.TicketBaseOp;
import com.pelnotro.label.gui.screens.tickets.option.op.TicketDematerializeOp;
import com.pelnotro.label.gui.screens.tickets.option.op.TicketDonateOp;
import com.pelnotro.label.gui.screens.tickets.option.op.TicketOperationCallback;
import com.pelnotro.label.gui.screens.tickets.option.op.TicketResellOp;
import com.pelnotro.label.gui.screens.tickets.option.op.TicketSpectatorOp;
import com.pelnotro.label.gui.screens.tickets.option.op.TicketTransferOp;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * One operation on a ticket, picked by the block id. When it is done the updated event goes back
 * under EXTRA_TICKET_EVENT; a ticket that now belongs to another integration leaves the event.
 */
public class TicketOptionScreen extends BaseScreen<TicketOptionScreenBinding> implements TicketOperationCallback {
    /**
     * These three are null until onBundle parses them; any null makes getOperation return null.
     */
    private TicketEvent ticketEvent;
    private Ticket ticket;
    private TicketBottomBarDataBlock option;

    /**
     * Returns the intent instead of starting it, so the caller can launch it for a result and read
     * EXTRA_TICKET_EVENT back. Each object is serialized with AppGson.
     */
    public static Intent getOpenScreen(TicketEvent ticketEvent, Ticket ticket, TicketBottomBarDataBlock option, AwsAnalyticsParams params) {
        Intent intent = new Intent(getIntentContext(), TicketOptionScreen.class);
        intent.putExtra("EXTRA_TICKET_EVENT", AppGson.getInstance().objectToJson(ticketEvent));
        intent.putExtra("EXTRA_TICKET", AppGson.getInstance().objectToJson(ticket));
        intent.putExtra("EXTRA_TICKET_OPTION", AppGson.getInstance().objectToJson(option));
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        return intent;
    }

    @Override
    protected TicketOptionScreenBinding getContent(LayoutInflater inflater) {
        return TicketOptionScreenBinding.inflate(inflater);
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle == null) return;
        // A parse failure is logged, and the fields parsed before it are kept. Any that stay null
        // make onScreenReady finish the screen.
        try {
            ticketEvent = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_TICKET_EVENT"), TicketEvent.class);
            ticket = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_TICKET"), Ticket.class);
            option = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_TICKET_OPTION"), TicketBottomBarDataBlock.class);
        } catch (Exception e) {
            AppExceptionManager.getInstance().logException(e);
        }
    }

    @Override
    public void onScreenReady(TicketOptionScreenBinding binding) {
        TicketBaseOp op = getOperation();
        // The title is set before the null check; when no operation matches it is empty.
        setActionBar(findViewById(R.id.toolbar), op != null ? op.getLabel(option) : "");
        if (op == null) {
            // An unknown or missing block closes the screen without setting a result.
            finish();
            return;
        }
        View content = op.getContent();
        binding.generalContent.addView(content);
    }

    private TicketBaseOp getOperation() {
        if (ticketEvent == null || ticket == null || option == null || option.getBlockId() == null) return null;
        switch (option.getBlockId()) {
            case "transfer_ticket":
                return new TicketTransferOp(this, ticketEvent, ticket, option, this);
            case "donate_ticket":
                return new TicketDonateOp(this, ticketEvent, ticket, option, this);
            case "dematerialize_ticket":
                return new TicketDematerializeOp(this, ticketEvent, ticket, option, this);
            // Both ids share TicketSpectatorOp, which reads the block id itself to choose between
            // lending and renaming.
            case "amend_customer":
            case "lend_ticket":
                return new TicketSpectatorOp(this, ticketEvent, ticket, option, this);
            case "resell_ticket":
                return new TicketResellOp(this, ticketEvent, ticket, option, this);
            // Any block id not listed gives no operation.
            default:
                return null;
        }
    }

    @Override
    public void onOperationDone(TicketEvent event, Ticket result) {
        List<Ticket> tickets = new ArrayList<>();
        // When the event has no ticket list, an empty list is set on it.
        if (event.getTickets() != null)
            for (Ticket current : event.getTickets()) {
                // Tickets with another id, or no id, are kept unchanged. The matching ticket is
                // replaced by the result when the result has no integration id or the same one as
                // the matching ticket; otherwise it is dropped. Example: result integration "B",
                // current "A" removes it.
                if (current.getTicketId() == null || !current.getTicketId().equals(result.getTicketId())) tickets.add(current);
                else if (result.getUserIntegrationId() == null || result.getUserIntegrationId().equals(current.getUserIntegrationId())) tickets.add(result);
            }
        event.setTickets(tickets);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_TICKET_EVENT", AppGson.getInstance().objectToJson(event));
        // The caller receives the whole event, not just the changed ticket.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onOperationError(Throwable error) {
        // The screen stays open after an error, so the operation can be retried.
        onShowError(error);
    }

    /**
     * This and the two overrides below are left empty: the screen ignores login, user and
     * organization events.
     */
    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
