package com.pelnotro.label.logic.models;

/**
 * EventBus message asking the home page to load again.
 */
public class ReloadHomeFragment {
}
