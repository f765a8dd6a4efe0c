/*
 * A Material radio button whose checked state can be changed in code without the app's listener
 * hearing about it. setOnCheckedChangeListener wraps the given listener in one that drops
 * callbacks while a flag is raised, and setChecked(checked, animate) raises that flag around the
 * plain setChecked call when animate is false.
 */
package com.pelnotro.label.gui.view.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.google.android.material.radiobutton.MaterialRadioButton;

public class AppRadioButton extends MaterialRadioButton {
    /**
     * True only for the length of a setChecked(checked, false) call; the wrapped listener returns
     * early while it is set.
     */
    private boolean mIgnoreCheckedChange = false;

    public AppRadioButton(Context context) {
        super(context);
    }

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRadioButton(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null listener still installs the wrapper, which then drops every callback.
                if (mIgnoreCheckedChange || listener == null) {
                    return;
                }
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    public void setChecked(boolean checked, boolean animate) {
        // Here animate=false means the listener is silenced. The flag is cleared right after, so
        // later taps by the user notify as usual.
        mIgnoreCheckedChange = !animate;
        setChecked(checked);
        mIgnoreCheckedChange = false;
    }
}
