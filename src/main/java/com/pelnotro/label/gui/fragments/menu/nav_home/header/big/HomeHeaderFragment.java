/*
 * Shows a home-screen header made of a horizontally paging carousel of events and an optional
 * stadium-services panel. The header data arrives as JSON in the fragment arguments and is parsed
 * in onBundle. onFragmentReady then builds the carousel, then the services panel, then registers a
 * bus listener. The services panel is built only when an event qualifies by flag, time window and
 * organization, and its rows come from a realtime Firestore menus listener that falls back to the
 * organization's stored menu. Played-game, check-in and photo-upload bus messages patch the shared
 * homeHeaderData on a background thread, then redraw the carousel on the main thread.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.header.big;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Lineup;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.OrganizationMenuItem;
import com.telranor.sdk.model.OrganizationMenuSettings;
import com.telranor.sdk.model.Prediction;
import com.telranor.sdk.model.Team;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.GameType;
import com.pelnotro.label.config.internal.HomeHeaderType;
import com.pelnotro.label.databinding.HomeHeaderFragmentBinding;
import com.pelnotro.label.databinding.HomeHeaderServicesItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.adapter.HomeHeaderAdapter;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.gui.screens.main.menu.services.ServicesMenuConfig;
import com.pelnotro.label.gui.screens.main.menu.services.ServicesMenuConfigSync;
import com.pelnotro.label.gui.view.recylerview.decoration.HorizontalItemDecoration;
import com.pelnotro.label.gui.view.recylerview.indicator.LineIndicatorDecoration;
import com.pelnotro.label.gui.view.recylerview.listener.PageSnapOnScrollListener;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.CheckInData;
import com.pelnotro.label.logic.models.EventPhotoUploaded;
import com.pelnotro.label.logic.models.HomeHeaderData;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.PlayedGame;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSMenusListener;
import com.pelnotro.label.logic.services.firebase.firestore.model.FSMenusData;
import com.pelnotro.label.utils.bus.AppBusListener;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHeaderFragment extends BaseFragment<HomeHeaderFragmentBinding> {
    /**
     * Shared header state. It is written by onBundle, by addOnUpdate, and by the bus handlers from
     * background threads. It is read whenever the carousel or the services panel is rebuilt.
     */
    private HomeHeaderData homeHeaderData;
    /**
     * Current Firestore menus registration. It is stopped before a new one is created and again
     * when the lifecycle is destroyed, so at most one registration from this fragment stays
     * active.
     */
    private ListenerRegistration listener;

    /**
     * Serializes the data to JSON under the key that onBundle reads back, so the header data lives
     * in the fragment arguments.
     */
    public static HomeHeaderFragment newInstance(HomeHeaderData homeHeaderData) {
        Bundle args = new Bundle();
        args.putString("EXTRA_HOME_HEADER_DATA",
                       AppGson.getInstance().objectToJson(homeHeaderData));
        HomeHeaderFragment instance = new HomeHeaderFragment();
        instance.setArguments(args);
        return instance;
    }

    /* **********************************************
     * Life cycle
     * **********************************************
     */

    @Override
    public void onBundle(Bundle extras) {
        // With no extras, homeHeaderData keeps its previous value.
        if (extras != null) {
            try {
                String homeHeaderDataJson = extras.getString("EXTRA_HOME_HEADER_DATA");
                homeHeaderData = AppGson.getInstance().getGson()
                        .fromJson(homeHeaderDataJson, HomeHeaderData.class);
            } catch (Exception e) {
                // A parse failure is logged and replaced by empty data with an empty event list
                // and an empty games map, so later code sees zero events instead of stopping.
                AppExceptionManager.getInstance().logException(e);
                this.homeHeaderData = new HomeHeaderData(new ArrayList<>(), new LinkedHashMap<>());
            }
        }
    }

    @Override
    public HomeHeaderFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return HomeHeaderFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitComponents() {

    }

    @Override
    public void onInitActionBar() {

    }

    @Override
    public void onFragmentReady(HomeHeaderFragmentBinding binding) {
        // Events are added with isInit true so the carousel scrolls to the focused event. Services
        // come next, and the bus listener is registered last, once the views it redraws exist.
        addEvents(getHomeHeaderData(), true);
        addServices(getHomeHeaderData());
        addInitBusListener();
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // The instanceof check skips the refresh when no adapter has been set yet.
        if (getBinding().itemEvents.getAdapter() instanceof BaseAdapter)
            ((BaseAdapter) getBinding().itemEvents.getAdapter()).onUpdate();
    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged statusChanged) {

    }

    /* **********************************************
     * Base Methods
     * **********************************************
     */

    public void addOnUpdate(HomeHeaderData homeHeaderData) {
        // Replaces the data and rebuilds with isInit true, so the carousel jumps back to the
        // focused event. Bus updates pass false and keep the user's scroll position.
        this.homeHeaderData = homeHeaderData;

        addEvents(getHomeHeaderData(), true);
        addServices(getHomeHeaderData());
    }

    /**
     * The first call configures the RecyclerView and creates the adapter. Later calls only hand
     * the new data to the existing HomeHeaderAdapter, so decorations and scroll listeners are not
     * added twice.
     */
    private void addEvents(HomeHeaderData homeHeaderData, boolean isInit) {
        RecyclerView rv = getBinding().itemEvents;

        ///////////////////////////////
        // Init
        rv.setNestedScrollingEnabled(false);

        ///////////////////////////////
        // Data
        if (rv.getAdapter() == null) {
            // Spacing values are given in dp and converted to pixels, so the gaps scale with
            // screen density.
            HorizontalItemDecoration itemDecoration = new HorizontalItemDecoration(
                    ConvertUtils.dp2px(16.0F),
                    ConvertUtils.dp2px(16.0F),
                    ConvertUtils.dp2px(8.0F),
                    ConvertUtils.dp2px(0.0F),
                    true);

            rv.setLayoutManager(new LinearLayoutManager(getCompactActivity(), RecyclerView.HORIZONTAL, false));
            rv.addItemDecoration(itemDecoration);
            rv.addItemDecoration(new LineIndicatorDecoration(GlobalBRBinding.getPrimaryColor(),
                    ColorUtils.getColor(R.color.neutral_300),
                    LineIndicatorDecoration.Position.END));
            rv.setAdapter(new HomeHeaderAdapter(rv, homeHeaderData));

            // The PagerSnapHelper makes the horizontal list settle on a single item after each
            // fling, like a pager.
            PagerSnapHelper pageSnapHelper = new PagerSnapHelper();
            pageSnapHelper.attachToRecyclerView(rv);

            // Reports the snapped position once scrolling goes idle; the callback currently does
            // nothing with it.
            PageSnapOnScrollListener snapListener = new PageSnapOnScrollListener(
                    pageSnapHelper,
                    PageSnapOnScrollListener.NOTIFY_ON_SCROLL_STATE_IDLE, true,
                    new PageSnapOnScrollListener.OnChangeListener() {
                        @Override
                        public void onSnapped(int position) {

                        }
                    });

            rv.addOnScrollListener(snapListener);
        } else {
            ((HomeHeaderAdapter) rv.getAdapter()).onUpdate(homeHeaderData);
        }

        // Only initial builds and addOnUpdate re-scroll. Redraws triggered by bus messages leave
        // the user where they are.
        if (isInit)
            rv.scrollToPosition(getFocusedPosition(homeHeaderData.getEvents()));
    }

    /**
     * Picks the carousel index to show first. Lists with zero or one event return 0. Otherwise an
     * ongoing event wins, and if none is ongoing the choice is made between the last ended event
     * and the first upcoming one. If nothing matches, the result falls back to 0.
     */
    private int getFocusedPosition(List<Event> eventsList) {
        int positionSaved = -1;
        int position = 0;

        if (eventsList != null && eventsList.size() > 1) {
            long now = System.currentTimeMillis();


            // Check ongoing position
            for (int i = 0; i < eventsList.size(); i++) {
                Event e = eventsList.get(i);

                if (HomeHeaderType.getType(e) == HomeHeaderType.HEADER_GAME_ONGOING ||
                        HomeHeaderType.getType(e) == HomeHeaderType.HEADER_NON_GAME_ONGOING) {
                    positionSaved = i;
                }
            }

            // Nothing ongoing
            if (positionSaved == -1) {
                // An event that has started but has not ended falls into neither list. If both
                // lists end up empty, eventFocused stays null and the position is 0.
                List<Event> eventsEnded = new ArrayList<>();
                List<Event> eventsToCome = new ArrayList<>();
                Event eventFocused = null;

                for (Event e : eventsList) if (EventCenter.eventIsEnded(e)) eventsEnded.add(e);
                for (Event e : eventsList) if (AppDate.getCorrectDate(e.getStartsAt()) > now) eventsToCome.add(e);

                // With only upcoming events, the earliest in list order is focused. With only
                // ended events, the last in list order is focused.
                if (eventsEnded.isEmpty() && !eventsToCome.isEmpty()) {
                    // Focus TOP incoming
                    eventFocused = eventsToCome.get(0);
                } else if (!eventsEnded.isEmpty() && eventsToCome.isEmpty()) {
                    // Focus BOTTOM previous
                    eventFocused = eventsEnded.get(eventsEnded.size() - 1);
                } else if (!eventsEnded.isEmpty()) {
                    // Stay on the last ended event during the first third of the gap before the next one
                    long timeDiff = (eventsToCome.get(0).getStartsAt() -
                            eventsEnded.get(eventsEnded.size() - 1).getEndsAt()) / 3L;

                    // Worked example: the last ended event ends at 18:00 and the next one starts
                    // at 21:00. The gap is 3h, so timeDiff is 1h. Before 19:00 the ended event
                    // stays focused, but only if EventCenter still counts it as ended within the
                    // last 24 hours; otherwise the upcoming event is focused. From 19:00 on, the
                    // upcoming event is focused.
                    if (now < AppDate.getCorrectDate(eventsEnded.get(eventsEnded.size() - 1).getEndsAt()) + timeDiff) {
                        eventFocused = eventsEnded.get(eventsEnded.size() - 1);
                        if (!EventCenter.eventIsEndedFewHoursAgoo(eventFocused, 24)) {
                            eventFocused = eventsToCome.get(0);
                        }
                    } else
                        eventFocused = eventsToCome.get(0);
                }

                // Fetch position
                if (eventFocused != null) {
                    // The focused event is matched back to its index by id.
                    for (int i = 0; i < eventsList.size(); i++) {
                        Event e = eventsList.get(i);

                        if (eventFocused.getId().equals(e.getId())) {
                            positionSaved = i;
                            break;
                        }
                    }
                }
            }
        }

        if (positionSaved != -1)
            position = positionSaved;

        return position;
    }

    /**
     * An observer added after creation still has onCreate dispatched right away, because Lifecycle
     * replays missed events to new observers. The Firestore listener therefore starts immediately.
     * Each qualifying call adds another observer. When no event qualifies, only the current
     * registration is stopped.
     */
    public void addServices(HomeHeaderData homeHeaderData) {
        if (homeHeaderData != null && shouldShowStadiumServices(homeHeaderData.getEvents())) {
            getLifecycle().addObserver(new DefaultLifecycleObserver() {

                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    addInitServicesMenuListener(homeHeaderData);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // getListener() reads the registration at destroy time, which is the latest
                    // one created by any of these observers.
                    FSMenusListener.getInstance().onStopListenerRegistration(getListener());
                    getLifecycle().removeObserver(this);
                }
            });
        } else
            FSMenusListener.getInstance().onStopListenerRegistration(listener);
    }

    /**
     * The organization's stored stadium settings and items are captured once and serve as the
     * fallback whenever Firestore has no data or fails.
     */
    private void addInitServicesMenuListener(HomeHeaderData homeHeaderData) {
        OrganizationMenuSettings stadiumSettings = GlobalOrganization.getInstance().getStadiumMenuSettings();
        List<OrganizationMenuItem> stadiumItems = GlobalOrganization.getInstance().getStadiumMenuItems();

        // The previous registration is stopped first, so repeated addServices calls replace the
        // realtime listener instead of stacking them.
        FSMenusListener.getInstance().onStopListenerRegistration(listener);
        listener = FSMenusListener.getInstance().getRealtimeListener(new FSCallback<FSMenusData>() {
            @Override
            public void onChanged(FSMenusData data) {
                // Stadium
                OrganizationMenuSettings newStadiumSettings = data != null && data.getMenusSettings() != null
                        ? data.getMenusSettings().getStadiumServices() : stadiumSettings;
                List<OrganizationMenuItem> newStadiumItems = data != null && data.getMenus() != null
                        ? data.getMenus().getStadiumServices() : stadiumItems;

                addStadiumServicesData(homeHeaderData, newStadiumSettings, newStadiumItems);

                // Logs whether Firestore supplied a non-empty stadium list, as opposed to the
                // fallback.
                LogUtils.i("Menu: StadiumMenu:\nFireStoreMenusData exist:"
                        + (data != null && data.getMenus() != null
                                && data.getMenus().getStadiumServices() != null && !data.getMenus().getStadiumServices().isEmpty()));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Stadium
                addStadiumServicesData(homeHeaderData, stadiumSettings, stadiumItems);

                LogUtils.i("Menu: StadiumMenu:\nFireStoreMenusData exist:false\n"
                        + (throwable != null ? throwable.getMessage() : "Error."));
            }
        });
    }

    /**
     * May run once per Firestore change. With no items the whole panel is hidden. Otherwise it
     * sets the title, item-count info and switch, then builds the item rows asynchronously and
     * shows the panel only when that succeeds.
     */
    private void addStadiumServicesData(HomeHeaderData homeHeaderData,
                                        OrganizationMenuSettings stadiumSettings,
                                        List<OrganizationMenuItem> stadiumItems) {
        // Computed once per call and captured by the switch listener below, so toggling the switch
        // does not recheck the events.
        boolean isOneAtLeastChecked = homeHeaderData != null
                && isOneAtLeastChecked(homeHeaderData.getEvents());

        if (stadiumItems != null && !stadiumItems.isEmpty()) {
            // Default title
            getBinding().itemServices.itemTitle.setText(stadiumSettings != null
                    ? AppTranslate.getInstance().getTranslatedValue(
                    stadiumSettings.getTitleTranslations(), stadiumSettings.getTitle())
                    : getString(getBinding().itemServices.itemSwitch.isChecked()
                    ? R.string.home_services_title_activated
                    : R.string.home_services_title_not_activated));

            // Default info
            getBinding().itemServices.itemInfo.setText(String.format(Locale.getDefault(),
                    getString(R.string.home_services_count), stadiumItems.size()));
            getBinding().itemServices.itemInfo.setTextColor(ColorUtils.getColor(R.color.neutral_500));
            getBinding().itemServices.itemInfo.setVectorDrawableStart(0);

            // Switch
            getBinding().itemServices.itemSwitch.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Drop
                            getBinding().itemServices.itemDrop.setVisibility(isChecked
                                    ? View.VISIBLE : View.GONE);

                            // Title
                            getBinding().itemServices.itemTitle.setText(stadiumSettings != null
                                    ? AppTranslate.getInstance().getTranslatedValue(
                                    stadiumSettings.getTitleTranslations(), stadiumSettings.getTitle())
                                    : isChecked ? getString(R.string.home_services_title_activated)
                                    : getString(R.string.home_services_title_not_activated));

                            // Info
                            if (isChecked) {
                                // When on, the info line reads as a check-in status, shown in
                                // success colour if a relevant event is checked in and in neutral
                                // colour otherwise.
                                getBinding().itemServices.itemInfo.setText(getString(isOneAtLeastChecked
                                        ? R.string.home_services_check_in_on
                                        : R.string.home_services_check_in_off));
                                getBinding().itemServices.itemInfo.setTextColor(isOneAtLeastChecked
                                        ? ColorUtils.getColor(R.color.success_700)
                                        : ColorUtils.getColor(R.color.neutral_500));
                                getBinding().itemServices.itemInfo.setIconColor(isOneAtLeastChecked
                                        ? ColorUtils.getColor(R.color.success_700)
                                        : ColorUtils.getColor(R.color.neutral_500));
                                getBinding().itemServices.itemInfo.setVectorDrawableStart(R.drawable.location_icon);
                            } else {
                                // When off, the info line goes back to the item count with no
                                // start icon.
                                getBinding().itemServices.itemInfo.setText(String.format(Locale.getDefault(),
                                        getString(R.string.home_services_count), stadiumItems.size()));
                                getBinding().itemServices.itemInfo.setTextColor(ColorUtils.getColor(R.color.neutral_500));
                                getBinding().itemServices.itemInfo.setVectorDrawableStart(0);
                            }
                        }
                    });
            // The switch starts on exactly when a relevant event is already checked in.
            getBinding().itemServices.itemSwitch.setChecked(isOneAtLeastChecked, true);

            // Init
            new ServicesMenuConfigSync(stadiumItems, -1, new BaseObs.BaseObsCallback<Menu>() {
                @Override
                public void onSuccess(Menu menu) {
                    // Existing rows are cleared so that a repeated Firestore callback replaces the
                    // rows instead of appending duplicates.
                    getBinding().itemServices.itemContainer.removeAllViews();

                    for (int i = 0; i < menu.size(); i++) {
                        MenuItem menuItem = menu.getItem(i);
                        // Inflated with no parent and added to the container at the end of the
                        // loop.
                        HomeHeaderServicesItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(),
                                R.layout.home_header_services_item, null, false);

                        // Init
                        itemBinding.itemIcon.setImageDrawable(menuItem.getIcon());
                        itemBinding.itemTitle.setText(menuItem.getTitle());

                        // Click
                        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The target screen is resolved at click time from the menu item
                                // id. A null result means the click does nothing.
                                Fragment f = ServicesMenuConfig.getInstance()
                                        .getActionByMenuItemId(getCompactActivity(), menuItem.getItemId());

                                if (f != null) {
                                    GeneralScreen.openScreen(f);
                                }
                            }
                        });

                        // Add component
                        getBinding().itemServices.itemContainer.addView(itemBinding.getRoot());
                    }

                    // The panel becomes visible only after all rows are built; a build failure
                    // hides it instead.
                    getBinding().itemServices.getRoot().setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    getBinding().itemServices.getRoot().setVisibility(View.GONE);
                }
            }).start(getLifecycle());
        } else
            getBinding().itemServices.getRoot().setVisibility(View.GONE);
    }

    /**
     * Returns true at the first event that has the stadium-services flag and is inside the time
     * window: starting within 2 hours, ongoing, or ended within the last hour. A game also needs
     * the team from EventCenter.getTeam1 to have a non-empty org id equal to the current
     * organization. A null or empty list returns false.
     */
    private boolean shouldShowStadiumServices(List<Event> events) {
        if (events != null) {
            for (Event e : events) {
                if (e.getStadiumServices()) {
                    if (e.getGame()) {
                        // Game
                        Team stadiumTeam = EventCenter.getTeam1(e);

                        if (stadiumTeam != null) {
                            if (!TextUtils.isEmpty(stadiumTeam.getOrgId())
                                    && stadiumTeam.getOrgId().equals(GlobalOrganization.getInstance().getOrganizationId())) {
                                if (EventCenter.eventIsUpcomingLessHours(e, 2)
                                        || EventCenter.eventIsOngoing(e)
                                        || EventCenter.eventIsEndedFewHoursAgoo(e, 1)) {
                                    return true;
                                }
                            }
                        }
                    } else {
                        // Event
                        if (EventCenter.eventIsUpcomingLessHours(e, 2)
                                || EventCenter.eventIsOngoing(e)
                                || EventCenter.eventIsEndedFewHoursAgoo(e, 1)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Uses the same organization rule for games as shouldShowStadiumServices, but checks only the
     * checked-in flag. It ignores the stadium-services flag and the time window.
     */
    private boolean isOneAtLeastChecked(List<Event> events) {
        if (events != null) {
            for (Event e : events) {
                if (e.getGame()) {
                    // Game
                    Team stadiumTeam = EventCenter.getTeam1(e);

                    if (stadiumTeam != null) {
                        if (!TextUtils.isEmpty(stadiumTeam.getOrgId())
                                && stadiumTeam.getOrgId().equals(GlobalOrganization.getInstance().getOrganizationId())) {
                            if (e.getCheckedIn()) {
                                return true;
                            }
                        }
                    }

                } else {
                    if (e.getCheckedIn()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Registers the bus listener when the lifecycle is created and unregisters it on destroy. The
     * observer then removes itself so it is not kept after destruction.
     */
    private void addInitBusListener() {
        BusListener busListener = new BusListener();

        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                AppBusProvider.getInstance().registerBus(busListener);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                AppBusProvider.getInstance().unregisterBus(busListener);
                getLifecycle().removeObserver(this);
            }
        });
    }

    /* **********************************************
     * Getter && Setter
     * **********************************************
     */

    public HomeHeaderData getHomeHeaderData() {
        return homeHeaderData;
    }

    /**
     * Used by the services observer's onDestroy to stop whichever registration is current at that
     * point.
     */
    public ListenerRegistration getListener() {
        return listener;
    }

    /* **********************************************
     * Bus Listener
     * **********************************************
     */

    private class BusListener extends AppBusListener {

        /**
         * Delivered on the main thread in queue order. The JSON work is moved to a background
         * executor and the redraw is posted back through the main-looper Handler.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(PlayedGame playedGame) {
            final Game game = playedGame != null ? playedGame.getGame() : null;
            if (game == null) return;

            // Init
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Executors.newSingleThreadExecutor().execute(() -> {
                String eventId = null;

                // Get eventId from game
                if (game.getType().equals(GameType.PREDICTION.getType())) {
                    Prediction prediction = AppGson.getInstance().getGson()
                            .fromJson(String.valueOf(game.getDetails()), Prediction.class);
                    // A game without event info yields an empty id, which the TextUtils.isEmpty
                    // check below rejects.
                    eventId = prediction.getEventInfo() != null
                            ? prediction.getEventInfo().getId() : "";
                } else if (game.getType().equals(GameType.LINEUP.getType())) {
                    Lineup lineup = AppGson.getInstance().getGson()
                            .fromJson(String.valueOf(game.getDetails()), Lineup.class);
                    eventId = lineup.getEventInfo() != null
                            ? lineup.getEventInfo().getId() : "";
                }

                // Init
                int index = -1;

                // Update
                if (!TextUtils.isEmpty(eventId) && getHomeHeaderData().getEventsGames() != null &&
                        getHomeHeaderData().getEventsGames().containsKey(eventId)) {
                    // The games list in the shared map is changed in place. Putting it back under
                    // the same key and setting the map again keeps the data object pointing at the
                    // updated map.
                    LinkedHashMap<String, List<Game>> eventsGames = getHomeHeaderData().getEventsGames();
                    List<Game> games = eventsGames.get(eventId);

                    // The game is matched by id. If it is not found, index stays -1 and no redraw
                    // happens.
                    for (int i = 0; i < (games != null ? games.size() : 0); i++) {
                        if (games.get(i).getId().equals(game.getId())) {
                            index = i;
                            break;
                        }
                    }

                    // Put
                    if (index != -1) {
                        games.set(index, game);
                        eventsGames.put(eventId, games);

                        homeHeaderData.setEventsGames(eventsGames);
                    }
                }

                // Post process
                int finalIndex = index;
                mainHandler.post(() -> {
                    // isAdded guards against the fragment having been detached while the
                    // background work ran. isInit false keeps the scroll position.
                    if (finalIndex != -1 && isAdded())
                        addEvents(getHomeHeaderData(), false);
                });
            });
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(CheckInData checkInData) {
            final Event event = checkInData != null ? checkInData.getEvent() : null;
            if (event == null) return;

            // Init
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Executors.newSingleThreadExecutor().execute(() -> {

                // Init
                int index = -1;
                // With no data, an empty list is used so index stays -1 and nothing is written
                // back.
                List<Event> events = getHomeHeaderData() != null ? getHomeHeaderData().getEvents()
                        : new ArrayList<>();

                // Update
                for (int i = 0; i < (events != null ? events.size() : 0); i++) {
                    if (events.get(i).getId().equals(event.getId())) {
                        index = i;
                        break;
                    }
                }

                // Put
                if (index != -1) {
                    Event updatedEvent = events.get(index);
                    // Mutates the Event object inside the shared list. The set and setEvents calls
                    // store the same list and object again.
                    updatedEvent.setCheckedIn(true);
                    events.set(index, updatedEvent);

                    homeHeaderData.setEvents(events);
                }

                // Post process
                int finalIndex = index;
                mainHandler.post(() -> {
                    if (finalIndex != -1 && isAdded()) {
                        addEvents(getHomeHeaderData(), false);

                        // Init services
                        addServices(getHomeHeaderData());
                    }
                });
            });
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(EventPhotoUploaded eventPhotoUploaded) {
            final Event event = eventPhotoUploaded != null ? eventPhotoUploaded.getEvent()
                    : null;
            if (event == null) return;

            // Init
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Executors.newSingleThreadExecutor().execute(() -> {

                // Init
                int index = -1;
                List<Event> events = getHomeHeaderData() != null ? getHomeHeaderData().getEvents()
                        : new ArrayList<>();

                // Update
                for (int i = 0; i < (events != null ? events.size() : 0); i++) {
                    // Events are matched by id. An unknown event leaves index at -1, so nothing is
                    // written back or redrawn.
                    if (events.get(i).getId().equals(event.getId())) {
                        index = i;
                        break;
                    }
                }

                // Put
                if (index != -1) {
                    Event updatedEvent = events.get(index);
                    updatedEvent.setTookPhoto(true);
                    events.set(index, updatedEvent);

                    homeHeaderData.setEvents(events);
                }

                // Post process
                int finalIndex = index;
                mainHandler.post(() -> {
                    if (finalIndex != -1 && isAdded())
                        addEvents(getHomeHeaderData(), false);
                });
            });
        }

    }

}
