package com.pelnotro.label.logic.manager.exception;

/**
 * The app could not reach a usable state (organization or sign-in services not initialized).
 */
public class AppInitializationException extends Exception {

    public AppInitializationException() {
        super("App not initialized");
    }

    public AppInitializationException(Throwable cause) {
        super("App not initialized", cause);
    }
}
