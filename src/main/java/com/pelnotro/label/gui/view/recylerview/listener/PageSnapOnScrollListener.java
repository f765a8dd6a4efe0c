/*
 * Uses a SnapHelper to find the snapped item of a RecyclerView. It checks on every scroll step or
 * only when scrolling stops, according to behavior. position remembers the last result, so the
 * listener hears only changes, and only when notify is true.
 */
package com.pelnotro.label.gui.view.recylerview.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Reports the snapped position of a paged list. Behavior 0 notifies while scrolling, 1 when idle.
 */
public class PageSnapOnScrollListener extends RecyclerView.OnScrollListener {
    public static final int NOTIFY_ON_SCROLL = 0;
    public static final int NOTIFY_ON_SCROLL_STATE_IDLE = 1;

    public interface OnChangeListener {
        void onSnapped(int position);
    }

    private final SnapHelper snapHelper;
    private final int behavior;
    private final boolean notify;
    private final OnChangeListener listener;
    /**
     * Starting at NO_POSITION means the first snapped item found is always reported.
     */
    private int position = RecyclerView.NO_POSITION;

    public PageSnapOnScrollListener(SnapHelper snapHelper, int behavior, boolean notify, OnChangeListener listener) {
        this.snapHelper = snapHelper;
        this.behavior = behavior;
        this.notify = notify;
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (behavior == NOTIFY_ON_SCROLL) check(recyclerView);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Scroll-state changes other than reaching idle are ignored in this mode.
        if (behavior == NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) check(recyclerView);
    }

    private void check(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        View view = lm != null ? snapHelper.findSnapView(lm) : null;
        // With no layout manager or no snap view, the result is NO_POSITION, and moving back to it
        // counts as a change.
        int snapped = view != null ? lm.getPosition(view) : RecyclerView.NO_POSITION;
        if (snapped != position) {
            // The position is updated even when notify is false, so tracking continues silently.
            position = snapped;
            if (notify && listener != null) listener.onSnapped(snapped);
        }
    }
}
