/*
 * Renders one calendar row for a tennis event and redraws it whenever a realtime update arrives.
 * bind gets a realtime listener from the shared FSEventListener, and every one of its callbacks
 * goes through addData. addData picks the ongoing, focused or upcoming card from two checks:
 * whether the event id is a key in the focused map, and whether EventCenter reports the event as
 * ongoing. Each card builder inflates a fresh layout, fills it through helpers inherited from
 * CalendarBaseHolder, and then swaps it into the one container of the row binding.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.upcoming;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NotificationsConfig;
import com.pelnotro.label.databinding.CalendarEventContainerBinding;
import com.pelnotro.label.databinding.CalendarGameTennisFocusedBinding;
import com.pelnotro.label.databinding.CalendarGameTennisOngoingBinding;
import com.pelnotro.label.databinding.CalendarGameTennisUpcomingBinding;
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

/**
 * The row binding must expose calendarContainer, the CoordinatorLayout that holds whichever card
 * addData builds.
 */
public class CalendarTennisHolder extends CalendarBaseHolder<CalendarEventContainerBinding, CalendarAdapter> {
    /**
     * Hands the row binding and its adapter to CalendarBaseHolder, whose getters (getBinding,
     * getInflater, getBaseScreen, getItemView) the card builders depend on; nothing else is set up
     * here.
     */
    public CalendarTennisHolder(@NonNull CalendarEventContainerBinding binding, @NonNull CalendarAdapter adapter) {
        super(binding, adapter);

    }

