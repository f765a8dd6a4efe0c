package com.pelnotro.label.gui.view.textview;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * Text view that shows a text with its web links, and keeps the object the text belongs to.
 */
public class AppAutoLinkTextView extends MaterialTextView {

    private Object object;

    public AppAutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObjectUse(Object object) {
        this.object = object;
    }

    public void setAutoLinkText(CharSequence text) {
        SpannableString spannable = new SpannableString(text != null ? text : "");
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        setText(spannable);
    }
}
