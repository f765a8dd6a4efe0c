package com.pelnotro.label.logic.manager.exception;

/**
 * The session expired and could not be refreshed.
 */
public class AppSessionExpiredException extends Exception {

    public AppSessionExpiredException(Throwable cause) {
        super("Session expired", cause);
    }
}
