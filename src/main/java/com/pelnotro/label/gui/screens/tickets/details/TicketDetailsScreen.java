/*
 * Shows the tickets of one event as a horizontal carousel that snaps one ticket at a time, and
 * lets the user launch an option screen for a ticket (rename, lend, transfer, donate, resell).
 * getOpenScreen serializes the event, an optional ticket to focus and analytics params as JSON
 * extras, and onBundle restores the event and ticket from saved state. onScreenReady builds the
 * adapter from the event and scrolls to the focused ticket. Each successful option result replaces
 * the held event and refreshes the adapter. Leaving through onBackPressed returns the current
 * event as JSON with RESULT_OK, so the caller receives any changes.
 */
package com.pelnotro.label.gui.screens.tickets.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.pelnotro.label.databinding.TicketDetailsScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.callback.OnTicketCallback;
import com.pelnotro.label.gui.screens.tickets.details.adapter.TicketDetailsAdapter;
import com.pelnotro.label.gui.screens.tickets.option.TicketOptionScreen;
import com.pelnotro.label.gui.view.recylerview.decoration.HorizontalItemDecoration;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsType;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;

public class TicketDetailsScreen extends BaseScreen<TicketDetailsScreenBinding> {
    private TicketEvent ticketEvent;
    private Ticket ticket;

    /**
     * Every value travels as a JSON string, under the same keys that onBundle and onBackPressed
     * use. The ticket may be null and is then stored as a null extra.
     */
    static public Intent getOpenScreen(TicketEvent ticketEvent, Ticket ticket, AwsAnalyticsParams params){
        Intent intent = new Intent(getIntentContext(), TicketDetailsScreen.class);
        intent.putExtra("EXTRA_TICKET_EVENT", AppGson.getInstance().objectToJson(ticketEvent));
        intent.putExtra("EXTRA_TICKET", ticket != null ? AppGson.getInstance().objectToJson(ticket) : null);
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));

        return intent;
    }

    @Override
    public void onBundle(Bundle savedInstanceState) {

        // With no saved state, both fields keep their current values. A key missing from a saved
        // bundle sets that field to null.
        if( savedInstanceState != null){
            // A parse failure is logged, not rethrown. ticketEvent is parsed first, so a failure
            // there also leaves ticket unassigned.
            try {
                this.ticketEvent = savedInstanceState.containsKey("EXTRA_TICKET_EVENT")
                        ? AppGson.getInstance().getGson().fromJson(savedInstanceState.getString("EXTRA_TICKET_EVENT"), TicketEvent.class)
                        : null;

                this.ticket = savedInstanceState.containsKey("EXTRA_TICKET")
                        ? AppGson.getInstance().getGson().fromJson(savedInstanceState.getString("EXTRA_TICKET"), Ticket.class)
                        : null;

            }catch (Exception ex){
                AppExceptionManager.getInstance().logException(ex);
            }
        }
    }

    @Override
    protected TicketDetailsScreenBinding getContent(LayoutInflater inflater) {
        return TicketDetailsScreenBinding.inflate(inflater);
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {

        // Rebinds every row. Before addContentData has set an adapter, nothing happens.
        if( getBinding().recyclerView.getAdapter() != null)
            getBinding().recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged result) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onScreenReady(TicketDetailsScreenBinding binding) {
        setActionBar (findViewById(com.pelnotro.label.R.id.toolbar), "",com.pelnotro.label.R.drawable.baseline_close_white_24);

        addContentData(binding.recyclerView);
    }

    /**
     * The first call builds the layout manager, decoration, adapter and snap helper. Later calls
     * only push the current event into the existing adapter.
     */
    private void addContentData(final RecyclerView recyclerView) {

        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new HorizontalItemDecoration(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16), ConvertUtils.dp2px(0), true));

            recyclerView.setAdapter(new TicketDetailsAdapter(getTicketEvent(), new OnTicketCallback() {

                public void onOpenOperation(TicketEvent ticketEvent, Ticket ticket, TicketBottomBarDataBlock info){
                    AwsAnalyticsType type = null;
                    // Maps the block id to an analytics type. Any other id leaves type null, and
                    // that null is passed to the params builder as is.
                    if( info.getBlockId().equals("amend_customer")){
                        type = AwsAnalyticsType.RENAME;
                    }else if( info.getBlockId().equals("lend_ticket")){
                        type = AwsAnalyticsType.LEND;
                    }else if( info.getBlockId().equals("transfer_ticket")){
                        type = AwsAnalyticsType.TRANSFER;
                    }else if( info.getBlockId().equals("donate_ticket")){
                        type = AwsAnalyticsType.DONATE;
                    }else if( info.getBlockId().equals("resell_ticket")){
                        type = AwsAnalyticsType.SELL;
                    }

                    // The option screen's result is handled in the callback below. That callback
                    // expects the updated event as JSON under EXTRA_TICKET_EVENT.
                    getBaseResult().launch(TicketOptionScreen.getOpenScreen(ticketEvent, ticket, info, new AwsAnalyticsParams.Builder()
                            .withPage(AwsAnalyticsPage.TICKET_OPTION)
                            .withType(type)
                            .withSource(AwsAnalyticsSource.TICKETS)
                            .build()), new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            boolean success = result.getResultCode() == RESULT_OK;
                            // Only an OK result that carries data replaces the event. Any other
                            // result leaves the screen unchanged.
                            if( success & result.getData() != null) {
                                String json =  result.getData().getStringExtra("EXTRA_TICKET_EVENT") ;
                                TicketEvent ticketEvent = AppGson.getInstance().getGson().fromJson(json, TicketEvent.class);
                                setTicketEvent(ticketEvent);
                                if (recyclerView.getAdapter() instanceof TicketDetailsAdapter) {
                                    ((TicketDetailsAdapter) recyclerView.getAdapter()).onUpdate(ticketEvent);

                                    // If the new event leaves no openable tickets, for example
                                    // when every ticket now reports it cannot be opened, the
                                    // screen closes through onBackPressed. That path still returns
                                    // the updated event to the caller.
                                    if (recyclerView.getAdapter().getItemCount() == 0) {
                                        onBackPressed();
                                    }
                                }
                            }
                        }
                    });
                }
            }));

            // PagerSnapHelper makes each swipe settle on a single ticket.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            if( recyclerView.getAdapter() instanceof TicketDetailsAdapter){
                // The scroll runs after setAdapter, so the index refers to the filtered list. A
                // null or unmatched ticket falls back to position 0.
                recyclerView.scrollToPosition(((TicketDetailsAdapter)recyclerView.getAdapter()).getFocusedPosition(this.ticket));
            }
        }else ((TicketDetailsAdapter)recyclerView.getAdapter()).onUpdate( getTicketEvent());
    }

    private TicketEvent getTicketEvent() {
        return this.ticketEvent;
    }

    private Ticket getTicket(){
        return  this.ticket;
    }

    public void setTicketEvent(TicketEvent ticketEvent) {
        this.ticketEvent = ticketEvent;
    }

    /**
     * Always reports RESULT_OK with the held event serialized as JSON, so the caller gets the
     * latest state after any option results applied here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_TICKET_EVENT", AppGson.getInstance().objectToJson(getTicketEvent()));

        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

}
