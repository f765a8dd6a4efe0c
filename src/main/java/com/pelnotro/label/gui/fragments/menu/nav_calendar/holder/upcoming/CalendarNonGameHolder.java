/*
 * Renders one calendar entry for an event that is not a game, choosing one of three layouts and
 * redrawing it whenever the event changes. bind registers a realtime listener for the event and
 * stores the returned object as the item view's tag, and every callback of that listener leads
 * into addData. addData picks the ongoing or focused layout when the event's id is a key of the
 * focused map, splitting on EventCenter.eventIsOngoing, and the upcoming layout otherwise. Each
 * layout method inflates a fresh binding, fills it from the event, and swaps it in as the
 * container's only child.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.upcoming;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.CalendarEventContainerBinding;
import com.pelnotro.label.databinding.CalendarNonGameFocusedBinding;
import com.pelnotro.label.databinding.CalendarNonGameOngoingBinding;
import com.pelnotro.label.databinding.CalendarNonGameUpcomingBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.adapter.CalendarAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.base.CalendarBaseHolder;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.language.AppTranslate;

import java.util.LinkedHashMap;

/**
 * All layout content is drawn into the calendarContainer view of the container binding, not into
 * the item view itself; the item view only carries the listener tag and the click handler.
 */
public class CalendarNonGameHolder extends CalendarBaseHolder<CalendarEventContainerBinding, CalendarAdapter> {

    /**
     * Passes the binding and adapter straight to the base class and keeps no state of its own, so
     * everything shown comes from the arguments of bind.
     */
    public CalendarNonGameHolder(CalendarEventContainerBinding binding, CalendarAdapter parentAdapter) { super(binding, parentAdapter); }

    // ==================================================================================================================================

    /**
     * Bind data to the view
     */
    public void bind(Event event, LinkedHashMap<String, Event> focusedEventsMap, OnItemClickListener<Event> clickListener) {

        //Set the event in Firebase so that it notifies if it gets updated
        getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(
                event,
                new FSCallback<Event>() {

                    // bind draws nothing itself, so the first layout appears only once the
                    // listener calls this start callback.
                    @Override public void onStart() { addData(event, focusedEventsMap); }

                    // A null update keeps showing the event originally passed to bind rather than
                    // clearing the item.
                    @Override public void onChanged(Event eventChanged) { addData(eventChanged == null ? event : eventChanged, focusedEventsMap); }

                    // On a listener failure the item is still drawn from the bound event, so the
                    // entry shows the data it was given instead of staying empty.
                    @Override public void onFailure(Throwable e) { addData(event, focusedEventsMap); }
                }
        ));

        //Init clickListener
        getItemView().setOnClickListener(view -> {
            // The click listener is optional; when it is null, taps on the item do nothing.
            if (clickListener != null) {
                // Reports the event passed to bind, even after onChanged has redrawn the item from
                // a newer copy of it.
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
            // Membership in the focused map is decided by id alone; the map's values are never
            // read here.
            if (EventCenter.eventIsOngoing(event)) { //Event is currently ongoing
                // A focused event that is happening now gets the layout with the live tag.
                addOngoingData(event, getBinding().calendarContainer);

            } else { //Event is focused on
                // Focused but not ongoing: the layout with hour, weekday and full date.
                addFocusedData(event, getBinding().calendarContainer);
            }

        } else { //Normal event display
            // Any event whose id is not a key of the map takes this branch, which covers every
            // event when the map is empty.
            addUpcomingData(event, getBinding().calendarContainer);
        }
    }

    // ==================================================================================================================================

    /**
     * Will be called if the event is focused and happening currently
     */
    private void addOngoingData(Event event, CoordinatorLayout viewContainer) {
        // A null event leaves the container untouched, so whatever layout was shown before stays
        // visible.
        if (event != null) {

            //Init ongoing binding
            CalendarNonGameOngoingBinding ongoingBinding = DataBindingUtil.inflate(
                    getInflater(),
                    R.layout.calendar_non_game_ongoing,
                    viewContainer,
                    false);

            //Change binding stuff ===================================================================================================

            //Set organization
            ongoingBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

            //Set event
            ongoingBinding.setEvent(event);

            //Add Live tag if not cancelled or postponed
            ongoingBinding.itemLive.setText(getBaseScreen().getString(R.string.event_status_live));
            // The live tag and the cancel tag use opposite visibilities from the same two flags,
            // so exactly one of them shows for any event.
            ongoingBinding.itemLive.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);

            //Add Cancelled tag
            ongoingBinding.itemCancelOrPostponed.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);
            // The text is only seen when the event is cancelled or postponed; if both flags are
            // set, the cancelled string wins over the postponed one.
            ongoingBinding.itemCancelOrPostponed.setText(event.getIsCancelled() ?
                    getBaseScreen().getString(R.string.event_status_canceled) :
                    getBaseScreen().getString(R.string.event_status_postponed)
            );

            //Set event image + gradient
            addEventImage(event, ongoingBinding.itemImage, true);
            // The ongoing and focused layouts pass true to both the image and the gradient call,
            // while the upcoming layout passes false to both.
            addEventImageGradient(ongoingBinding.itemImageGradient, true);

            //Set event title
            ongoingBinding.itemTitle.setText(
                    AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(event.getTitleTranslations(), event.getTitle()))
            );

