/*
 * Shows the user's subscriber cards as a horizontal list that snaps one card per page, and lets
 * cards be added or removed. Once the fragment is ready, addGetData fetches the cards through a
 * lifecycle-bound observer. The result is stored in usersCards and handed to addPopulateData, and
 * only then is the add-card action wired up. Fetching, adding and removing all replace or edit
 * usersCards and push it to one adapter, which is created once and afterwards only updated. An
 * optional card id read in onBundle picks the card scrolled to on first display.
 */
package com.pelnotro.label.gui.fragments.menu.nav_subscriber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.SubscriberCard;
import com.telranor.sdk.model.SubscriberCardsList;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.SubscriberCardsFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.nav_subscriber.adapter.SubscriberCardsAdapter;
import com.pelnotro.label.gui.view.subscriber.OrgSubscribeContent;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.SubscriberUserCardsObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;

import java.util.ArrayList;
import java.util.List;

public class SubscriberCardsFragment extends BaseFragment<SubscriberCardsFragmentBinding> {

    /**
     * This is the card list shown by the adapter. It is null until the first fetch succeeds, and
     * removals edit whichever list is current in place.
     */
    private List<SubscriberCard> usersCards;
    /**
     * This holds the id of the card to scroll to when the list first appears. Null or empty means
     * the first card.
     */
    private String selectedCard = null;

    /**
     * Only the analytics params go into the arguments, serialized to JSON by AppGson. The selected
     * card id is read from a separate key in onBundle.
     */
    public static SubscriberCardsFragment newInstance(AwsAnalyticsParams params) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));

        SubscriberCardsFragment fragment = new SubscriberCardsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing key leaves selectedCard null, which selects position 0.
            selectedCard = bundle.getString("EXTRA_SUBSCRIBER_CARD_ID");
        }
    }

    @Override
    public SubscriberCardsFragmentBinding getContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return SubscriberCardsFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitActionBar() {
        getCompactActivity().setActionBar(getBinding().getRoot().findViewById(R.id.toolbar), getString(R.string.menu_cards));
    }

    @Override
    public void onInitComponents() {

    }

    @Override
    public void onFragmentReady(@NonNull SubscriberCardsFragmentBinding binding) {
        // The fetch starts only once the binding exists, since every callback below reads
        // getBinding().
        addGetData();
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // This forces every card to rebind after an organization update. Before the first fetch
        // there is no adapter, so nothing happens.
        if (getBinding().recyclerView.getAdapter() != null) {
            getBinding().recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged state) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    private void addGetData() {
        // onStart shows the loading indicator and onDone hides it around the request.
        SubscriberUserCardsObserver observer = new SubscriberUserCardsObserver(new BaseObs.BaseObsCallback<SubscriberCardsList>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(SubscriberCardsList result) {
                // A null result becomes an empty list, which addPopulateData reports through
                // onShowNoDataCheck.
                setUsersCards((result != null) ? result.getItems() : new ArrayList<>());

                addPopulateData(getBinding().recyclerView, getUsersCards());

                // The add-card action is wired only after a successful fetch, so a failed fetch
                // leaves it unset.
                addCardAddAction(getBinding().subscriberContentView);
            }

            @Override
            public void onFailure(Throwable t) {
                onShowError(t);
            }
        });

        observer.start(getLifecycle());
    }

    private void addCardAddAction(OrgSubscribeContent content) {
        // The callback's SubscriberCardsList replaces usersCards entirely rather than being
        // appended to it.
        content.initAddSubscriberCard(getCompactActivity(), new OrgSubscribeContent.OnSubscriberCardAddCallbacks() {
            @Override
            public void onSubscriberCardAdd(SubscriberCardsList result) {
                setUsersCards((result != null) ? result.getItems() : new ArrayList<>());

                addPopulateData(getBinding().recyclerView, getUsersCards());
            }

            @Override
            public void onSubscriberCardFailed(Throwable t) {
                onShowError(t);
            }
        });
    }

    private void addPopulateData(RecyclerView recyclerView, List<SubscriberCard> items) {
        // The first call sets up the layout manager, adapter, snap helper and initial scroll, and
        // later calls only pass the new list to onUpdate. Attaching a second PagerSnapHelper to
        // the same RecyclerView would throw IllegalStateException, which this branch avoids.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

            recyclerView.setAdapter(new SubscriberCardsAdapter(items, new SubscriberCardsAdapter.SubscriberCardCallback() {
                @Override
                public void onRemove(SubscriberCard card) {
                    // The card is removed from the current usersCards list. That list is then
                    // pushed back to the adapter and checked for emptiness, so the no-data state
                    // appears after the last card goes.
                    getUsersCards().remove(card);

                    ((SubscriberCardsAdapter) recyclerView.getAdapter()).onUpdate(getUsersCards());

                    onShowNoDataCheck(getUsersCards());
                }
            }));

            // PagerSnapHelper makes each fling settle on a single card.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            // The selected position is looked up in the list just fetched, and only the first
            // population scrolls to it.
            recyclerView.scrollToPosition(getSelectedPosition(getSelectedCard(), items));

        } else {
            ((SubscriberCardsAdapter) recyclerView.getAdapter()).onUpdate(items);
        }

        // This runs on both branches, so the empty state follows every new list.
        onShowNoDataCheck(items);
    }

    /**
     * A linear scan by card id returns the first match, or 0 when the id is empty or absent.
     * Example: id "b" among cards a, b, c gives 1, and id "x" gives 0.
     */
    private int getSelectedPosition(String recordUid, List<SubscriberCard> list) {
        int position = 0;

        if (!TextUtils.isEmpty(recordUid)) {
            for (int i = 0; i < list.size(); i++) {
                if (recordUid.equals(list.get(i).getId())) {
                    position = i;

                    break;
                }
            }
        }

        return position;
    }

    private List<SubscriberCard> getUsersCards() {
        return usersCards;
    }

    private void setUsersCards(List<SubscriberCard> usersCards) {
        this.usersCards = usersCards;
    }

    private String getSelectedCard() {
        return selectedCard;
    }
}
