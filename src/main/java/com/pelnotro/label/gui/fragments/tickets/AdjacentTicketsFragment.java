/*
 * Loads and lists the tickets adjacent to those held in a TicketAdjacentData, which arrives as
 * JSON in the arguments and is parsed in onBundle. When the fragment is ready, one request sends
 * the current tickets together with the client, integration, event and hash-sign values, and the
 * returned adjacent tickets fill a one-column list. Tapping a ticket passes it to the registered
 * OnItemSelect, if any. Loading and error display go through the base fragment's onShowLoad,
 * onHideLoad and onShowError.
 */
package com.pelnotro.label.gui.fragments.tickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketsResellCurrentList;
import com.telranor.tickets.sdk.model.TicketsResellList;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.databinding.AdjacentTicketsFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.tickets.adapter.AdjacentTicketsAdapter;
import com.pelnotro.label.gui.screens.tickets.adjacent.TicketAdjacentScreen.TicketAdjacentData;
import com.pelnotro.label.gui.view.recylerview.decoration.GridSpacingItemDecoration;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.tickets.GetAdjacentTicktsObs;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class AdjacentTicketsFragment extends BaseFragment<AdjacentTicketsFragmentBinding> {

    /**
     * Null when parsing fails; then no request is made.
     */
    private TicketAdjacentData data;
    private OnItemSelect onItemSelect;

    public static AdjacentTicketsFragment newInstance(TicketAdjacentData data) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TICKET_ADJACENT_DATA", AppGson.getInstance().objectToJson(data));

        AdjacentTicketsFragment fragment = new AdjacentTicketsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                // A parse error is logged and swallowed, leaving data null.
                data = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_TICKET_ADJACENT_DATA"), TicketAdjacentData.class);
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        }
    }

    @Override
    protected AdjacentTicketsFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return AdjacentTicketsFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitComponents() {

    }

    @Override
    public void onInitActionBar() {

    }

    @Override
    public void onFragmentReady(AdjacentTicketsFragmentBinding binding) {
        // Each onFragmentReady call starts a new request.
        addGetData(binding, data);
    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {

    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged status) {

    }

    private void addGetData(AdjacentTicketsFragmentBinding binding, TicketAdjacentData data) {

        // Without data there is nothing to send: no request, no list and no empty-state check.
        if (data == null) return;

        // The current tickets are wrapped in a TicketsResellCurrentList, the type the request
        // takes.
        TicketsResellCurrentList ticketList = new TicketsResellCurrentList();
        ticketList.setCurrentTickets(data.getCurrentTickets());

        new GetAdjacentTicktsObs(data.getClientId(), data.getIntegrationId(), data.getEventId(), data.getHashSign(), ticketList, new BaseObs.BaseObsCallback<TicketsResellList>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(TicketsResellList data) {
                // The callback's data parameter shadows the method argument; a null response or
                // list becomes an empty list, so the no-data state shows.
                addPopulateData(binding, data != null && data.getAdjacentTickets() != null ? data.getAdjacentTickets() : new ArrayList<>());
            }

            @Override
            public void onFailure(Throwable throwable) {
                onShowError(throwable);
            }
        }).start();

    }

    private void addPopulateData(AdjacentTicketsFragmentBinding binding, List<Ticket> tickets) {

        // The layout manager, decoration and adapter are created only once; later results go
        // through onUpdate, so spacing decorations are not added again.
        if (binding.itemRecyclerView.getAdapter() == null) {

            binding.itemRecyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
            binding.itemRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            // Taps go straight to the registered listener, with no check on the ticket.
            binding.itemRecyclerView.setAdapter(new AdjacentTicketsAdapter(tickets, ticket -> {
                if (onItemSelect != null) {
                    onItemSelect.onSelect(ticket);
                }
            }));

        } else {
            ((AdjacentTicketsAdapter) binding.itemRecyclerView.getAdapter()).onUpdate(tickets);
        }

        // Runs after either path with the list just shown.
        onShowNoDataCheck(tickets);
    }

    /**
     * Only one listener is kept; a later call replaces it, and with none set, taps do nothing.
     */
    public void registerOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    public interface OnItemSelect {
        void onSelect(Ticket data);
    }
}
