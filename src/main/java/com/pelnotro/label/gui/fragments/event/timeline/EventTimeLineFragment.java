/*
 * Shows a live commentary timeline for one event, using two chained realtime Firestore listeners.
 * The event is restored from the arguments. Once the view is ready, a listener on the event itself
 * starts. Each event change, or a failure, then (re)starts a second listener on the event's
 * commentaries, keyed by event id. Only one commentary registration is kept in
 * timeLineRegistration, so the last one wins. Commentary results create the list adapter on first
 * delivery and update it on later ones.
 */
package com.pelnotro.label.gui.fragments.event.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Commentary;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.databinding.EventTimelineFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.event.timeline.adapter.EventTimeLineAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.GridSpacingItemDecoration;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSTimeLineListener;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;

public class EventTimeLineFragment extends BaseFragment<EventTimelineFragmentBinding> {

    private Event event;
    private List<Commentary> items;

    public static EventTimeLineFragment newInstance(Event event, AwsAnalyticsParams analyticsParams) {
        Bundle b = new Bundle();
        b.putString("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        b.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(analyticsParams));
        EventTimeLineFragment fragment = new EventTimeLineFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public EventTimelineFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return EventTimelineFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // If no event was bundled, event stays null and addEventDataListener then registers
        // nothing.
        if (bundle != null && bundle.containsKey("EXTRA_EVENT")) {
            String eventJson = bundle.getString("EXTRA_EVENT");
            this.event = AppGson.getInstance().getGson().fromJson(eventJson, Event.class);
        }
    }

    @Override
    public void onInitComponents() {
        // Starts items as an empty list. getItems also returns an empty list while the field is
        // null.
        this.items = new ArrayList<>();
    }

    @Override
    public void onFragmentReady(EventTimelineFragmentBinding binding) {
        addEventDataListener(getEvent());
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Before the first commentary result there is no adapter, so there is nothing to redraw.
        // After that, every row is rebound to reflect the organization change.
        if (getBinding().recyclerView.getAdapter() != null)
            getBinding().recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * DATA LOAD
     */
    private void addEventDataListener(Event event) {
        // With no event, neither listener is registered and the list stays empty.
        if (event != null) {
            registerFireStoreListener(FSEventListener.getInstance().getRealtimeListener(event, new FSCallback<Event>() {
                @Override
                public void onChanged(Event result) {
                    // A null result falls back to the bundled event, so the commentary listener
                    // always gets an event id.
                    addTimeLineDataListener(result == null ? event : result);
                }

                @Override
                public void onFailure(Throwable e) {
                    // Even when the event listener fails, commentaries are still loaded for the
                    // bundled event's id.
                    addTimeLineDataListener(event);
                }
            }));
        }
    }

    private ListenerRegistration timeLineRegistration;

    private void addTimeLineDataListener(Event event) {
        // The event here is never null: callers pass either the bundled non-null event or a
        // non-null result. Each event change replaces the previous commentary listener.
        if (timeLineRegistration != null) timeLineRegistration.remove();
        // The new registration is stored before it is passed on, so the next event change can
        // remove it.
        registerFireStoreListener(timeLineRegistration = FSTimeLineListener.getInstance().getRealtimeListener(event.getId(), new FSCallback<List<Commentary>>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onChanged(List<Commentary> result) {
                // Rows are built against the bundled event from getEvent(), not the event
                // delivered by the event listener.
                addPopulateData(getBinding().recyclerView, getEvent(), result);
            }

            @Override
            public void onFailure(Throwable e) {
                onShowError(e);
            }
        }));
    }

    /**
     * CONTENT PROCESS
     */
    private void addPopulateData(RecyclerView recyclerView, Event event, List<Commentary> items) {
        // The first delivery sets up a single-column grid with 16dp top and bottom padding and
        // zero-spacing decoration. Later deliveries reuse that adapter, so these steps never run
        // twice.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setPadding(0, ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16));
            GridLayoutManager grid = new GridLayoutManager(AppApplication.getContext(), 1);
            recyclerView.setLayoutManager(grid);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 0, false));
            recyclerView.setAdapter(new EventTimeLineAdapter(event, items, new OnItemClickListener<Commentary>() {
                @Override
                public void onItemClick(Commentary item) {

                }
            }));
        } else {
            ((EventTimeLineAdapter) recyclerView.getAdapter()).onUpdate(items);
            // After an update the list scrolls back to the first item.
            recyclerView.smoothScrollToPosition(0);
        }
        // Runs the no-data check after every delivery, whether or not the adapter was just
        // created.
        this.onShowNoDataCheck(items);
    }

    /**
     * GETTERS
     */
    private Event getEvent() {
        return event;
    }

    public List<Commentary> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * VIRTUALS
     */
    @Override
    public void onInitActionBar() {
    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }
}
