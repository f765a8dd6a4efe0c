/*
 * Holds a start icon with an optional forced size and tint. Each setter stores its setting and
 * calls apply, which re-bounds and re-tints the current start drawable. Settings made before an
 * icon exists therefore still take effect once setVectorDrawableStart sets one.
 */
package com.pelnotro.label.gui.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textview.MaterialTextView;

/**
 * Text with a start icon of a set size and tint.
 */
public class AppCompoundIconTextView extends MaterialTextView {
    /**
     * A size of -1, or any value that is not positive, falls back to the drawable's intrinsic
     * size.
     */
    private int iconWidth = -1;
    private int iconHeight = -1;
    private ColorStateList iconColor;

    public AppCompoundIconTextView(Context context) {
        super(context);
    }

    public AppCompoundIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompoundIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVectorDrawableStart(int drawableRes) {
        // A resource id of 0 removes the start icon.
        Drawable icon = drawableRes != 0 ? AppCompatResources.getDrawable(getContext(), drawableRes) : null;
        // mutate gives this view its own drawable state, so tinting it does not change other users
        // of the same resource.
        if (icon != null) icon = DrawableCompat.wrap(icon.mutate());
        setCompoundDrawablesRelative(icon, null, null, null);
        apply();
    }

    public void setIconSize(int width, int height) {
        iconWidth = width;
        iconHeight = height;
        apply();
    }

    public void setIconColor(int color) {
        iconColor = ColorStateList.valueOf(color);
        apply();
    }

    private void apply() {
        Drawable icon = getCompoundDrawablesRelative()[0];
        if (icon == null) return;
        // The bounds are set by hand, because setCompoundDrawablesRelative uses the drawable's
        // bounds as they are. For example, setIconSize(48, -1) on a 24×24 icon gives 48×24.
        icon.setBounds(0, 0, iconWidth > 0 ? iconWidth : icon.getIntrinsicWidth(), iconHeight > 0 ? iconHeight : icon.getIntrinsicHeight());
        if (iconColor != null) DrawableCompat.setTintList(icon, iconColor);
        setCompoundDrawablesRelative(icon, null, null, null);
    }
}
