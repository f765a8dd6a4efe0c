package com.pelnotro.label.gui.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * Text that shows its first lines and opens to the whole text on a tap (a second tap closes it).
 */
public class AppShowMoreTextView extends MaterialTextView {
    private static final int COLLAPSED_LINES = 4;
    private boolean expanded;

    public AppShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    public void setShowMoreLessTextColor(int color) {
        setLinkTextColor(color);
    }
}
