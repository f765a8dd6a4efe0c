/*
 * A RecyclerView that rebinds every item when an OnOrganizationUpdate event arrives on the app
 * bus. A new inner listener is created and registered each time the view is attached to a window,
 * and it is unregistered on detach, so events reach it only while the view is attached.
 */
package com.pelnotro.label.gui.view.recylerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.logic.models.OnOrganizationUpdate;
import com.pelnotro.label.utils.bus.AppBusListener;
import com.pelnotro.label.utils.bus.AppBusProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppRecyclerView extends RecyclerView {
    /**
     * Replaced on every attach; detach unregisters the instance made by the most recent attach.
     */
    private BusListener busListener;

    public AppRecyclerView(Context context) {
        super(context);
    }

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        busListener = new BusListener();
        AppBusProvider.getInstance().registerBus(busListener);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        AppBusProvider.getInstance().unregisterBus(busListener);
        super.onDetachedFromWindow();
    }

    private class BusListener extends AppBusListener {
        public BusListener() {
            super();
        }

        /**
         * MAIN_ORDERED hands the event to the main thread through a queue, so the adapter is
         * touched only on the UI thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(OnOrganizationUpdate event) {
            if (getAdapter() != null) {
                // A change over the range from 0 to count marks every row for rebinding without
                // any structural change; with an empty adapter, count is 0 and nothing is rebound.
                int count = getAdapter().getItemCount();
                getAdapter().notifyItemRangeChanged(0, count);
            }
        }
    }
}