    /**
     * Subscribes the row to updates for event and installs the click handler. focused decides
     * which ids get the larger cards, and listener may be null, in which case clicks do nothing.
     * Each callback rebuilds the whole card, so one bind can redraw the row many times.
     */
    public void bind(Event event, LinkedHashMap<String, Event> focused, OnItemClickListener<Event> listener) {
        // Every callback path draws something: onStart and onFailure render the event as passed
        // in, so a failed subscription still shows the data given to bind.
        Object realtimeListener = FSEventListener.getInstance().getRealtimeListener(event, new FSCallback<Event>() {
            @Override
            public void onStart() {
                addData(event, focused);
            }

            @Override
            public void onChanged(@Nullable Event value) {
                // A null update falls back to the bound event instead of clearing the row. A
                // non-null value may switch layouts, for example from focused to ongoing once
                // EventCenter reports it live.
                addData(value == null ? event : value, focused);
            }

            @Override
            public void onFailure(@Nullable Throwable e) {
                addData(event, focused);
            }
        });
        // Keeps the listener handle on the item view's tag so code holding the view can reach it;
        // a later bind on the same view overwrites it.
        getItemView().setTag(realtimeListener);
        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the event given to bind, not a newer value delivered through
                    // onChanged.
                    listener.onItemClick(event);
                }
            }
        });
    }


    /*
     * =============================================================================================
     * PRIVATE
     * =============================================================================================
     */


    private void addData(Event event, LinkedHashMap<String, Event> focused) {

        // Only key presence in focused matters; its values are not read. Example: an id that is a
        // key in focused, for an event EventCenter does not call ongoing, goes to addFocusedData.
        // Any id missing from focused gets the upcoming card, even if the event is live.
        if (focused.containsKey(event.getId())) {
            if (EventCenter.eventIsOngoing(event)) {
                addOngoingData(event, getBinding().calendarContainer);
            } else {
                addFocusedData(event, getBinding().calendarContainer);
            }
        } else {
            addUpcomingData(event, getBinding().calendarContainer);
        }
    }

    /**
     * Live card with both scores and the set breakdown; a null event leaves the container
     * unchanged.
     */
    private void addOngoingData(Event event, CoordinatorLayout calendarContainer) {
        if (event != null) {
            // attachToRoot is false so the old card stays until the new one is fully built; it is
            // added by hand at the end.
            CalendarGameTennisOngoingBinding mBinding = DataBindingUtil.inflate(getInflater(), R.layout.calendar_game_tennis_ongoing, calendarContainer, false);

            // STATIC
            mBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
            mBinding.setEvent(event);
            mBinding.itemLive.setText(getBaseScreen().getString(R.string.event_status_live));
            // The cancel and postpone flags override the live badge. With isCancelled false and
            // isPostponed true, itemLive becomes GONE and itemCancelOrPostponed shows the
            // postponed string.
            mBinding.itemLive.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);
            mBinding.itemCancelOrPostponed.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);
            // When both flags are true, the cancelled text wins because this check tests
            // isCancelled first.
            mBinding.itemCancelOrPostponed.setText(event.getIsCancelled() ? getBaseScreen().getString(R.string.event_status_canceled) : getBaseScreen().getString(R.string.event_status_postponed));

            // DYNAMIC
            addPartnerLogo(event, mBinding.itemPartner);
            addDescription(event, mBinding.itemDescription);
            addGameTeam1Logo(event, mBinding.itemTeam1Logo);
            addGameTeam1Name(event, mBinding.itemTeam1Name);
            addGameTeam1Score(event, mBinding.itemTeam1Score);
            addGameTeam2Logo(event, mBinding.itemTeam2Logo);
            addGameTeam2Name(event, mBinding.itemTeam2Name);
            addGameTeam2Score(event, mBinding.itemTeam2Score);
            addChampionshipTransparentLogo(event, mBinding.itemChampionshipLogo);
            addGameSets(event, mBinding.itemSets, false);
            // The broadcaster's parent copies the visibility that addBroadcaster leaves on the
            // view, so that copy must run after this call. An INVISIBLE view still collapses the
            // parent to GONE.
            addBroadcaster(event, mBinding.itemBroadcaster.itemBroadcaster);
            ((View) mBinding.itemBroadcaster.itemBroadcaster.getParent()).setVisibility(mBinding.itemBroadcaster.itemBroadcaster.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            // BUTTONS
            addActions(event, mBinding.itemActions, true);
            addRestrictedContent(event, mBinding.generalRestrictedContent.restrictedContent);

            // ADD
            calendarContainer.removeAllViews();
            // Clearing first keeps exactly one card in the container, so repeated callbacks
            // replace the card instead of stacking copies.
            calendarContainer.addView(mBinding.getRoot());
        }
    }

    /**
     * Card for a focused event that is not live: it shows the start hour, weekday and full date in
     * place of scores.
     */
    private void addFocusedData(Event event, CoordinatorLayout calendarContainer) {
        if (event != null) {
            CalendarGameTennisFocusedBinding mBinding = DataBindingUtil.inflate(getInflater(), R.layout.calendar_game_tennis_focused, calendarContainer, false);

            // STATIC
            mBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
            mBinding.setEvent(event);
            // All three start fields format getStartsAt as milliseconds: HH:mm, then EEEE (weekday
            // name), then dd MMM yyyy. They use GONE when cancelled or postponed, so the status
            // text takes their place.
            mBinding.itemHour.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "HH:mm"));
            mBinding.itemHour.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);
            mBinding.itemDay.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "EEEE"));
            mBinding.itemDay.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);
            mBinding.itemDate.setText(AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM yyyy"));
            mBinding.itemDate.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.GONE : View.VISIBLE);
            mBinding.itemCancelOrPostponed.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);
            mBinding.itemCancelOrPostponed.setText(event.getIsCancelled() ? getBaseScreen().getString(R.string.event_status_canceled) : getBaseScreen().getString(R.string.event_status_postponed));

            // DYNAMIC
            addPartnerLogo(event, mBinding.itemPartner);
            addDescription(event, mBinding.itemDescription);
            addGameTeam1Logo(event, mBinding.itemTeam1Logo);
            addGameTeam1Name(event, mBinding.itemTeam1Name);
            addGameTeam2Logo(event, mBinding.itemTeam2Logo);
            addGameTeam2Name(event, mBinding.itemTeam2Name);
            addChampionshipTransparentLogo(event, mBinding.itemChampionshipLogo);
            // The bell is set up for EVENT notifications with -1 for both color arguments, whereas
            // the upcoming card passes neutral_500 for both.
            mBinding.itemNotifications.initBellStatus(NotificationsConfig.Types.EVENT, -1, -1);
            // The same ordering rule as the live card applies: the parent's visibility is read
            // from the view after addBroadcaster has set it.
            addBroadcaster(event, mBinding.itemBroadcaster.itemBroadcaster);
            ((View) mBinding.itemBroadcaster.itemBroadcaster.getParent()).setVisibility(mBinding.itemBroadcaster.itemBroadcaster.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            // BUTTONS
            addActions(event, mBinding.itemActions, true);
            addRestrictedContent(event, mBinding.generalRestrictedContent.restrictedContent);

            // ADD
            calendarContainer.removeAllViews();
            calendarContainer.addView(mBinding.getRoot());
        }
    }

    /**
     * Compact card for any id not in focused. The event is never set on this binding, so each
     * field is filled by helpers or by direct setters.
     */
    private void addUpcomingData(Event event, CoordinatorLayout calendarContainer) {
        if (event != null) {
            CalendarGameTennisUpcomingBinding mBinding = DataBindingUtil.inflate(getInflater(), R.layout.calendar_game_tennis_upcoming, calendarContainer, false);

            // STATIC
            mBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

            // DYNAMIC
            addGameTeam1Logo(event, mBinding.itemTeam1Logo);
            addGameTeam1Name(event, mBinding.itemTeam1Name);
            addGameTeam2Logo(event, mBinding.itemTeam2Logo);
            addGameTeam2Name(event, mBinding.itemTeam2Name);
            // The date leaves out the year here. Cancelled or postponed events hide date and hour
            // with INVISIBLE rather than GONE, so both keep their space and the row does not
            // shift.
            mBinding.itemDate.setText(AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM"));
            mBinding.itemDate.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.INVISIBLE : View.VISIBLE);
            mBinding.itemHour.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "HH:mm"));
            mBinding.itemHour.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.INVISIBLE : View.VISIBLE);
            mBinding.itemCancelOrPostponed.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);
            mBinding.itemCancelOrPostponed.setText(event.getIsCancelled() ? getBaseScreen().getString(R.string.event_status_canceled) : getBaseScreen().getString(R.string.event_status_postponed));
            mBinding.itemNotifications.initBellStatus(NotificationsConfig.Types.EVENT, ColorUtils.getColor(R.color.neutral_500), ColorUtils.getColor(R.color.neutral_500));
            // The championship logo container shows only when game info exists and championshipId
            // is non-empty. TextUtils.isEmpty treats both null and "" as empty, so either one
            // hides it.
            addChampionshipLogo(event, mBinding.itemBottom.itemChampionshipLogo);
            ((View) mBinding.itemBottom.itemChampionshipLogo.getParent()).setVisibility(event.getGameInfo() != null && !TextUtils.isEmpty(event.getGameInfo().getChampionshipId()) ? View.VISIBLE : View.GONE);
            addChampionshipName(event, mBinding.itemBottom.itemChampionshipName);
            addDescription(event, mBinding.itemBottom.itemDescription);
            // The bottom panel uses the shared primary color, run through AppUtils.adjustAlpha
            // with 230.0F.
            mBinding.itemBottom.itemParent.setBackgroundColor(AppUtils.adjustAlpha(GlobalBRBinding.getPrimaryColor(), 230.0F));

            // BUTTONS
            addActions(event, mBinding.itemBottom.itemActions, false);
            addRestrictedContent(event, mBinding.generalRestrictedContent.restrictedContent);

            // ADD
            calendarContainer.removeAllViews();
            // The swap happens only after every field is set, so the container never shows a
            // half-filled card.
            calendarContainer.addView(mBinding.getRoot());
        }
    }
}
