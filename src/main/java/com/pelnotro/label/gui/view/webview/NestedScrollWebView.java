package com.pelnotro.label.gui.view.webview;

import android.content.Context;
import android.util.AttributeSet;

import im.delight.android.webview.AdvancedWebView;

/** The app's web view: it takes part in nested scrolling, so the app bar above it collapses. */
public class NestedScrollWebView extends AdvancedWebView {

    public NestedScrollWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
