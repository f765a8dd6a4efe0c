/*
 * Static checks on an event's timing and on which actions it allows, all measured against the
 * device clock. start and end turn the event's times into milliseconds, and the time tests build
 * on them. The action checks then combine those tests with the cancellation, link, photo and
 * location fields. The stats-team lookup compares the second team's organization id with the
 * current organization.
 */
package com.pelnotro.label.logic.base;

import android.text.TextUtils;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Team;
import com.pelnotro.label.global.GlobalOrganization;

/**
 * Rules on the time and state of an event. Times may come in seconds or milliseconds; an event
 * without an end ends when it starts.
 */
public class EventCenter {

    /**
     * One hour in milliseconds; as a long, it keeps hours * HOUR in long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private EventCenter() {
    }

    /**
     * Values below 100,000,000,000 are taken as seconds and multiplied by 1000, so 1,700,000,000
     * becomes 1,700,000,000,000, while a millisecond value is kept. A null becomes 0, so an event
     * without a start counts as already begun.
     */
    private static long toMillis(Long time) {
        if (time == null) return 0;
        return time < 100000000000L ? time * 1000 : time;
    }

    private static long start(Event event) {
        return toMillis(event.getStartsAt());
    }

    /**
     * A missing end falls back to the start, giving a zero-length event: it is never ongoing and
     * is ended from its start onward.
     */
    private static long end(Event event) {
        return event.getEndsAt() != null ? toMillis(event.getEndsAt()) : start(event);
    }

    public static boolean eventIsUpcoming(Event event) {
        return event != null && System.currentTimeMillis() < start(event);
    }

    /**
     * With hours set to 3, a start 2 hours away gives true (2h <= 3h), and a start 4 hours away
     * gives false.
     */
    public static boolean eventIsUpcomingLessHours(Event event, int hours) {
        return eventIsUpcoming(event) && start(event) - System.currentTimeMillis() <= hours * HOUR;
    }

    public static boolean eventIsOngoing(Event event) {
        long now = System.currentTimeMillis();
        // Only this time test excludes cancelled events; eventIsUpcoming and eventIsEnded ignore
        // cancellation.
        return event != null && !event.getIsCancelled() && now >= start(event) && now < end(event);
    }

    /**
     * At exactly the end instant the event counts as ended, not ongoing.
     */
    public static boolean eventIsEnded(Event event) {
        return event != null && System.currentTimeMillis() >= end(event);
    }

    public static boolean eventIsEndedFewHoursAgoo(Event event, int hours) {
        // With hours set to 2, an end 90 minutes ago gives true, and an end 3 hours ago gives
        // false.
        return eventIsEnded(event) && System.currentTimeMillis() - end(event) <= hours * HOUR;
    }

    public static Team getTeam1(Event event) {
        return event != null && event.getGameInfo() != null ? event.getGameInfo().getTeam1() : null;
    }

    /**
     * The team of the organization, else the first team.
     */
    public static Team getTeamForStats(Event event) {
        if (event == null || event.getGameInfo() == null) return null;
        Team team2 = event.getGameInfo().getTeam2();
        // team2 is chosen only when its organization id equals the current one; otherwise,
        // including when team2 is null, team1 is returned, which may itself be null.
        if (team2 != null && TextUtils.equals(team2.getOrgId(), GlobalOrganization.getInstance().getOrganizationId()))
            return team2;
        return getTeam1(event);
    }

    public static boolean isStatsAvailable(Event event) {
        Team team = getTeamForStats(event);
        // event.getGame() is called without a null check on event, so callers must pass a non-null
        // event.
        return event.getGame() && team != null && team.getDataConfig() != null;
    }

    public static boolean isTicketsActionAvailable(Event event) {
        // An upcoming or ongoing event qualifies if it is not cancelled and has a non-empty ticket
        // URL.
        return event != null && !event.getIsCancelled() && !eventIsEnded(event)
                && event.getLinks() != null && !TextUtils.isEmpty(event.getLinks().getTicketUrl());
    }

    /**
     * Photos are taken during the event.
     */
    public static boolean isPictureActionAvailable(Event event) {
        return event != null && event.getPhotosEnabled() && eventIsOngoing(event);
    }

    /**
     * Check-in is open from three hours before the start to the end, at an event with a place.
     */
    public static boolean isLocationActionAvailable(Event event) {
        // The window is either ongoing or a start at most three hours ahead; a location string or
        // a detailed location satisfies the place rule.
        return event != null && !event.getIsCancelled() && !eventIsEnded(event)
                && (eventIsOngoing(event) || eventIsUpcomingLessHours(event, 3))
                && (!TextUtils.isEmpty(event.getLocation()) || event.getLocationDetailed() != null);
    }
}
