/*
 * Lists the friends held in a ticket context and lets the user add a friend by sub code and PIN,
 * or enter a new PIN for a friend that needs one. TicketAdjacentData arrives as JSON in the
 * arguments and is parsed in onBundle. Its current friends list is both the initial list content
 * and the base into which each friend returned by the server is merged. A tapped friend goes to
 * the registered OnItemSelect unless its PIN check is needed; then the update dialog opens
 * instead. Each successful add or update is also posted on the app bus.
 */
package com.pelnotro.label.gui.fragments.tickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.model.TicketFriend;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.AdjacentFriendAddBinding;
import com.pelnotro.label.databinding.AdjacentFriendUpdateBinding;
import com.pelnotro.label.databinding.AdjacentFriendsFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.gui.fragments.tickets.adapter.AdjacentFriendsAdapter;
import com.pelnotro.label.gui.screens.tickets.adjacent.TicketAdjacentScreen.TicketAdjacentData;
import com.pelnotro.label.gui.view.recylerview.decoration.GridSpacingItemDecoration;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.tickets.AdjacentFriendAddObs;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class AdjacentFriendsFragment extends BaseFragment<AdjacentFriendsFragmentBinding> {

    /**
     * Stays null when parsing fails; the list then starts empty and merged results are not stored
     * back.
     */
    private TicketAdjacentData data;
    private OnItemSelect onItemSelect;

    /**
     * The data crosses into the fragment as a JSON string under the same key that onBundle reads.
     */
    public static AdjacentFriendsFragment newInstance(TicketAdjacentData data) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TICKET_ADJACENT_DATA", AppGson.getInstance().objectToJson(data));

        AdjacentFriendsFragment fragment = new AdjacentFriendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                // Any parse error is logged and swallowed, leaving data null.
                data = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_TICKET_ADJACENT_DATA"), TicketAdjacentData.class);
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        }
    }

    @Override
    protected AdjacentFriendsFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return AdjacentFriendsFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitComponents() {

    }

    @Override
    public void onInitActionBar() {

    }

    @Override
    public void onFragmentReady(AdjacentFriendsFragmentBinding binding) {
        // Missing data or a missing friends list is shown as an empty list, so the no-data state
        // can appear.
        addPopulateData(binding, data != null && data.getCurrentFriends() != null ? data.getCurrentFriends() : new ArrayList<>());
        addFriend(binding);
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

    private void addPopulateData(AdjacentFriendsFragmentBinding binding, List<TicketFriend> friends) {

        // The layout manager, spacing decoration and adapter are set up only once; later calls
        // just push the new list through onUpdate, so decorations do not pile up on each refresh.
        if (binding.itemRecyclerView.getAdapter() == null) {

            binding.itemRecyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
            binding.itemRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            binding.itemRecyclerView.setAdapter(new AdjacentFriendsAdapter(friends, friend -> {

                // A friend flagged for a PIN check cannot be selected directly; the update dialog
                // asks for a new PIN first.
                if (friend.getIsPinCheckNeeded()) {
                    addUpdateFriendDialog(friend);
                } else if (onItemSelect != null) {
                    onItemSelect.onSelect(friend);
                }

            }));

        } else {
            ((AdjacentFriendsAdapter) binding.itemRecyclerView.getAdapter()).onUpdate(friends);
        }

        // Runs on both paths with the list just shown.
        onShowNoDataCheck(friends);
    }

    private void addFriend(AdjacentFriendsFragmentBinding binding) {
        binding.itemAdd.setOnClickListener(view -> addFriendDialog());
    }

    private void addFriendDialog() {
        AdjacentFriendAddBinding binding = AdjacentFriendAddBinding.inflate(getLayoutInflater());

        // The title reuses the add-friend string with every "+" removed.
        String title = getString(R.string.ticket_friend_add).replace("+", "");

        // withDismissAfterAction(false) keeps the dialog open after a tap, so invalid input just
        // returns and leaves the user in the dialog; only valid input closes it before the
        // request.
        AppDialogs.getInstance().general(title, getString(R.string.ticket_friend_add_info)).withCancelable(false).withDismissAfterAction(false).withView(binding.getRoot()).withPositiveButtonListener(getString(R.string.button_add), () -> {

            if (!binding.itemSubCode.isValid() || !binding.itemPinCode.isValid()) return;

            AppDialogs.getInstance().close();

            // requireNonNull throws on a null field text instead of sending the string "null".
            addOrUpdateFriendProcess(Objects.requireNonNull(binding.itemSubCode.getText()).toString(), Objects.requireNonNull(binding.itemPinCode.getText()).toString());

        }).withNegativeButtonListener(getString(R.string.button_cancel), () -> AppDialogs.getInstance().close()).show();
    }

    /**
     * Serves both adding, with a sub code typed by the user, and updating, with the friend's
     * existing client id. On success the merge then appends a new friend or replaces an existing
     * one.
     */
    private void addOrUpdateFriendProcess(String subId, String pin) {

        new AdjacentFriendAddObs(subId, pin, new BaseObs.BaseObsCallback<TicketFriend>() {

            // One loader per request: it is shown in onStart and closed in onDone.
            final AppLoader loader = AppLoader.getInstance().getLoader();

            @Override
            public void onStart() {
                loader.show();
            }

            @Override
            public void onDone() {
                loader.close();
            }

            @Override
            public void onSuccess(TicketFriend data) {
                // The friends are keyed by client id in a LinkedHashMap, so their order is kept,
                // and a later duplicate replaces an earlier one. The map is built from the friends
                // in the fragment's data, which keeps the result for the next add.
                LinkedHashMap<String, TicketFriend> map = (getData() != null && getData().getCurrentFriends() != null ? getData().getCurrentFriends() : new ArrayList<TicketFriend>()).stream().collect(Collectors.toMap(TicketFriend::getClientId, ticketFriend -> ticketFriend, (ticketFriend, ticketFriend2) -> ticketFriend2, LinkedHashMap::new));


                // Here data is the callback's TicketFriend, not the fragment field, which is
                // reached through getData(). A put on an existing key keeps its LinkedHashMap
                // position, so friends A, B plus a returned B' give A, B', while a new C gives A,
                // B, C.
                map.put(data.getClientId(), data);
                if (getData() != null) {
                    // Storing the merged values in the fragment's own list is what lets the next
                    // add merge against this result.
                    getData().getCurrentFriends().clear();
                    getData().getCurrentFriends().addAll(map.values());
                }

                // The adapter gets a new list copied from the map's values.
                addPopulateData(getBinding(), new ArrayList<>(map.values()));

                // The returned friend is posted on the app bus.
                AppBusProvider.getInstance().postObject(data);

            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure leaves the list and the stored friends as they were.
                onShowError(throwable);
            }
        }).start(getLifecycle());
    }

    private void addUpdateFriendDialog(TicketFriend data) {
        AdjacentFriendUpdateBinding binding = AdjacentFriendUpdateBinding.inflate(getLayoutInflater());

        AppDialogs.getInstance().general(getString(R.string.ticket_friend_update), getString(R.string.ticket_friend_update_info)).withCancelable(false).withDismissAfterAction(false).withView(binding.getRoot()).withPositiveButtonListener(getString(R.string.button_add), () -> {

            if (!binding.itemPinCode.isValid()) return;

            AppDialogs.getInstance().close();

            // The friend's own client id is sent as the sub id, together with the new PIN.
            addOrUpdateFriendProcess(data.getClientId(), Objects.requireNonNull(binding.itemPinCode.getText()).toString());

        }).withNegativeButtonListener(getString(R.string.button_cancel), () -> AppDialogs.getInstance().close()).show();
    }

    /**
     * Only one listener is kept; a later call replaces it, and with none set, plain taps do
     * nothing.
     */
    public void registerOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    /**
     * Returns the parsed data, which is null if the arguments could not be parsed.
     */
    public TicketAdjacentData getData() {
        return data;
    }

    public interface OnItemSelect {
        void onSelect(TicketFriend data);
    }
}
