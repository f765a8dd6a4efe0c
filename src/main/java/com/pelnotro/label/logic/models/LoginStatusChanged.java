package com.pelnotro.label.logic.models;

/**
 * EventBus message posted when the user signs in or out.
 */
public class LoginStatusChanged {

    private final boolean logged;

    public LoginStatusChanged(boolean logged) {
        this.logged = logged;
    }

    public boolean isLogged() {
        return logged;
    }
}
