/*
 * Lets the user pick an adjacent ticket to sell, using two tabs built from TicketAdjacentData
 * passed as a JSON extra: the ticket places and the friends. Picking a ticket opens a confirmation
 * dialog directly. Picking a friend launches AdjacentTicketsScreen with a tickets fragment scoped
 * to that friend and relays its confirmed ticket. Both paths end with RESULT_OK, the ticket JSON
 * under EXTRA_TICKET and a back press. If the extra is missing or cannot be parsed, data stays
 * null and no tabs are created.
 */
package com.pelnotro.label.gui.screens.tickets.adjacent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketFriend;
import com.telranor.tickets.sdk.model.TicketSpectator;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.TicketAdjacentConfirmContentBinding;
import com.pelnotro.label.databinding.TicketAdjacentScreenBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralViewPager2Adapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.tickets.AdjacentFriendsFragment;
import com.pelnotro.label.gui.fragments.tickets.AdjacentTicketsFragment;
import com.pelnotro.label.gui.screens.tickets.adjacent.utils.TicketAdjacentUtils;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.bridge.ActivityBridge;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class TicketAdjacentScreen extends BaseScreen<TicketAdjacentScreenBinding> {

    private TicketAdjacentData data;

    public static Intent getOpenScreen(TicketAdjacentData data) {
        Intent intent = new Intent(getIntentContext(), TicketAdjacentScreen.class);
        // The data travels as a JSON string under EXTRA_TICKET_ADJACENT_DATA; onBundle parses it
        // back with the same Gson.
        return new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra(TicketAdjacentData.EXTRA_TICKET_ADJACENT_DATA, AppGson.getInstance().objectToJson(data))
                .build().get();
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                // A missing key gives null, which Gson turns into null data. Parse errors are
                // logged and also leave data null.
                this.data = AppGson.getInstance().getGson().fromJson(bundle.getString(TicketAdjacentData.EXTRA_TICKET_ADJACENT_DATA), TicketAdjacentData.class);
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        }
    }

    @Override
    protected TicketAdjacentScreenBinding getContent(LayoutInflater inflater) {
        return TicketAdjacentScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(TicketAdjacentScreenBinding binding) {
        setActionBar(findViewById(R.id.toolbar), getString(R.string.ticket_option_sell_adjacent));
        addInitTabs(binding, getData());
    }

    private void addInitTabs(TicketAdjacentScreenBinding binding, TicketAdjacentData data) {
        if (data != null) {
            List<GeneralTab> generalTabs = new ArrayList<>();

            // Both fragments get the same data, and their callbacks are registered before the
            // adapter receives them.
            AdjacentTicketsFragment adjacentTicketsFragment = AdjacentTicketsFragment.newInstance(data);
            adjacentTicketsFragment.registerOnItemSelect(this::addConfirmDialog);
            AdjacentFriendsFragment adjacentFriendsFragment = AdjacentFriendsFragment.newInstance(data);

            adjacentFriendsFragment.registerOnItemSelect(ticketFriend -> {
                // Copies the event id, integration id and current lists, but replaces the client
                // id and hash sign with the selected friend's, so the tickets shown belong to that
                // friend.
                Intent intent = AdjacentTicketsScreen.getOpenScreen(AdjacentTicketsFragment.newInstance(new TicketAdjacentData(
                        data.getEventId(),
                        ticketFriend.getClientId(),
                        ticketFriend.getHashSign(),
                        data.getIntegrationId(),
                        data.getCurrentTickets(),
                        data.getCurrentFriends()
                )));
                getBaseResult().launch(intent, result -> {
                    // Only a RESULT_OK that carries data is relayed; a cancelled child screen
                    // leaves this one open.
                    if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                        String ticketJson = result.getData().getStringExtra("EXTRA_TICKET");
                        // The ticket is parsed into Ticket and serialized again, so only the
                        // fields Ticket maps reach this screen's caller.
                        Ticket ticketObject = AppGson.getInstance().getGson().fromJson(ticketJson, Ticket.class);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("EXTRA_TICKET", AppGson.getInstance().objectToJson(ticketObject));
                        setResult(RESULT_OK, resultIntent);
                        onBackPressed();
                    }
                });
            });

            generalTabs.add(new GeneralTab(adjacentTicketsFragment, getString(R.string.ticket_option_sell_adjacent_places)));
            generalTabs.add(new GeneralTab(adjacentFriendsFragment, getString(R.string.ticket_option_sell_adjacent_friends)));

            // Tab positions follow list order: 0 is places and 1 is friends. The mediator labels
            // each tab from the GeneralTab at that index.
            GeneralViewPager2Adapter mAdapter = new GeneralViewPager2Adapter(this, generalTabs);
            binding.viewPager.setAdapter(mAdapter);
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
                tab.setText(generalTabs.get(position).getTitle());
                binding.tabLayout.selectTab(tab, true);
            }).attach();
            // Scrollable mode lets the tab labels keep their full width instead of being squeezed
            // to fit.
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        }

    }

    /**
     * Confirming returns the chosen ticket as this screen's result under EXTRA_TICKET. The dialog
     * content matches AdjacentTicketsScreen's: the spectator's first name or the "mine" string,
     * over a 10%-alpha secondary color.
     */
    private void addConfirmDialog(Ticket data) {
        TicketAdjacentConfirmContentBinding binding = TicketAdjacentConfirmContentBinding.inflate(getLayoutInflater());
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        TicketAdjacentUtils.getInstance().addShortData(getCompactActivity(), binding.itemInfoLabels, binding.itemInfoValues, data);
        TicketSpectator spectator = data.getSpectator();
        binding.itemTitle.setText((spectator != null) ? spectator.getFirstname() : getString(R.string.ticket_option_mine));
        binding.itemTitle.setBackgroundColor(AppUtils.adjustAlpha(GlobalBRBinding.getSecondaryColor(), 0.1f));
        AppDialogs.getInstance()
                .general(getString(R.string.ticket_option_sell_adjacent_resale), getString(R.string.ticket_option_sell_adjacent_resale_question))
                .withView(binding.getRoot())
                .withPositiveButtonListener(getString(R.string.button_validate), () -> {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("EXTRA_TICKET", AppGson.getInstance().objectToJson(data));
                    setResult(RESULT_OK, resultIntent);
                    onBackPressed();
                })
                .withNegativeButtonListener(getString(R.string.button_cancel), null)
                .show();
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged status) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {

    }

    public TicketAdjacentData getData() {
        return data;
    }

    /**
     * Fixed parameters for one adjacent-ticket search, passed between screens as Gson JSON. The
     * static key is not serialized, because Gson skips static fields by default.
     */
    public static class TicketAdjacentData {
        private static final String EXTRA_TICKET_ADJACENT_DATA = "EXTRA_TICKET_ADJACENT_DATA";
        private final String eventId;
        private final String clientId;
        private final String hashSign;
        private final String integrationId;
        private final List<Ticket> currentTickets;
        private final List<TicketFriend> currentFriends;

        public TicketAdjacentData(String eventId, String clientId, String hashSign, String integrationId, List<Ticket> currentTickets, List<TicketFriend> currentFriends) {
            this.eventId = eventId;
            this.clientId = clientId;
            this.hashSign = hashSign;
            this.integrationId = integrationId;
            this.currentTickets = currentTickets;
            this.currentFriends = currentFriends;
        }

        public String getEventId() {
            return eventId;
        }

        public String getClientId() {
            return clientId;
        }

        public String getHashSign() {
            return hashSign;
        }

        public String getIntegrationId() {
            return integrationId;
        }

        public List<Ticket> getCurrentTickets() {
            // Never returns null: a missing list gives a fresh empty list that is not stored, so
            // items added to it are lost on the next call.
            return currentTickets == null ? new ArrayList<>() : currentTickets;
        }

        public List<TicketFriend> getCurrentFriends() {
            return currentFriends == null ? new ArrayList<>() : currentFriends;
        }
    }
}
