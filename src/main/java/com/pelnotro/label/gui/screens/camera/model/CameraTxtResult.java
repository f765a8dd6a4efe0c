package com.pelnotro.label.gui.screens.camera.model;

import android.graphics.Typeface;

/**
 * The text chosen on the text screen: alignment, typeface style, colour and the text itself. It
 * travels as JSON, so the typeface is kept as its style and rebuilt on read.
 */
public class CameraTxtResult {
    private final int gravity;
    private final int typefaceStyle;
    private final int color;
    private final String text;

    public CameraTxtResult(int gravity, Typeface typeface, int color, String text) {
        this.gravity = gravity;
        this.typefaceStyle = typeface != null ? typeface.getStyle() : Typeface.NORMAL;
        this.color = color;
        this.text = text;
    }

    public int getSelectedGravity() {
        return gravity;
    }

    public Typeface getSelectedFont() {
        return Typeface.defaultFromStyle(typefaceStyle);
    }

    public int getSelectedColor() {
        return color;
    }

    public String getSelectedTxt() {
        return text;
    }
}
