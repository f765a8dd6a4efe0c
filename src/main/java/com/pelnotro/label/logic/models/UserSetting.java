/*
 * Immutable row of a settings list: a drawable resource id for the icon, a title and an info text.
 * The @DrawableRes check applies only at the constructor; getIcon returns a plain int.
 */
package com.pelnotro.label.logic.models;

import androidx.annotation.DrawableRes;

public class UserSetting {

    private final int icon;
    private final String title;
    private final String info;

    public UserSetting(@DrawableRes int icon, String title, String info) {
        this.icon = icon;
        this.title = title;
        this.info = info;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
