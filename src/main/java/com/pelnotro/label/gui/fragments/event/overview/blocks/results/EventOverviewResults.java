/*
 * On each bind, empties the container and adds one clickable TextView per result event. The text
 * is the start date formatted with the dd MMM pattern, two spaces, then the score line or the
 * title from getScore. A tap on a line opens the event centre for that result with EVENT_CENTER
 * analytics params.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.results;

import android.widget.TextView;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Team;
import com.pelnotro.label.databinding.EventOverviewResultsBinding;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.date.AppDate;

import java.util.List;

/** Overview block: the last results, one line each ("date  Team 2 - 1 Team"); a tap opens that event. */
public class EventOverviewResults extends EventOverviewBase<EventOverviewResultsBinding, EventOverviewAdapter> {

    public EventOverviewResults(EventOverviewResultsBinding binding, EventOverviewAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(List<Event> results) {
        getBinding().itemContainer.removeAllViews();
        for (Event result : results) {
            TextView line = new TextView(getItemView().getContext());
            // setPadding takes raw pixels, so these 8s are pixels, not dp.
            line.setPadding(0, 8, 0, 8);
            line.setText(AppDate.DATE.fromMilliseconds(result.getStartsAt(), "dd MMM") + "  " + getScore(result));
            line.setOnClickListener(v -> EventCenterScreen.openScreen(result, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.EVENT_CENTER).build()));
            getBinding().itemContainer.addView(line);
        }
    }

    private static String getScore(Event event) {
        // Falls back to the event title when game info or either team is missing.
        if (event.getGameInfo() == null || event.getGameInfo().getTeam1() == null || event.getGameInfo().getTeam2() == null) return event.getTitle();
        Team team1 = event.getGameInfo().getTeam1();
        Team team2 = event.getGameInfo().getTeam2();
        // A null score shows as 0. Example: team A with score 2 and team B with a null score give
        // "A 2 - 0 B".
        return team1.getName() + " " + (team1.getScore() == null ? 0 : team1.getScore()) + " - " + (team2.getScore() == null ? 0 : team2.getScore()) + " " + team2.getName();
    }
}
