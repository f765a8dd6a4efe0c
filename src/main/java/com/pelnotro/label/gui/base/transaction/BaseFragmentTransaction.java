/*
 * Queues fragment work until the host can run it. attachLifecycle binds a lifecycle and
 * FragmentManager and observes the lifecycle. registerFragmentTransition runs a handler at once
 * when the owner is resumed and its state is not saved; otherwise it queues the handler. onResume
 * drains the queue in arrival order. detachLifecycle drops the observer, the queue and both
 * references, and after that new handlers are ignored.
 */
package com.pelnotro.label.gui.base.transaction;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs fragment transactions only while the owner is resumed; others wait for the next resume.
 */
public class BaseFragmentTransaction implements DefaultLifecycleObserver {

    public interface TransitionHandler {
        void onTransitionAvailable(FragmentManager fragmentManager);
    }

    /**
     * Handlers waiting in registration order; it only grows while a lifecycle is attached.
     */
    private final List<TransitionHandler> pending = new ArrayList<>();
    private Lifecycle lifecycle;
    private FragmentManager fragmentManager;

    public static BaseFragmentTransaction createInstance() {
        return new BaseFragmentTransaction();
    }

    public void attachLifecycle(Lifecycle lifecycle, FragmentManager fragmentManager) {
        this.lifecycle = lifecycle;
        this.fragmentManager = fragmentManager;
        lifecycle.addObserver(this);
    }

    public void detachLifecycle() {
        if (lifecycle != null) lifecycle.removeObserver(this);
        pending.clear();
        lifecycle = null;
        fragmentManager = null;
    }

    public void registerFragmentTransition(TransitionHandler handler) {
        // With no lifecycle attached, the handler is neither run nor kept.
        if (isAvailable()) handler.onTransitionAvailable(fragmentManager);
        else if (lifecycle != null) pending.add(handler);
    }

    private boolean isAvailable() {
        // Resumed alone is not enough: once the FragmentManager has saved its state, committing a
        // transaction throws, so that case must also wait.
        return lifecycle != null && fragmentManager != null
                && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                && !fragmentManager.isStateSaved();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Availability is re-checked before each handler, so if one leaves the owner unavailable
        // the rest stay queued for the next resume; remove(0) keeps first-in, first-out order.
        while (!pending.isEmpty() && isAvailable()) {
            pending.remove(0).onTransitionAvailable(fragmentManager);
        }
    }
}
