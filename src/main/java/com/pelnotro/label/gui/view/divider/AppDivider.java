package com.pelnotro.label.gui.view.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A one-line divider whose colour can be set, as the material divider of later material versions.
 */
public class AppDivider extends View {

    public AppDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDividerColor(int color) {
        setBackgroundColor(color);
    }
}
