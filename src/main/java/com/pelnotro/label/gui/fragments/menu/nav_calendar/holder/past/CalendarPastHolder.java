/*
 * Renders one calendar section of past events: a date header followed by one inflated row per
 * event, stacked in a vertical container. bind clears the container, asks EventType which of four
 * ended-event layouts each event needs, passes the work to the matching add method, and appends a
 * divider after every event. Each add method inflates its layout without attaching it and fills it
 * through helpers from CalendarBaseHolder. Rows with teams then set text colors by comparing the
 * two scores. Each row gets a click that passes the event to the listener and the access-level
 * overlay, and only then is attached. The header and all rows are rebuilt on every bind, so
 * nothing about the events is kept between calls.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.past;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.EventType;
import com.pelnotro.label.databinding.CalendarGameEndedBinding;
import com.pelnotro.label.databinding.CalendarGameTennisEndedBinding;
import com.pelnotro.label.databinding.CalendarGameVolleyEndedBinding;
import com.pelnotro.label.databinding.CalendarNonGameEndedBinding;
import com.pelnotro.label.databinding.CalendarPastContainerBinding;
import com.pelnotro.label.databinding.GeneralHorizontalDividerContentBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.adapter.CalendarPastAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.base.CalendarBaseHolder;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;

import java.util.List;

/**
 * Holder whose binding supplies the header view itemDate and the itemContainer that receives one
 * row per event; the typed adapter is passed through to the base class.
 */
public class CalendarPastHolder extends CalendarBaseHolder<CalendarPastContainerBinding, CalendarPastAdapter> {

    public CalendarPastHolder(CalendarPastContainerBinding binding, CalendarPastAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * Rebuilds the whole section for one date. The list is walked in order, so rows appear in the
     * order the events were given, and an empty list leaves only the header over an empty
     * container. The listener may be null: rows are still built, but tapping them does nothing.
     */
    public void bind(final String date, List<Event> events, final OnItemClickListener<Event> listener) {
        //bind date
        getBinding().itemDate.setText(date);
        // The header background is derived from the current primary color each time, passed with
        // 230 to AppUtils.adjustAlpha, so a changed primary color shows the next time the section
        // is bound.
        getBinding().itemDate.setBackgroundColor(AppUtils.adjustAlpha(GlobalBRBinding.getPrimaryColor(), 230));
        //remove container content before adding items
        getBinding().itemContainer.removeAllViews();

        // The container is emptied just before this loop because bind can run again on the same
        // holder; without removeAllViews the rows of the earlier date would stay and the new ones
        // would be appended below them.
        for (final Event item : events) {
            //add ended event data to layout
            EventType eventType = EventType.getType(item);
            // At most one branch runs per event. A type other than GAME, VOLLEY, TENNIS or
            // NON_GAME adds no row, yet the divider below is still added. Example: events [game,
            // unmatched] give a game row, a divider, then a second divider with nothing between.
            if (eventType == EventType.GAME) {
                addEndedGameData(item, getBinding().itemContainer, listener);
            } else if (eventType == EventType.VOLLEY) {
                addEndedVolleyData(item, getBinding().itemContainer, listener);
            } else if (eventType == EventType.TENNIS) {
                addEndedTennisData(item, getBinding().itemContainer, listener);
            } else if (eventType == EventType.NON_GAME) {
                addEndedNonGameData(item, getBinding().itemContainer, listener);
            }

            //add divider item
            GeneralHorizontalDividerContentBinding dividerBinding = DataBindingUtil.inflate(getInflater(), R.layout.general_horizontal_divider_content, getBinding().itemContainer, false);
            // The divider is inflated with the container only for its layout parameters (attach is
            // false) and is added on the next line; one follows every event, including the last,
            // so the section always ends with a divider.
            dividerBinding.itemDivider.setDividerColor(Color.parseColor("#F1F2F2"));
            getBinding().itemContainer.addView(dividerBinding.getRoot());
        }
    }

    /**
     * Builds the row for an ended game between two teams. A null event produces no row, while bind
     * still adds its divider. The access-level overlay is applied only after every field and the
     * click are set, and the row is attached to the container last.
     */
    private void addEndedGameData(final Event event, LinearLayoutCompat container, final OnItemClickListener<Event> listener) {
        if (event != null) {
            //add layout for ended game event
            CalendarGameEndedBinding bindingEnded = DataBindingUtil.inflate(getInflater(), R.layout.calendar_game_ended, container, false);
            //add data to layout
            bindingEnded.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
            addDescription(event, bindingEnded.itemDescription);
            // The date slot doubles as the status: cancelled wins over postponed when both flags
            // are set, and only an event that is neither shows its start time formatted as day,
            // short month and year.
            bindingEnded.itemDate.setText(event.getIsCancelled() ? AppApplication.getContext().getString(R.string.event_status_canceled) :
                    event.getIsPostponed() ? AppApplication.getContext().getString(R.string.event_status_postponed) : AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM yyyy"));
            addGameTeam1Logo(event, bindingEnded.itemTeams.itemTeam1Logo);
            addGameTeam1Name(event, bindingEnded.itemTeams.itemTeam1Name);
            addGameTeam1Score(event, bindingEnded.itemTeam1Score);
            addGameTeam2Logo(event, bindingEnded.itemTeams.itemTeam2Logo);
            addGameTeam2Name(event, bindingEnded.itemTeams.itemTeam2Name);
            addGameTeam2Score(event, bindingEnded.itemTeam2Score);
            addChampionshipLogo(event, bindingEnded.itemChampionshipLogo);
            //change text color depending on score
            int score1 = getTeam1Score(event);
            int score2 = getTeam2Score(event);
            // The leader is the team with the strictly higher score; its score and name get
            // neutral_700 and the other side neutral_500. Example: 3 to 1 darkens team 1 only,
            // while on a tie such as 2 to 2 neither comparison holds and both sides stay
            // neutral_500.
            bindingEnded.itemTeam1Score.setTextColor(score1 > score2 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));
            bindingEnded.itemTeam2Score.setTextColor(score2 > score1 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));
            bindingEnded.itemTeams.itemTeam1Name.setTextColor(score1 > score2 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));
            bindingEnded.itemTeams.itemTeam2Name.setTextColor(score2 > score1 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));

