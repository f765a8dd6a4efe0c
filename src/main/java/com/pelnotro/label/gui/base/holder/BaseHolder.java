/*
 * ViewHolder base that keeps its binding, its adapter and an inflater built from the item view's
 * context. It also offers helpers to find the hosting BaseScreen and to toggle a
 * restricted-content overlay. The binding type is unconstrained, but it must be a ViewBinding at
 * runtime, because its root becomes the item view.
 */
package com.pelnotro.label.gui.base.holder;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.gui.base.screen.BaseScreen;

/**
 * Holder with a typed binding and its adapter. The binding must be a ViewBinding.
 */
public abstract class BaseHolder<VB, A> extends RecyclerView.ViewHolder {
    private final VB binding;
    private final A adapter;
    private final LayoutInflater inflater;

    public BaseHolder(VB binding, A adapter) {
        // A binding that is not a ViewBinding fails here with a ClassCastException.
        super(((ViewBinding) binding).getRoot());
        this.binding = binding;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(itemView.getContext());
    }

    public VB getBinding() {
        return binding;
    }

    public A getAdapter() {
        return adapter;
    }

    protected View getItemView() {
        return itemView;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    public BaseScreen<?> getBaseScreen() {
        Context context = itemView.getContext();
        // Unwraps ContextWrapper layers, such as theme wrappers, until a BaseScreen is found; if
        // none is in the chain, AppApplication's current activity is returned instead.
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseScreen) return (BaseScreen<?>) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return AppApplication.getCompactActivity();
    }

    /**
     * Shows the restricted overlay when the user's segments do not give access to the item.
     */
    public void addRestrictedContent(Object item, View restrictedContent) {
        if (restrictedContent != null) {
            // The overlay is hidden when GlobalSegments allows access and shown otherwise; a null
            // overlay view is skipped.
            restrictedContent.setVisibility(GlobalSegments.getInstance().isValidForRestrictedAccess(item, false) ? View.GONE : View.VISIBLE);
        }
    }
}
