/*
 * Shows whether the current user attends an event and lets a logged-in user switch that answer.
 * Each server reply runs bind again, so the status line, the button label and the click handler
 * follow the latest status the server returned.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.rsvp;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.RsvpStatus;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.EventOverviewRsvpParticipateBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.RsvpObserver;

/** Overview block: whether the user attends the event, and the button that changes it. */
public class EventOverviewRsvpParticipate extends EventOverviewBase<EventOverviewRsvpParticipateBinding, EventOverviewAdapter> {

    public EventOverviewRsvpParticipate(EventOverviewRsvpParticipateBinding binding, EventOverviewAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * A null status and a null participating flag both count as not attending: the status line is
     * empty and the button offers to participate.
     */
    public void bind(Event event, RsvpStatus status) {
        boolean participating = status != null && Boolean.TRUE.equals(status.getParticipating());
        getBinding().itemStatus.setText(participating ? getBaseScreen().getString(R.string.rsvp_participating) : "");
        getBinding().itemParticipate.setText(participating ? R.string.button_cancel : R.string.rsvp_participate);
        getBinding().itemParticipate.setOnClickListener(v -> {
            // With no logged-in user the tap stops here and no request goes out.
            if (!GlobalUser.getInstance().isLogged(true)) return;
            // The request sends the opposite of the state captured when bind ran. A tap while
            // attending asks to cancel, and a tap while not attending asks to join.
            new RsvpObserver(event.getId(), !participating, new BaseObs.BaseObsCallback<RsvpStatus>() {
                @Override
                public void onSuccess(RsvpStatus result) {
                    // Binding again with the returned status also installs a new click listener,
                    // so the next tap starts from the new state and not the old one.
                    bind(event, result);
                }

                @Override
                public void onFailure(Throwable error) {
                    // On failure nothing is rebound, so the views keep the state they showed
                    // before the tap.
                    getBaseScreen().onShowError(error);
                }
            }).start();
        });
    }
}
