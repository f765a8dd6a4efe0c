/*
 * Shows the signed-in user's tickets, grouped by event, for one email picked from a spinner. The
 * spinner lists the main email first and then the approved extra emails. Picking one clears the
 * cards and starts a lifecycle-bound fetch. The result is sorted and labelled on a worker thread,
 * mixed with sponsor banners, and then inflated into a container on the main thread. Each event
 * card pages its tickets horizontally, and the details or option screens it opens send back an
 * updated event that replaces the one that card's adapter shows.
 */
package com.pelnotro.label.gui.fragments.menu.nav_ticket;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserEmailItem;
import com.telranor.sdk.model.UserIntegration;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.telranor.tickets.sdk.model.TicketEventsList;
import com.telranor.tickets.sdk.model.TicketOptions;
import com.telranor.tickets.sdk.model.TicketPartnerSimple;
import com.telranor.tickets.sdk.model.TicketSpectator;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.UserEmailStatus;
import com.pelnotro.label.databinding.GeneralSponsorItemBinding;
import com.pelnotro.label.databinding.TicketEventItemBinding;
import com.pelnotro.label.databinding.TicketsFragmentBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.result.BaseResult;
import com.pelnotro.label.gui.controls.email.AccountEmailControl;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.adapter.TicketsAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.adapter.TicketsEmailsAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.callback.OnTicketCallback;
import com.pelnotro.label.gui.screens.tickets.details.TicketDetailsScreen;
import com.pelnotro.label.gui.screens.tickets.option.TicketOptionScreen;
import com.pelnotro.label.gui.view.recylerview.decoration.HorizontalItemDecoration;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.tickets.GetTicketsObserver;
import com.pelnotro.label.logic.services.analitycs.AwsAnalyticsTracker;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsAction;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsType;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsValue;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.analitycs.types.AwsAnalyticAd;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Screen fragment whose views come from TicketsFragmentBinding. Nearly all of its work starts in
 * onFragmentReady and onUserUpdate, which both rebuild the email picker.
 */
public class TicketsFragment extends BaseFragment<TicketsFragmentBinding> {

    /**
     * The fetch that was started last. Each new email selection replaces it, so at most one fetch
     * started by this fragment is still running.
     */
    private GetTicketsObserver getTicketsObserver;