            //Set partner logo
            addPartnerLogo(event, ongoingBinding.itemPartner);

            //Set description to layout
            addDescription(event, ongoingBinding.itemDescription);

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
            // Removing the old child first keeps a single layout in the container, so each
            // realtime update replaces the view instead of stacking a new one under it.
            viewContainer.addView(ongoingBinding.getRoot());
        }
    }

    // ==================================================================================================================================

    /**
     * Will be called if the event is focused but not ongoing
     */
    private void addFocusedData(Event event, CoordinatorLayout viewContainer) {
        // Same null guard as the ongoing layout: with a null event nothing is replaced.
        if (event != null) {

            //Init focused binding
            CalendarNonGameFocusedBinding focusedBinding = DataBindingUtil.inflate(
                    getInflater(),
                    R.layout.calendar_non_game_focused,
                    viewContainer,
                    false);

            //Change binding stuff ===================================================================================================

            //Set organization
            focusedBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

            //Set event
            focusedBinding.setEvent(event);

            //Set event image + gradient
            addEventImage(event, focusedBinding.itemImage, true);
            // The gradient flag matches the image flag passed just above.
            addEventImageGradient(focusedBinding.itemImageGradient, true);

            //Add the hour, day and date (hidden if cancelled or postponed)
            focusedBinding.itemHour.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "HH:mm"));
            // A cancelled or postponed event hides its hour, and the day and date below follow the
            // same rule, leaving only the status tag to describe the timing.
            focusedBinding.itemHour.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);

            // The weekday uses the pattern EEEE and is formatted through AppDate.TIME, while the
            // date below goes through AppDate.DATE.
            focusedBinding.itemDay.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "EEEE"));
            // Hidden under the same cancelled-or-postponed condition as the hour.
            focusedBinding.itemDay.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);

            // The focused layout includes the year, unlike the upcoming layout, which formats only
            // day and month with "dd MMM".
            focusedBinding.itemDate.setText(AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM yyyy"));
            // Hidden under the same condition as the hour and day, so all three time fields show
            // or hide together.
            focusedBinding.itemDate.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);

            //Add Cancelled tag
            focusedBinding.itemCancelOrPostponed.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);
            // Same precedence as in the ongoing layout: cancelled text takes priority over
            // postponed.
            focusedBinding.itemCancelOrPostponed.setText(event.getIsCancelled() ?
                    getBaseScreen().getString(R.string.event_status_canceled) :
                    getBaseScreen().getString(R.string.event_status_postponed)
            );

            //Set event title
            focusedBinding.itemTitle.setText(
                    AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(event.getTitleTranslations(), event.getTitle()))
            );

            //Set partner logo
            addPartnerLogo(event, focusedBinding.itemPartner);

            //Set description to layout
            addDescription(event, focusedBinding.itemDescription);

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
            // Same replace step as the ongoing layout, so the focused view becomes the container's
            // only child.
            viewContainer.addView(focusedBinding.getRoot());
        }
    }

    // ==================================================================================================================================

    /**
     * Will be called if the event is not focused
     */
    private void addUpcomingData(Event event, CoordinatorLayout viewContainer) {
        // Null guard as in the other two layouts; a null event keeps the previous view.
        if (event != null) {

            //Init normal binding
            CalendarNonGameUpcomingBinding binding = DataBindingUtil.inflate(
                    getInflater(),
                    R.layout.calendar_non_game_upcoming,
                    viewContainer,
                    false);

            //Change binding stuff ===================================================================================================

            //Set organization
            binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

            //Set event image + gradient
            addEventImage(event, binding.itemImage, false);
            // False for both image and gradient, matching the upcoming layout's image call above.
            addEventImageGradient(binding.itemImageGradient, false);

            //Add event title
            binding.itemTitle.setText(
                    AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(event.getTitleTranslations(), event.getTitle()))
            );

            //Add Cancelled tag
            binding.itemStatus.setText(event.getIsCancelled() ? AppApplication.getContext().getString(R.string.event_status_canceled) :
                    event.getIsPostponed() ? AppApplication.getContext().getString(R.string.event_status_postponed) :
                            ""
            );
            // Visibility uses the same two flags as the text, so the empty-string branch is never
            // displayed: a visible status always carries the cancelled or postponed string. This
            // layout reads the strings through the application context rather than the base
            // screen.
            binding.itemStatus.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);

            //Add the date
            binding.itemDate.setText(AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM"));

            //Add the hour(if possible)
            binding.itemHour.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "HH:mm"));

            //Add championship logo
            addChampionshipLogo(event, binding.itemBottom.itemChampionshipLogo);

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
            // Replaces the previous layout so only the upcoming view remains in the container
            // after each redraw.
            viewContainer.addView(binding.getRoot());
        }
    }

    // ==================================================================================================================================
}
