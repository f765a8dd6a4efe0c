/*
 * Lazily created singleton that holds one Facebook CallbackManager for the sign-in flow.
 */
package com.pelnotro.label.logic.services.auth.facebook;

import com.facebook.CallbackManager;

/**
 * Holds the Facebook login callback manager that the sign-in screen forwards its activity results to.
 */
public class FacebookService {
    private static volatile FacebookService instance;
    private CallbackManager callbackManager;

    public static FacebookService getInstance() {
        if (instance == null) {
            synchronized (FacebookService.class) {
                if (instance == null) {
                    instance = new FacebookService();
                }
            }
        }
        return instance;
    }

    private FacebookService() {
    }

    /**
     * Synchronized so that every caller gets the same manager, and therefore the same registered
     * callbacks.
     */
    public synchronized CallbackManager getCallbackFBManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }
}