    /**
     * Factory that serialises the analytics params to JSON under "EXTRA_ANALITYC_PARAMS". onBundle
     * in this class leaves the bundle unread.
     */
    public static TicketsFragment newInstance(AwsAnalyticsParams analyticsParams) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(analyticsParams));
        TicketsFragment fragment = new TicketsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TicketsFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return TicketsFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onInitActionBar() {
        // The toolbar is looked up by id inside the fragment's root view and titled with the
        // my-tickets string.
        getCompactActivity().setActionBar(
                getBinding().getRoot().findViewById(R.id.toolbar),
                getString(R.string.menu_my_tickets)
        );
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public void onFragmentReady(TicketsFragmentBinding ticketsFragmentBinding) {
        // The add button is wired up first. The picker then gets its list, and its selection
        // callback starts the first fetch, so no fetch is started directly here.
        addEmailAction(getBinding().ticketsAccountsContent.ticketsAddEmail);
        addEmailsPicker(getBinding().ticketsAccountsContent.ticketsAccountsSpinner, getEmails());
    }

    @Override
    public void onUserUpdate(User user) {
        // A changed user can have a different set of approved emails, so the whole picker is
        // rebuilt with a new adapter, selection and listener.
        addEmailsPicker(getBinding().ticketsAccountsContent.ticketsAccountsSpinner, getEmails());
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
    }

    /**
     * The button is hidden when ticketing works with SSO, because emails then come only from the
     * organisation's sign-in. The click does something only when isLogged(true) returns true.
     */
    private void addEmailAction(MaterialButton addEmail) {
        if (addEmail != null) {
            addEmail.setVisibility(!GlobalOrganization.getInstance().isTicketingWorksWithSso() ? View.VISIBLE : View.GONE);
            addEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GlobalUser.getInstance().isLogged(true)) {
                        new AccountEmailControl.Builder(getCompactActivity(), new AccountEmailControl.AccountEmailCallback() {
                            @Override
                            public void onSuccess(String email) {
                                User user = GlobalUser.getInstance().getAWSUser();
                                UserEmailItem newEmail = new UserEmailItem();
                                newEmail.setEmail(email);
                                newEmail.setIdentityId(user.getIdentityId());
                                newEmail.setPrimary(false);
                                newEmail.setState(UserEmailStatus.APPROVED.getStatus());
                                List<UserEmailItem> userEmails = user.getEmails() != null
                                        ? user.getEmails()
                                        : new ArrayList<>();
                                userEmails.add(newEmail);
                                user.setEmails(userEmails);
                                GlobalUser.getInstance().setAWSUser(user);
                                onUserUpdate(user);
                            }
                        }).isForMainEmail(false).build().start();
                    }
                }
            });
        }
    }

    /**
     * Builds the email spinner from the given list and restores the email used last. Each
     * selection clears the cards and starts a fetch for that email.
     */
    private void addEmailsPicker(Spinner emailsSpinner, List<UserEmailItem> emails) {
        // The offset listener is added only while the spinner has no adapter, which means on the
        // first build. Later rebuilds would otherwise push the drop-down down again each time. For
        // example, a spinner 120 px high with offset 0 ends at 144.
        if (emailsSpinner.getAdapter() == null) {
            emailsSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    emailsSpinner.setDropDownVerticalOffset(
                        emailsSpinner.getDropDownVerticalOffset() + (emailsSpinner.getHeight() + 24));
                    // The listener removes itself after its first layout pass, so the shift runs
                    // once, and only once the height is known.
                    emailsSpinner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // With SSO the spinner is disabled and its background is removed, so it shows a fixed
        // email rather than a picker.
        emailsSpinner.setEnabled(!GlobalOrganization.getInstance().isTicketingWorksWithSso());
        emailsSpinner.setAdapter(new TicketsEmailsAdapter(emails));
        // The stored last-used integration picks the starting row. If no integration is marked,
        // row 0, the main email, is used.
        emailsSpinner.setSelection(getLastEmailSelected(emails));
        Drawable background = AppCompatResources.getDrawable(getCompactActivity(), R.drawable.tickets_spinner_background);
        emailsSpinner.setBackground(
                background != null && !GlobalOrganization.getInstance().isTicketingWorksWithSso()
                        ? background
                        : null
        );
        emailsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view != null) {
                    LinearLayoutCompat viewContent = ((LinearLayoutCompat) view);
                    MaterialTextView viewText = (MaterialTextView) viewContent.getChildAt(0);
                    viewText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    viewContent.getChildAt(0).setPadding(0, 0, 0, 0);
                    addOnClearCurrentData();
                    addGetTicketsProcess(emails.get(position).getEmail());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns an empty list when no user is logged in. Otherwise the main email comes first,
     * marked approved, followed by the extra emails whose state is approved, in stored order. For
     * example, main M with extras A (approved) and B (any other state) gives [M, A].
     */
    private List<UserEmailItem> getEmails() {
        List<UserEmailItem> emails = new ArrayList<>();
        if (GlobalUser.getInstance().isLogged(false)) {
            UserEmailItem mainEmail = new UserEmailItem();
            mainEmail.setEmail(GlobalUser.getInstance().getAWSUser().getEmail());
            mainEmail.setState(UserEmailStatus.APPROVED.getStatus());
            emails.add(mainEmail);
            List<UserEmailItem> subEmails = GlobalUser.getInstance().getAWSUser().getEmails();
            if (subEmails != null && !subEmails.isEmpty()) {
                for (UserEmailItem subEmail : subEmails) {
                    if (subEmail.getState().equals(UserEmailStatus.APPROVED.getStatus())) {
                        emails.add(subEmail);
                    }
                }
            }
        }
        return emails;
    }

    /**
     * Finds the row whose email matches an integration flagged as last used. The break leaves only
     * the inner loop, so the outer loop goes on, and the last matching row in the list wins. For
     * example, with [M, A, B] and both A and B flagged, the result is 2. Without a login, a list
     * or integrations, the result is 0.
     */
    private int getLastEmailSelected(List<UserEmailItem> emails) {
        int index = 0;
        if (GlobalUser.getInstance().isLogged(false) && emails != null) {
            List<UserIntegration> integrations = GlobalUser.getInstance().getAWSUser().getIntegrations();
            if (integrations != null && !integrations.isEmpty()) {
                for (int i = 0; i < emails.size(); i++) {
                    UserEmailItem email = emails.get(i);
                    for (UserIntegration integration : integrations) {
                        if (email.getEmail().equals(integration.getEmail()) && integration.getLastUsed()) {
                            index = i;
                            break;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * Hides any no-data state and removes the old cards before a new fetch, so cards for two
     * emails are never shown together.
     */
    private void addOnClearCurrentData() {
        onHideNoDataCheck();
        getBinding().itemContainer.removeAllViews();
    }

    /**
     * Fetches the ticket events for one email. The observer is started against the fragment
     * lifecycle, and its callbacks drive the loader, the error display and the card rebuild.
     */
    private void addGetTicketsProcess(String email) {
        // Only the latest email's fetch may fill the list, so the one before it is stopped.
        if (getTicketsObserver != null)
            getTicketsObserver.stop();
        getTicketsObserver = new GetTicketsObserver(email, new BaseObs.BaseObsCallback<TicketEventsList>() {
            @Override
            public void onStart() {
                // The loader is shown when the fetch begins. onDone hides it, and onFailure hands
                // the error to the base screen's error display.
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(TicketEventsList ticketEventsList) {
                // A null response, or a response with no items, becomes an empty event list, and a
                // null response also means no sponsor. Sorting and labelling run on a new
                // single-thread executor, and the Handler brings the result back to the main
                // thread, where views may be touched.
                Handler handler = new Handler(Looper.getMainLooper());
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The label format is read here, while the fragment is attached.
                String positionFormat = getString(R.string.tickets_position);
                executor.execute(() -> {
                    List<Object> preparedData = getPreparedData(
                            ticketEventsList != null && ticketEventsList.getItems() != null ? ticketEventsList.getItems() : new ArrayList<>(),
                            ticketEventsList != null ? ticketEventsList.getSponsor() : null,
                            positionFormat
                    );
                    handler.post(() -> {
                        // The executor runs just this one task, so it is shut down once the result
                        // reaches the main thread. A screen left meanwhile has no views to fill.
                        executor.shutdown();
                        if (getView() == null)
                            return;
                        // The container is rebuilt from the prepared list, and the no-data check
                        // then decides from the same list whether to show the empty state.
                        addPopulateData(getBinding().itemContainer, preparedData);
                        onShowNoDataCheck(preparedData);
                    });
                });
            }

            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }
        });
        getTicketsObserver.start(getLifecycle());
    }

    /**
     * Sorts the events in place by ascending start time, gives unnamed spectators a positional
     * label, and then mixes in the sponsor. For example, start times 300, 100 and 200 come out as
     * 100, 200, 300. Every list element is either a TicketEvent or a TicketPartnerSimple.
     */
    private List<Object> getPreparedData(List<TicketEvent> events, TicketPartnerSimple sponsor, String positionFormat) {
        events.sort((ticketEvent, t1) -> {
            long diff = ticketEvent.getStartTime() - t1.getStartTime();
            return Long.compare(diff, 0);
        });
        for (TicketEvent event : events) {
            List<Ticket> tickets = event.getTickets();
            // Tickets whose spectator has no first or last name get a positional label built from
            // the tickets_position format. The third ticket of an event is numbered 3. The index
            // counts tickets within one event, so numbering restarts for each event. An event
            // without a ticket list is kept as it is.
            for (int i = 0; tickets != null && i < tickets.size(); i++) {
                Ticket ticket = tickets.get(i);
                // A ticket without a spectator gets a new empty one, which the setSpectator call
                // at the end of each iteration attaches to the ticket.
                TicketSpectator spectator = ticket.getSpectator() != null ? ticket.getSpectator() : new TicketSpectator();
                if (spectator == null) {
                    spectator = new TicketSpectator();
                    ticket.setSpectator(spectator);
                }
                // The label is set only when both names are null. A spectator with either name
                // set, even an empty one, keeps its own names.
                if (spectator.getFirstname() == null && spectator.getLastname() == null) {
                    spectator.setFirstname(String.format(Locale.getDefault(), positionFormat, (i + 1)));
                }
                ticket.setSpectator(spectator);
            }
            event.setTickets(tickets);
        }

        // With a sponsor and at least one event, the sponsor goes before events 0, 5, 10 and so
        // on. For example, 7 events give S, E0 to E4, S, E5, E6, which is 9 items. With no
        // sponsor, only the events are returned. A sponsor with no events gives an empty list, so
        // no banner shows alone.
        List<Object> containerData = new ArrayList<>();
        if (sponsor != null && !events.isEmpty()) {
            for (int i = 0; i < events.size(); i++) {
                TicketEvent event = events.get(i);
                if ((i % 5) == 0) {
                    containerData.add(sponsor);
                }
                containerData.add(event);
            }
        } else {
            containerData.addAll(events);
        }
        return containerData;
    }

    /**
     * Clears the container and inflates one card for each prepared item. Event cards and sponsor
     * cards are built differently, and items of any other type are skipped.
     */
    private void addPopulateData(LinearLayoutCompat container, List<Object> containerData) {
        container.removeAllViews();
        for (Object data : containerData) {
            if (data instanceof TicketEvent) {
                TicketEvent event = (TicketEvent) data;
                TicketEventItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ticket_event_item, container, false);
                itemBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
                // When both teams are present, the card shows two team columns and hides the
                // free-text label. Otherwise both columns are hidden and the event's label text is
                // shown instead.
                if (event.getReceivingTeam() != null && event.getVisitingTeam() != null) {
                    itemBinding.itemLabel.setVisibility(View.GONE);

                    if (event.getReceivingTeam() != null) {
                        itemBinding.item1Parent.setVisibility(View.VISIBLE);
                        if (event.getReceivingTeam() != null && !TextUtils.isEmpty(event.getReceivingTeam().getLogo())) {
                            // An inline base64 logo is decoded to bytes and takes precedence over
                            // a logo URL. With neither, the image is made INVISIBLE rather than
                            // GONE, so the column keeps its width.
                            AppImage.getInstance().imageWithoutPlaceholder(Base64.decode(event.getReceivingTeam().getLogo(), Base64.DEFAULT), itemBinding.item1Image, null, false);
                            itemBinding.item1Image.setVisibility(View.VISIBLE);
                        } else if (event.getReceivingTeam() != null && !TextUtils.isEmpty(event.getReceivingTeam().getUrlLogo())) {
                            AppImage.getInstance().imageWithoutPlaceholder(event.getReceivingTeam().getUrlLogo(), itemBinding.item1Image, null, false);
                            itemBinding.item1Image.setVisibility(View.VISIBLE);
                        } else {
                            itemBinding.item1Image.setVisibility(View.INVISIBLE);
                        }
                        itemBinding.item1Title.setText(event.getReceivingTeam() != null ? event.getReceivingTeam().getName() : "");
                    } else {
                        itemBinding.item1Parent.setVisibility(View.GONE);
                    }

                    if (event.getVisitingTeam() != null) {
                        itemBinding.item2Parent.setVisibility(View.VISIBLE);
                        if (event.getVisitingTeam() != null && !TextUtils.isEmpty(event.getVisitingTeam().getLogo())) {
                            AppImage.getInstance().imageWithoutPlaceholder(Base64.decode(event.getVisitingTeam().getLogo(), Base64.DEFAULT), itemBinding.item2Image, null, false);
                            itemBinding.item2Image.setVisibility(View.VISIBLE);
                        } else if (event.getVisitingTeam() != null && !TextUtils.isEmpty(event.getVisitingTeam().getUrlLogo())) {
                            AppImage.getInstance().imageWithoutPlaceholder(event.getVisitingTeam().getUrlLogo(), itemBinding.item2Image, null, false);
                            itemBinding.item2Image.setVisibility(View.VISIBLE);
                        } else {
                            itemBinding.item2Image.setVisibility(View.INVISIBLE);
                        }
                        itemBinding.item2Title.setText(event.getVisitingTeam() != null ? event.getVisitingTeam().getName() : "");
                    } else {
                        itemBinding.item2Parent.setVisibility(View.GONE);
                    }
                } else {
                    itemBinding.item1Parent.setVisibility(View.GONE);
                    itemBinding.item2Parent.setVisibility(View.GONE);
                    itemBinding.itemLabel.setVisibility(View.VISIBLE);
                    itemBinding.itemLabel.setText(event.getLabel());
                }

                // An event with start time 0 hides its hour and date. The current time then only
                // fills the hidden views so they still have text.
                itemBinding.itemHour.setVisibility(event.getStartTime() != 0 ? View.VISIBLE : View.GONE);
                itemBinding.itemHour.setText(String.valueOf(AppDate.TIME.fromMilliseconds(event.getStartTime() != 0 ? event.getStartTime() : System.currentTimeMillis())));
                itemBinding.itemDate.setVisibility(event.getStartTime() != 0 ? View.VISIBLE : View.GONE);
                itemBinding.itemDate.setText(String.valueOf(AppDate.DATE.fromMilliseconds(event.getStartTime() != 0 ? event.getStartTime() : System.currentTimeMillis(), "dd MMM yyy")));
                // The count uses the plural resource for the number of tickets, or the
                // missing-tickets text when the list is null or empty. The count's shape uses the
                // primary colour when tickets exist and grey otherwise.
                itemBinding.itemCount.setText(event.getTickets() != null && !event.getTickets().isEmpty()
                        ? getResources().getQuantityString(R.plurals.tickets_count, event.getTickets().size(), event.getTickets().size())
                        : getString(R.string.tickets_missing)
                );
                int orpButtonColor = event.getTickets() != null && !event.getTickets().isEmpty()
                        ? GlobalBRBinding.getPrimaryColor()
                        : Color.parseColor("#C1C1C1");
                GlobalBRBinding.BR_colorShape(itemBinding.itemCount, orpButtonColor, 8, 8, 8, 8);

                RecyclerView recyclerView = itemBinding.recyclerView;
                CircleIndicator2 recyclerViewIndicator = itemBinding.recyclerViewIndicator;
                // Every card here is freshly inflated, so its RecyclerView has no adapter yet and
                // the setup branch runs. The else branch only hands the event to an adapter that
                // already exists.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
                    // Tickets scroll horizontally, with the spacing given in dp and converted to
                    // pixels for the current screen density.
                    recyclerView.addItemDecoration(new HorizontalItemDecoration(
                            ConvertUtils.dp2px(4),
                            ConvertUtils.dp2px(16),
                            ConvertUtils.dp2px(16),
                            ConvertUtils.dp2px(16),
                            true
                    ));
                    recyclerView.setAdapter(new TicketsAdapter(event, new OnTicketCallback() {
                        @Override
                        public void onOpenDetails(TicketEvent ticketEvent, Ticket ticket) {
                            // A ticket opens its details only when its options allow opening.
                            // Other taps are ignored.
                            if (isEligibleToOpenIt(ticket)) {
                                addOpenDetails(recyclerView, ticketEvent, ticket);
                            }
                        }

                        @Override
                        public void onOpenOperation(
                                TicketEvent ticketEvent,
                                Ticket ticket,
                                TicketBottomBarDataBlock optionBlock
                        ) {
                            // Maps the option block id to the analytics type for the option
                            // screen. An id not listed leaves the type null.
                            AwsAnalyticsType type = null;
                            if (optionBlock.getBlockId().equals("amend_customer")) {
                                type = AwsAnalyticsType.RENAME;
                            } else if (optionBlock.getBlockId().equals("lend_ticket")) {
                                type = AwsAnalyticsType.LEND;
                            } else if (optionBlock.getBlockId().equals("transfer_ticket")) {
                                type = AwsAnalyticsType.TRANSFER;
                            } else if (optionBlock.getBlockId().equals("donate_ticket")) {
                                type = AwsAnalyticsType.DONATE;
                            } else if (optionBlock.getBlockId().equals("resell_ticket")) {
                                type = AwsAnalyticsType.SELL;
                            }
                            // Opens the option screen for this ticket and block. When it returns
                            // RESULT_OK with data, the event JSON in "EXTRA_TICKET_EVENT" is
                            // parsed and replaces the event this card's adapter shows.
                            getCompactActivity().getBaseResult().launch(
                                    TicketOptionScreen.getOpenScreen(ticketEvent, ticket, optionBlock, new AwsAnalyticsParams.Builder()
                                            .withPage(AwsAnalyticsPage.TICKET_OPTION)
                                            .withType(type)
                                            .withSource(AwsAnalyticsSource.TICKETS)
                                            .build()
                                    ),
                                    new BaseResult.OnActivityResult<ActivityResult>() {
                                        @Override
                                        public void onActivityResult(ActivityResult result) {
                                            if ((result.getResultCode() == Activity.RESULT_OK) & (result.getData() != null)) {
                                                String jsonTicketEvent = result.getData()
                                                        .getStringExtra("EXTRA_TICKET_EVENT");
                                                TicketEvent nTicketEvent = AppGson.getInstance().getGson().fromJson(jsonTicketEvent, TicketEvent.class);
                                                ((TicketsAdapter) recyclerView.getAdapter()).onUpdate(nTicketEvent);
                                            }
                                        }
                                    }
                            );
                        }
                    }));

                    // The snap helper stops scrolling on one ticket at a time, and the indicator
                    // follows those snaps. Registering the indicator's observer on the adapter
                    // keeps its dots matched to the item count. The dots show only when the event
                    // has more than one ticket.
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                    recyclerViewIndicator.attachToRecyclerView(recyclerView, snapHelper);
                    itemBinding.recyclerView.getAdapter().registerAdapterDataObserver(
                            recyclerViewIndicator.getAdapterDataObserver()
                    );
                    recyclerViewIndicator.setVisibility(event.getTickets() != null && event.getTickets().size() > 1
                            ? View.VISIBLE
                            : View.GONE
                    );
                } else {
                    ((TicketsAdapter) recyclerView.getAdapter()).onUpdate(event);
                }

                // Tapping the card itself opens the event details with no ticket selected,
                // provided at least one of its tickets may be opened.
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEligibleToOpenIt(event)) {
                            addOpenDetails(recyclerView, event, null);
                        }
                    }
                });

                container.addView(itemBinding.getRoot());
            } else if (data instanceof TicketPartnerSimple) {
                // A sponsor banner is laid out full width, with a 16 dp bottom margin and square
                // corners. The large banner is preferred over the thumbnail, and either one is
                // turned into an unsigned image URL before loading.
                TicketPartnerSimple event = (TicketPartnerSimple) data;
                GeneralSponsorItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.general_sponsor_item, container, false);
                itemBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
                LinearLayoutCompat.LayoutParams itemLayoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemLayoutParams.bottomMargin = ConvertUtils.dp2px(16);
                itemBinding.itemParent.setRadius(0f);
                itemBinding.itemParent.setLayoutParams(itemLayoutParams);
                String sponsorImage = "";
                if (event.getLargeBanner() != null) {
                    sponsorImage = AppAssets.getInstance().getUnSignedImageUrl(event.getLargeBanner(), false);
                } else if (event.getThumbBanner() != null) {
                    sponsorImage = AppAssets.getInstance().getUnSignedImageUrl(event.getThumbBanner(), false);
                }
                AppImage.getInstance().imageWithoutPlaceholder(sponsorImage, itemBinding.itemImage, null, false);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens the sponsor's site in a custom tab and logs an ad-open
                        // analytics event carrying the sponsor. If the sponsor has no details, or
                        // its site is empty, nothing happens.
                        String site = event.getDetails() != null ? event.getDetails().getSite() : null;
                        if (!TextUtils.isEmpty(site)) {
                            CustomTabs.getInstance().openCustomTab(site);
                            AwsAnalyticsTracker.getInstance().createEvent(
                                    AwsAnalyticAd.AD.getEvent(new AwsAnalyticsParams.Builder()
                                            .withType(AwsAnalyticsType.AD)
                                            .withAction(AwsAnalyticsAction.OPEN)
                                            .withValue(new AwsAnalyticsValue.Builder().withValue(event).build())
                                            .build()
                                    )
                            );
                        }
                    }
                });
                container.addView(itemBinding.getRoot());
            }
        }
    }

    /**
     * Launches the details screen for an event and an optional ticket. When it returns RESULT_OK
     * with data, the event in "EXTRA_TICKET_EVENT" updates the card's adapter, but only if that
     * adapter is a TicketsAdapter.
     */
    private void addOpenDetails(RecyclerView recyclerView, TicketEvent ticketEvent, Ticket ticket) {
        getCompactActivity().getBaseResult().launch(
                TicketDetailsScreen.getOpenScreen(ticketEvent, ticket, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.TICKET_DETAILS).build()),
                new BaseResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if ((result.getResultCode() == Activity.RESULT_OK) & (result.getData() != null)) {
                            String jsonTicketEvent = result.getData().getStringExtra("EXTRA_TICKET_EVENT");
                            TicketEvent nTicketEvent = AppGson.getInstance().getGson().fromJson(jsonTicketEvent, TicketEvent.class);
                            if (recyclerView.getAdapter() instanceof TicketsAdapter) {
                                ((TicketsAdapter) recyclerView.getAdapter()).onUpdate(nTicketEvent);
                            }
                        }
                    }
                }
        );
    }

    /**
     * An event may be opened when any of its tickets has options whose open-ticket flag is set. A
     * null event or null ticket list gives false.
     */
    private boolean isEligibleToOpenIt(TicketEvent ticketEvent) {
        return ticketEvent != null
                && ticketEvent.getTickets() != null
                && ticketEvent.getTickets().stream().anyMatch(eligible -> eligible.getOptions() != null && eligible.getOptions().getCanOpenTicket());
    }

    /**
     * A single ticket may be opened only when it has options and their open-ticket flag is set. A
     * null ticket gives false.
     */
    private boolean isEligibleToOpenIt(Ticket ticket) {
        TicketOptions ticketOptions = ticket != null ? ticket.getOptions() : null;
        return ticketOptions != null
                && ticketOptions.getCanOpenTicket();
    }
}
