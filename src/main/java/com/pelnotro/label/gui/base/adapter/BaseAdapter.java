/*
 * Base RecyclerView adapter that holds a list of items plus optional screen, fragment and
 * RecyclerView references, which subclasses read through protected getters. Item count and ids
 * come from the current list, which onUpdate or setItems replace. When a row of one of the three
 * sponsor holder types attaches to the window, the adapter sends an ad view event to the analytics
 * tracker. When any row is recycled, a Firestore listener kept in its view tag is removed.
 */
package com.pelnotro.label.gui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.fragments.common.holder.GeneralSponsorHolder;
import com.pelnotro.label.gui.fragments.event.overview.blocks.sponsor.EventOverviewSponsor;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.sponsor.HomeSponsor;
import com.pelnotro.label.logic.services.analitycs.AwsAnalyticsTracker;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsAction;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsType;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsValue;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.analitycs.types.AwsAnalyticAd;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItems then yields an empty list, so the adapter shows zero rows.
     */
    private List<T> items;
    private BaseScreen<?> baseScreen;
    private BaseFragment<?> baseFragment;
    private RecyclerView recyclerView;

    public BaseAdapter(List<T> items) {
        this.items = items;
        this.setHasStableIds(false);
    }

    public BaseAdapter(RecyclerView recyclerView, List<T> items) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.setHasStableIds(false);
    }

    public BaseAdapter(BaseScreen<?> baseScreen, List<T> items) {
        this.baseScreen = baseScreen;
        this.items = items;
        this.setHasStableIds(false);
    }

    public BaseAdapter(BaseScreen<?> baseScreen, RecyclerView recyclerView, List<T> items) {
        this.baseScreen = baseScreen;
        this.recyclerView = recyclerView;
        this.items = items;
        this.setHasStableIds(false);
    }

    /**
     * The screen is taken from the fragment's activity at construction time, so the fragment
     * should already be attached; a null fragment leaves both references null.
     */
    public BaseAdapter(BaseFragment<?> baseFragment, List<T> items) {
        this.baseScreen = baseFragment != null ? baseFragment.getCompactActivity() : null;
        this.baseFragment = baseFragment;
        this.items = items;
        this.setHasStableIds(false);
    }

    public BaseAdapter(BaseFragment<?> baseFragment, RecyclerView recyclerView, List<T> items) {
        this.baseScreen = baseFragment != null ? baseFragment.getCompactActivity() : null;
        this.baseFragment = baseFragment;
        this.recyclerView = recyclerView;
        this.items = items;
        this.setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Returns the id of the item at the position using its hash code.
     */
    @Override
    public long getItemId(int position) {
        // Uses the item's hash code, so two equal items give the same id; a position outside the
        // list throws from get.
        return getItems().get(position).hashCode();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof GeneralSponsorHolder
                || holder instanceof HomeSponsor
                || holder instanceof EventOverviewSponsor) {
            //send event to AWS about founded AD

            Object sponsorObject;

            // Reads the sponsor payload from whichever of the three holder types this is. The
            // event fires on every attach, so a sponsor row scrolled out and back in is reported
            // again.
            sponsorObject = holder instanceof GeneralSponsorHolder
                    ? ((GeneralSponsorHolder) holder).getObject() : holder instanceof HomeSponsor
                    ? ((HomeSponsor) holder).getItem() : holder instanceof EventOverviewSponsor
                    ? ((EventOverviewSponsor) holder).getItem() : null;

            AwsAnalyticsTracker.getInstance().createEvent(
                    AwsAnalyticAd.AD.getEvent(
                            new AwsAnalyticsParams.Builder()
                                    .withType(AwsAnalyticsType.AD)
                                    .withAction(AwsAnalyticsAction.VIEW)
                                    .withValue(new AwsAnalyticsValue.Builder()
                                            .withValue(sponsorObject)
                                            .build())
                                    .build()));
        }
    }

    /**
     * Replaces the list reference; the list is not copied. When a RecyclerView was given, any
     * scroll is stopped and notifyDataSetChanged is posted to run later on the view's queue rather
     * than inside the current call; without one the refresh happens at once.
     */
    public void onUpdate(List<T> items) {
        this.items = items;
        if (recyclerView != null) {
            recyclerView.stopScroll();
            recyclerView.post(() -> this.notifyDataSetChanged());
        } else {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Same refresh as the list-taking overload, for use when the current list was changed in
     * place.
     */
    public void onUpdate() {
        if (recyclerView != null) {
            recyclerView.stopScroll();
            recyclerView.post(() -> this.notifyDataSetChanged());
        } else {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Row binders can keep a Firestore ListenerRegistration in the item view's tag; removing
        // it here stops that listener before the view is reused for another item.
        if (holder.itemView.getTag() instanceof ListenerRegistration) {
            ((ListenerRegistration) holder.itemView.getTag()).remove();
        }
    }

    protected BaseScreen<?> getBaseScreen() {
        return baseScreen;
    }

    protected BaseFragment<?> getBaseFragment() {
        return baseFragment;
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getItems() {
        // A null list yields a new empty list on each call, so adding to the result changes
        // nothing the adapter keeps.
        return items == null ? new ArrayList<>() : items;
    }

    protected void setItems(List<T> items) {
        this.items = items;
    }
}
