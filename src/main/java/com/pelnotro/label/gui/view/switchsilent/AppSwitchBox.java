/*
 * Wraps every listener given to the switch in a guard that drops callbacks while a flag is set.
 * setChecked(checked, notify) raises that flag around the plain setChecked call, so code can
 * change the state without reaching the listener.
 */
package com.pelnotro.label.gui.view.switchsilent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch whose state can be set without notifying its listener (setChecked(b, false)).
 */
public class AppSwitchBox extends SwitchCompat {
    private boolean ignoreCheckedChange = false;

    public AppSwitchBox(Context context) {
        super(context);
    }

    public AppSwitchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // A null listener is passed through unwrapped, which clears any listener.
        super.setOnCheckedChangeListener(listener == null ? null : (buttonView, isChecked) -> {
            if (!ignoreCheckedChange) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    public void setChecked(boolean checked, boolean notify) {
        // The flag is lowered again right after, so only the change made by this call is silenced.
        ignoreCheckedChange = !notify;
        setChecked(checked);
        ignoreCheckedChange = false;
    }
}
