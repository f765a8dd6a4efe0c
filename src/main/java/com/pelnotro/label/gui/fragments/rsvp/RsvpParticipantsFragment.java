/*
 * Shows an event's participants and narrows them as the user types. The event arrives as JSON in
 * the arguments, and its id drives one load in onFragmentReady. The loaded users go into
 * participants, the full unfiltered set. A finished load and every text change both go through
 * addFilter, which hands the adapter a fresh filtered list with the query. After either one, the
 * list matches the current search text. addFilter needs the adapter created in onInitComponents.
 */
package com.pelnotro.label.gui.fragments.rsvp;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserList;
import com.pelnotro.label.databinding.RsvpParticipantsFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.rsvp.adapter.RsvpParticipantsAdapter;
import com.pelnotro.label.gui.screens.business.conversation.BusinessConversationScreen;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.RsvpParticipantsObserver;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The participants of an event, filtered as the user types (name, company or job title); a row
 * opens a conversation with that participant.
 */
public class RsvpParticipantsFragment extends BaseFragment<RsvpParticipantsFragmentBinding> {

    /**
     * Stays null when no bundle came, and then the load asks with an empty id.
     */
    private Event event;
    /**
     * The full, unfiltered result of the last load; the adapter only gets filtered copies.
     */
    private final List<User> participants = new ArrayList<>();
    private RsvpParticipantsAdapter adapter;

    public static RsvpParticipantsFragment newInstance(Event event, AwsAnalyticsParams params) {
        Bundle arguments = new Bundle();
        // Both values travel as JSON strings under these keys; onBundle reads back only the event.
        arguments.putString("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        arguments.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        RsvpParticipantsFragment fragment = new RsvpParticipantsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) event = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_EVENT"), Event.class);
    }

    @Override
    protected RsvpParticipantsFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return RsvpParticipantsFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitActionBar() {
    }

    @Override
    public void onInitComponents() {
        adapter = new RsvpParticipantsAdapter(new ArrayList<>(), user -> {
            // A participant without an identity id, or the current user, opens nothing.
            if (user.getIdentityId() != null && !user.getIdentityId().equals(GlobalUser.getInstance().getIdentityId()))
                BusinessConversationScreen.openScreen(user, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.BUSINESS_CONVERSATION).build());
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().itemSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are trimmed, so "  ana " filters like "ana".
                addFilter(s.toString().trim());
            }
        });
    }

    @Override
    public void onFragmentReady(RsvpParticipantsFragmentBinding binding) {
        new RsvpParticipantsObserver(event != null ? event.getId() : "", new BaseObs.BaseObsCallback<UserList>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(UserList result) {
                // Cleared first so a repeated load replaces the participants rather than adding to
                // them; null items leave the list empty.
                participants.clear();
                if (result.getItems() != null) participants.addAll(result.getItems());
                // Re-applies whatever is already typed, so text entered while loading still
                // filters the fresh list.
                addFilter(getBinding().itemSearch.getText() != null ? getBinding().itemSearch.getText().toString().trim() : "");
            }

            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }
        }).start(getLifecycle());
    }

    private void addFilter(String query) {
        // Matching is a case-insensitive substring test on first and last name, plus company and
        // job title when business data exists. Example: "ana" matches "Ana Lopez"; an empty query
        // matches every participant, since every string contains the empty string.
        String lower = query.toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User user : participants) {
            String text = user.getFirstname() + " " + user.getLastname();
            if (user.getBusinessData() != null) text += " " + user.getBusinessData().getCompany() + " " + user.getBusinessData().getJobTitle();
            if (text.toLowerCase(Locale.ROOT).contains(lower)) found.add(user);
        }
        // The query goes along with the list so rows can mark it.
        adapter.onUpdate(found, query);
        // Checked on the filtered list, so a search with no match counts as no data.
        onShowNoDataCheck(found);
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Only the adapter's no-argument update runs; participants and the filter are left as they
        // are.
        adapter.onUpdate();
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
    }

    @Override
    public void onUserUpdate(User user) {
    }
}
