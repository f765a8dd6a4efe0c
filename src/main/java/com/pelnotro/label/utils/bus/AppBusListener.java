package com.pelnotro.label.utils.bus;

/**
 * Base of the bus listeners; subclasses declare the @Subscribe methods.
 */
public abstract class AppBusListener {
    public AppBusListener() {
    }
}
