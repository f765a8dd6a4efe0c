/*
 * A horizontal progress bar with a fixed maximum of 100 and tintable bar and track colours.
 */
package com.pelnotro.label.gui.view.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar showing a percentage (0-100) with a bar colour and a track colour.
 */
public class AppPercentProgress extends ProgressBar {

    public AppPercentProgress(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute as the default style gives a flat bar instead of
        // a spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // With the maximum at 100, a setProgress value reads directly as a percentage.
        setMax(100);
    }

    public void setColors(int progressColor, int trackColor) {
        setProgressTintList(ColorStateList.valueOf(progressColor));
        setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
    }
}
