/*
 * Message object carrying an updated User; the reference is final and stored as passed.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.User;

public class OnUserUpdate {

    private final User user;

    public OnUserUpdate(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
