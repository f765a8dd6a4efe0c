/*
 * A Material toolbar whose own touch handling can be switched off, so a touch it would otherwise
 * consume is reported as unhandled and can reach the views beneath it.
 */
package com.pelnotro.label.gui.view.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Toolbar that can let touches pass through to the views below it.
 */
public class AppToolbar extends MaterialToolbar {
    /**
     * False by default, so the toolbar acts as a plain MaterialToolbar until the flag is set.
     */
    private boolean enableBellowTouch;

    public AppToolbar(Context context) {
        super(context);
    }

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableBellowTouch(boolean enableBellowTouch) {
        this.enableBellowTouch = enableBellowTouch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With the flag set, the short-circuit skips super and returns false. Child views such as
        // buttons still get touches through normal dispatch; only the toolbar's own handling is
        // skipped.
        return !enableBellowTouch && super.onTouchEvent(ev);
    }
}
