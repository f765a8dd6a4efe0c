package com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.upcoming;

import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NotificationsConfig;
import com.pelnotro.label.databinding.CalendarEventContainerBinding;
import com.pelnotro.label.databinding.CalendarGameFocusedBinding;
import com.pelnotro.label.databinding.CalendarGameOngoingBinding;
import com.pelnotro.label.databinding.CalendarGameUpcomingBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.adapter.CalendarAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.base.CalendarBaseHolder;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.general.AppUtils;
import com.blankj.utilcode.util.ColorUtils;

import java.util.LinkedHashMap;

// The calendar item view has 3 layouts :
/*
         * ONGOING  : Shown when a focused event is currently happening
         * FOCUSED  : Shown when a focused event is not ongoing
         * UPCOMING : Shown for any other event ( normal )
 */
public class CalendarGameHolder extends CalendarBaseHolder<CalendarEventContainerBinding, CalendarAdapter> {

    /**
     * The binding supplies calendarContainer, the host that each add*Data call empties and refills
     * with one of three layouts.
     */
    public CalendarGameHolder(CalendarEventContainerBinding binding, CalendarAdapter parentAdapter) { super(binding, parentAdapter); }

    // ==================================================================================================================================

    /**
     * Bind data to the view
     */
    public void bind(Event event, LinkedHashMap<String, Event> focusedEventsMap, OnItemClickListener<Event> clickListener) {

        //Set the event in Firebase so that it notifies if it gets updated
        getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(
                event,
                new FSCallback<Event>() {

                    // onStart draws the event passed to bind, so the item shows content before any
                    // realtime update arrives.
                    @Override public void onStart() { addData(event, focusedEventsMap); }

                    // A null update falls back to the event passed to bind, so the item is always
                    // redrawn with some event.
                    @Override public void onChanged(Event eventChanged) { addData(eventChanged == null ? event : eventChanged, focusedEventsMap); }

                    // On a listener failure the item is still drawn from the event passed to bind,
                    // so it never stays empty.
                    @Override public void onFailure(Throwable e) { addData(event, focusedEventsMap); }
                }
        ));