            //item listener
            bindingEnded.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked when the row is tapped, not when it is built, and
                    // the final event parameter is captured, so each row reports its own event.
                    if (listener != null) {
                        listener.onItemClick(event);
                    }
                }
            });
            //check access level
            addRestrictedContent(event, bindingEnded.generalRestrictedContent.restrictedContent);
            //add layout to container
            container.addView(bindingEnded.getRoot());
        }
    }

    /**
     * Same steps as the plain game row, plus the set breakdown written into itemSets by
     * addGameSets. The three game methods repeat their shared steps line for line, so a change to
     * one of those steps has to be made in each of them.
     */
    private void addEndedVolleyData(final Event event, LinearLayoutCompat container, final OnItemClickListener<Event> listener) {
        if (event != null) {
            //add layout for ended volley game event
            CalendarGameVolleyEndedBinding bindingEnded = DataBindingUtil.inflate(getInflater(), R.layout.calendar_game_volley_ended, container, false);
            //add data to layout
            bindingEnded.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
            addDescription(event, bindingEnded.itemDescription);
            bindingEnded.itemDate.setText(event.getIsCancelled() ? AppApplication.getContext().getString(R.string.event_status_canceled) :
                    event.getIsPostponed() ? AppApplication.getContext().getString(R.string.event_status_postponed) : AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM yyyy"));
            addGameTeam1Logo(event, bindingEnded.itemTeams.itemTeam1Logo);
            addGameTeam1Name(event, bindingEnded.itemTeams.itemTeam1Name);
            addGameTeam1Score(event, bindingEnded.itemTeam1Score);
            addGameTeam2Logo(event, bindingEnded.itemTeams.itemTeam2Logo);
            addGameTeam2Name(event, bindingEnded.itemTeams.itemTeam2Name);
            addGameTeam2Score(event, bindingEnded.itemTeam2Score);
            addChampionshipLogo(event, bindingEnded.itemChampionshipLogo);
            //add sets
            addGameSets(event, bindingEnded.itemSets, true);
            //change color of the team text depending on score
            int score1 = getTeam1Score(event);
            // The colors follow the totals from getTeam1Score and getTeam2Score, not the
            // individual sets shown in the row.
            int score2 = getTeam2Score(event);
            bindingEnded.itemTeam1Score.setTextColor(score1 > score2 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));
            bindingEnded.itemTeam2Score.setTextColor(score2 > score1 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));
            bindingEnded.itemTeams.itemTeam1Name.setTextColor(score1 > score2 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));
            bindingEnded.itemTeams.itemTeam2Name.setTextColor(score2 > score1 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));

            //item listener
            bindingEnded.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(event);
                    }
                }
            });
            //check access level
            addRestrictedContent(event, bindingEnded.generalRestrictedContent.restrictedContent);
            //add layout to container
            container.addView(bindingEnded.getRoot());
        }
    }

    /**
     * Tennis row: the same steps as the volleyball row, including the sets, but inflated from the
     * tennis layout through its own binding class.
     */
    private void addEndedTennisData(final Event event, LinearLayoutCompat container, final OnItemClickListener<Event> listener) {
        if (event != null) {
            //add layout for ended tennis event
            CalendarGameTennisEndedBinding bindingEnded = DataBindingUtil.inflate(getInflater(), R.layout.calendar_game_tennis_ended, container, false);
            //add data to layout
            bindingEnded.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
            addDescription(event, bindingEnded.itemDescription);
            bindingEnded.itemDate.setText(event.getIsCancelled() ? AppApplication.getContext().getString(R.string.event_status_canceled) :
                    event.getIsPostponed() ? AppApplication.getContext().getString(R.string.event_status_postponed) : AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM yyyy"));
            addGameTeam1Logo(event, bindingEnded.itemTeams.itemTeam1Logo);
            addGameTeam1Name(event, bindingEnded.itemTeams.itemTeam1Name);
            addGameTeam1Score(event, bindingEnded.itemTeam1Score);
            addGameTeam2Logo(event, bindingEnded.itemTeams.itemTeam2Logo);
            addGameTeam2Name(event, bindingEnded.itemTeams.itemTeam2Name);
            addGameTeam2Score(event, bindingEnded.itemTeam2Score);
            addChampionshipLogo(event, bindingEnded.itemChampionshipLogo);
            //add sets
            addGameSets(event, bindingEnded.itemSets, true);
            //change color of the team text depending on score
            int score1 = getTeam1Score(event);
            int score2 = getTeam2Score(event);
            bindingEnded.itemTeam1Score.setTextColor(score1 > score2 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));
            bindingEnded.itemTeam2Score.setTextColor(score2 > score1 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));
            bindingEnded.itemTeams.itemTeam1Name.setTextColor(score1 > score2 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));
            bindingEnded.itemTeams.itemTeam2Name.setTextColor(score2 > score1 ? ColorUtils.getColor(R.color.neutral_700) : ColorUtils.getColor(R.color.neutral_500));

            //item listener
            bindingEnded.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(event);
                    }
                }
            });
            //check access level
            addRestrictedContent(event, bindingEnded.generalRestrictedContent.restrictedContent);
            //add layout to container
            container.addView(bindingEnded.getRoot());
        }
    }

    /**
     * Builds the row for an event without teams, so there are no scores and no color comparison.
     * It shows an image with its gradient, the title, an optional status, and the start date and
     * hour.
     */
    private void addEndedNonGameData(final Event event, LinearLayoutCompat container, final OnItemClickListener<Event> listener) {
        if (event != null) {
            //add layout for ended non game event
            CalendarNonGameEndedBinding bindingEnded = DataBindingUtil.inflate(getInflater(), R.layout.calendar_non_game_ended, container, false);
            //add data to layout
            bindingEnded.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
            addEventImage(event, bindingEnded.itemImage, false);
            addEventImageGradient(bindingEnded.itemImageGradient, false);
            addDescription(event, bindingEnded.itemDescription);
            // The title is looked up among the translations, with the plain title given as the
            // fallback argument, and the chosen text is passed through AppEncode.decode before
            // display.
            bindingEnded.itemTitle.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(event.getTitleTranslations(), event.getTitle())));
            // Unlike the game rows, status and date are separate views here; the status uses the
            // same cancelled-over-postponed order and is an empty string otherwise.
            bindingEnded.itemStatus.setText(event.getIsCancelled() ? AppApplication.getContext().getString(R.string.event_status_canceled) :
                    event.getIsPostponed() ? AppApplication.getContext().getString(R.string.event_status_postponed) : "");
            // Visibility follows the same two flags, so the status view takes up no space for an
            // event that is neither cancelled nor postponed.
            bindingEnded.itemStatus.setVisibility(event.getIsCancelled() || event.getIsPostponed() ? View.VISIBLE : View.GONE);//cancelled, postponed

            // The date and hour are set from getStartsAt even for a cancelled or postponed event.
            // The date here leaves out the year, and the hour uses the 24-hour HH:mm pattern.
            bindingEnded.itemDate.setText(AppDate.DATE.fromMilliseconds(event.getStartsAt(), "dd MMM"));
            bindingEnded.itemHour.setText(AppDate.TIME.fromMilliseconds(event.getStartsAt(), "HH:mm"));

            //item listener
            bindingEnded.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(event);
                    }
                }
            });
            //check access level
            addRestrictedContent(event, bindingEnded.generalRestrictedContent.restrictedContent);
            //add layout to container
            container.addView(bindingEnded.getRoot());
        }
    }
}
