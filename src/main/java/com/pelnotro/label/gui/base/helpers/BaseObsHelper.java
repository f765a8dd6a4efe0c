/*
 * Decides whether a RecyclerView list should ask for its next page, based on scroll position, an
 * end-of-data flag and whether the observer's request is still running.
 */
package com.pelnotro.label.gui.base.helpers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.logic.server.observers.BaseObs;

public class BaseObsHelper {
    private static final int THRESHOLD = 3;

    public static BaseObsHelper getInstance() {
        return Loader.INSTANCE;
    }

    private BaseObsHelper() {
    }

    /**
     * True when the list is scrolled near its end, more items may exist and no request is running.
     */
    public boolean isValidForNextPage(RecyclerView recyclerView, boolean noMoreItems, BaseObs<?> obs) {
        if (noMoreItems || recyclerView == null || (obs != null && obs.isRunning())) return false;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return false;
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int total = lm.getItemCount();
        // With 20 items and THRESHOLD 3, this becomes true once position 16 is visible; an empty
        // list never qualifies.
        return total > 0 && lm.findLastVisibleItemPosition() >= total - 1 - THRESHOLD;
    }

    private static class Loader {
        /**
         * The instance is created on the first getInstance call, and class initialisation makes
         * that creation thread-safe.
         */
        static final BaseObsHelper INSTANCE = new BaseObsHelper();
    }
}
