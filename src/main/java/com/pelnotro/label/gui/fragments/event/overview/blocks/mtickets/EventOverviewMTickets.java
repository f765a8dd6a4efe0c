/*
 * Sets a click action on itemOpen. When tapped, it opens the tickets screen through GeneralScreen
 * with TICKETS analytics params, but only if GlobalUser.isLogged(true) returns true; otherwise the
 * tap does nothing here.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.mtickets;

import com.pelnotro.label.databinding.EventOverviewMticketsBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.TicketsFragment;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/** Overview block: opens the user's tickets (sign-in needed). */
public class EventOverviewMTickets extends EventOverviewBase<EventOverviewMticketsBinding, EventOverviewAdapter> {

    public EventOverviewMTickets(EventOverviewMticketsBinding binding, EventOverviewAdapter adapter) {
        super(binding, adapter);
    }

    public void bind() {
        // The login check runs at tap time, not at bind, so a user who signs in later needs no
        // rebind for the tap to work.
        getBinding().itemOpen.setOnClickListener(v -> {
            if (GlobalUser.getInstance().isLogged(true))
                GeneralScreen.openScreen(TicketsFragment.newInstance(new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.TICKETS).build()));
        });
    }
}
