/*
 * Binds a vertical list with at most three participants taken from the given list. It also sets
 * the see-all action, which opens the full participants fragment for the event with
 * RSVP_PARTICIPANTS analytics params.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.rsvp;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.EventOverviewRsvpParticipantsBinding;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.gui.fragments.event.overview.blocks.rsvp.adapter.EventOverviewRsvpParticipantsAdapter;
import com.pelnotro.label.gui.fragments.rsvp.RsvpParticipantsFragment;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

import java.util.List;

/** Overview block: the first three participants; "see all" opens the searchable list. */
public class EventOverviewRsvpParticipants extends EventOverviewBase<EventOverviewRsvpParticipantsBinding, EventOverviewAdapter> {

    public EventOverviewRsvpParticipants(EventOverviewRsvpParticipantsBinding binding, EventOverviewAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(Event event, List<User> participants) {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getItemView().getContext()));
        // Math.min keeps the end within bounds: 2 participants give subList(0, 2), 10 give
        // subList(0, 3), and an empty list gives an empty view. subList is a view backed by the
        // passed list, not a copy.
        getBinding().recyclerView.setAdapter(new EventOverviewRsvpParticipantsAdapter(participants.subList(0, Math.min(3, participants.size())), null));
        // The action captures the event of this bind; a rebind replaces it with a new one.
        getBinding().itemSeeAll.setOnClickListener(v -> GeneralScreen.openScreen(RsvpParticipantsFragment.newInstance(event,
                new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.RSVP_PARTICIPANTS).build())));
    }
}