        //Init clickListener
        getItemView().setOnClickListener(view -> {
            // The click handler is optional. When it is null, taps are ignored.
            if (clickListener != null) {
                // Reports the event given to bind, not a later version delivered through
                // onChanged.
                clickListener.onItemClick(event);
            }
        });
    }

    // ==================================================================================================================================

    /**
     * Add data to the view (Reload)
     */
    private void addData(Event event, LinkedHashMap<String, Event> focusedEventsMap) {

        //NOTE: The item is rebuilt every time the realtime listener reports a change
        if (focusedEventsMap.containsKey(event.getId())) {
            // Only membership of the id in focusedEventsMap matters, not the mapped value. A
            // focused event that is ongoing gets the ongoing layout even when cancelled or
            // postponed. The tags inside that layout handle those states.
            if (EventCenter.eventIsOngoing(event)) { //Event is currently ongoing
                addOngoingData(event, getBinding().calendarContainer);

            } else { //Event is focused on
                // Focused but not ongoing. This covers focused events that are past as well as
                // those still to come.
                addFocusedData(event, getBinding().calendarContainer);
            }

        } else { //Normal event display
            // Any event whose id is not a key of focusedEventsMap uses the compact upcoming
            // layout.
            addUpcomingData(event, getBinding().calendarContainer);
        }
    }

    // ==================================================================================================================================

    /**
     * Will be called if the event is focused and happening currently
     */
    private void addOngoingData(Event event, CoordinatorLayout viewContainer) {
        // Builds the ongoing game layout, the only one showing scores. The broadcaster's parent is
        // hidden based on the visibility addBroadcaster leaves on the logo, so those two steps
        // must stay in that order. A null event leaves the container untouched.
        if (event != null) {

            //Init ongoing binding
            CalendarGameOngoingBinding ongoingBinding = DataBindingUtil.inflate(
                    getInflater(),
                    R.layout.calendar_game_ongoing,
                    viewContainer,
                    false);

            //Change binding stuff ===================================================================================================

            //Set organization
            ongoingBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

            //Set event
            ongoingBinding.setEvent(event);

            //Add Live tag if not cancelled or postponed
            ongoingBinding.itemLive.setText(getBaseScreen().getString(R.string.event_status_live));
            // Live and cancelled/postponed tags are mutually exclusive. Exactly one of them is
            // visible.
            ongoingBinding.itemLive.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);

            //Add Cancelled tag
            ongoingBinding.itemCancelOrPostponed.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);
            // Cancelled takes precedence over postponed. When both flags are set, the text reads
            // as cancelled.
            ongoingBinding.itemCancelOrPostponed.setText(event.getIsCancelled() ?
                    getBaseScreen().getString(R.string.event_status_canceled) :
                    getBaseScreen().getString(R.string.event_status_postponed)
            );

            //Set partner logo
            addPartnerLogo(event, ongoingBinding.itemPartner);

            //Set description to layout
            addDescription(event, ongoingBinding.itemDescription);

            //Set teams
            addGameTeam1Logo(event, ongoingBinding.itemTeam1Logo);
            // Team names and logos use the same helpers in every layout, so all three layouts show
            // teams consistently.
            addGameTeam1Name(event, ongoingBinding.itemTeam1Name);

            // Scores are set only in the ongoing layout. The focused and upcoming layouts show no
            // score.
            addGameTeam1Score(event, ongoingBinding.itemTeam1Score);

            addGameTeam2Logo(event, ongoingBinding.itemTeam2Logo);
            addGameTeam2Name(event, ongoingBinding.itemTeam2Name);

            addGameTeam2Score(event, ongoingBinding.itemTeam2Score);

            //Set championship transparent logo
            addChampionshipTransparentLogo(event, ongoingBinding.itemChampionshipLogo);

            //Set broadcaster logo
            addBroadcaster(event, ongoingBinding.itemBroadcaster.itemBroadcaster);
            //Hide parent if logo doesn't exist
            ((View)ongoingBinding.itemBroadcaster.itemBroadcaster.getParent()).setVisibility(ongoingBinding.itemBroadcaster.itemBroadcaster.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            //Set actions click listeners
            addActions(event, ongoingBinding.itemActions, true);

            //Restricted content
            addRestrictedContent(event, ongoingBinding.generalRestrictedContent.restrictedContent);

            //Change binding stuff =======================================================================================================

            //Initialise
            viewContainer.removeAllViews();
            // The container is cleared only after the new layout is fully built. This discards
            // whatever layout type was shown before, so a focus or ongoing change switches layouts
            // cleanly.
            viewContainer.addView(ongoingBinding.getRoot());
        }
    }

    // ==================================================================================================================================

    /**
     * Will be called if the event is focused but not ongoing
     */
    private void addFocusedData(Event event, CoordinatorLayout viewContainer) {
        // Builds the focused game layout. Unlike the upcoming one, it sets the event on the
        // binding. The notification bell is initialised with -1 for both colour arguments, where
        // the upcoming layout passes neutral_500.
        if (event != null) {

            //Init focused binding
            CalendarGameFocusedBinding focusedBinding = DataBindingUtil.inflate(
                    getInflater(),
                    R.layout.calendar_game_focused,
                    viewContainer,
                    false);

            //Change binding stuff ===================================================================================================

            //Set organization
            focusedBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

            //Set event
            focusedBinding.setEvent(event);

            //Add the hour, day and date (date hidden if cancelled or postponed)
            focusedBinding.itemHour.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "HH:mm"));
            // "HH:mm" is a 24-hour clock and "EEEE" gives the full weekday name, both taken from
            // the start time in milliseconds.
            focusedBinding.itemDay.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "EEEE"));
            // "dd MMM yyyy" gives a two-digit day, a short month name and a four-digit year.
            focusedBinding.itemDate.setText(AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM yyyy"));
            // Only the date is hidden for cancelled or postponed events. Hour and weekday stay
            // visible, unlike in the non-game focused layout.
            focusedBinding.itemDate.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);

            //Add Cancelled tag
            focusedBinding.itemCancelOrPostponed.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);
            // Cancelled takes precedence over postponed, as in the ongoing layout.
            focusedBinding.itemCancelOrPostponed.setText(event.getIsCancelled() ?
                    getBaseScreen().getString(R.string.event_status_canceled) :
                    getBaseScreen().getString(R.string.event_status_postponed)
            );

            //Set partner logo
            addPartnerLogo(event, focusedBinding.itemPartner);

            //Set description to layout
            addDescription(event, focusedBinding.itemDescription);

            //Set teams
            addGameTeam1Logo(event, focusedBinding.itemTeam1Logo);
            // Teams are shown without scores here.
            addGameTeam1Name(event, focusedBinding.itemTeam1Name);

            addGameTeam2Logo(event, focusedBinding.itemTeam2Logo);
            addGameTeam2Name(event, focusedBinding.itemTeam2Name);

            //Set championship transparent logo
            addChampionshipTransparentLogo(event, focusedBinding.itemChampionshipLogo);

            //Add live notifications bell
            focusedBinding.itemNotifications.initBellStatus(NotificationsConfig.Types.EVENT, -1, -1);

            //Set broadcaster logo
            addBroadcaster(event, focusedBinding.itemBroadcaster.itemBroadcaster);
            //Hide parent if logo doesn't exist
            ((View)focusedBinding.itemBroadcaster.itemBroadcaster.getParent()).setVisibility(focusedBinding.itemBroadcaster.itemBroadcaster.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            //Set actions click listeners
            addActions(event, focusedBinding.itemActions, true);

            //Restricted content
            addRestrictedContent(event, focusedBinding.generalRestrictedContent.restrictedContent);

            //Change binding stuff =======================================================================================================

            //Initialise
            viewContainer.removeAllViews();
            // Same swap as the ongoing layout: build detached, then clear the container and
            // attach.
            viewContainer.addView(focusedBinding.getRoot());
        }
    }

    // ==================================================================================================================================

    /**
     * Will be called if the event is not focused
     */
    private void addUpcomingData(Event event, CoordinatorLayout viewContainer) {
        // Builds the compact layout for non-focused events. Only the organization is set on the
        // binding, not the event. The championship row's parent is shown only when gameInfo exists
        // and championshipId is non-empty. That check is made here, independently of whatever
        // addChampionshipLogo does.
        if (event != null) {

            //Init normal binding
            CalendarGameUpcomingBinding binding = DataBindingUtil.inflate(
                    getInflater(),
                    R.layout.calendar_game_upcoming,
                    viewContainer,
                    false);

            //Change binding stuff ===================================================================================================

            //Set organization
            binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

            //Add teams (logo + name)
            addGameTeam1Logo(event, binding.itemTeam1Logo);
            // Team logos and names are the only game details shown. There is no score, weekday or
            // year.
            addGameTeam1Name(event, binding.itemTeam1Name);

            addGameTeam2Logo(event, binding.itemTeam2Logo);
            addGameTeam2Name(event, binding.itemTeam2Name);

            //Add the date
            binding.itemDate.setText(AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM"));

            //Add the hour(if possible)
            binding.itemHour.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "HH:mm"));

            //Add Cancelled tag
            binding.itemCancelOrPostponed.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);
            // The tag is hidden unless the event is cancelled or postponed. When it is shown,
            // cancelled wins.
            binding.itemCancelOrPostponed.setText(event.getIsCancelled() ?
                    getBaseScreen().getString(R.string.event_status_canceled) :
                    getBaseScreen().getString(R.string.event_status_postponed)
            );

            //Add live notifications bell
            binding.itemNotifications.initBellStatus(NotificationsConfig.Types.EVENT, ColorUtils.getColor(R.color.neutral_500), ColorUtils.getColor(R.color.neutral_500));

            //Add championship logo
            addChampionshipLogo(event, binding.itemBottom.itemChampionshipLogo);
            // Hide parent if logo doesn't exist
            ((View)binding.itemBottom.itemChampionshipLogo.getParent()).setVisibility((event.getGameInfo() != null && !TextUtils.isEmpty(event.getGameInfo().getChampionshipId())) ? View.VISIBLE : View.GONE);

            //Add championship name
            addChampionshipName(event, binding.itemBottom.itemChampionshipName);

            //Set description to layout
            addDescription(event, binding.itemBottom.itemDescription);

            //Change bottom view background color
            binding.itemBottom.itemParent.setBackgroundColor(AppUtils.adjustAlpha(GlobalBRBinding.getPrimaryColor(), 230));

            //Set actions click listeners
            addActions(event, binding.itemBottom.itemActions, false);

            //Restricted content
            addRestrictedContent(event, binding.generalRestrictedContent.restrictedContent);

            //Change binding stuff =======================================================================================================

            //Initialise
            viewContainer.removeAllViews();
            // Replaces any previous layout only once this one is fully built.
            viewContainer.addView(binding.getRoot());
        }
    }

    // ==================================================================================================================================
}
