package com.pelnotro.label.logic.manager.exception;

/**
 * The signed-in user no longer matches the session of the sign-in service.
 */
public class AppNotAuthorizedException extends Exception {

    public AppNotAuthorizedException() {
        super("Session not authorized");
    }
}
