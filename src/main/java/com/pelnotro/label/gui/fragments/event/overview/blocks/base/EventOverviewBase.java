package com.pelnotro.label.gui.fragments.event.overview.blocks.base;

import com.pelnotro.label.gui.base.holder.BaseHolder;

/**
 * Holder base of the event overview blocks and of the rows inside them.
 */
public abstract class EventOverviewBase<VB, A> extends BaseHolder<VB, A> {

    public EventOverviewBase(VB binding, A adapter) {
        super(binding, adapter);
    }
}
