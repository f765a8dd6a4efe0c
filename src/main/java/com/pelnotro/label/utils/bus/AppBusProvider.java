package com.pelnotro.label.utils.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

/**
 * The app event bus (greenrobot EventBus).
 */
public class AppBusProvider {

    public static AppBusProvider getInstance() {
        return Loader.INSTANCE;
    }

    private AppBusProvider() {
    }

    public void registerBus(Object listener) {
        if (!EventBus.getDefault().isRegistered(listener)) EventBus.getDefault().register(listener);
    }

    public void unregisterBus(Object listener) {
        if (EventBus.getDefault().isRegistered(listener)) EventBus.getDefault().unregister(listener);
    }

    /**
     * Registered now and unregistered when the lifecycle is destroyed.
     */
    public void registerBusListener(Lifecycle lifecycle, AppBusListener listener) {
        registerBus(listener);
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                unregisterBus(listener);
            }
        });
    }

    public void postObject(Object object) {
        if (object != null) EventBus.getDefault().post(object);
    }

    private static class Loader {
        static final AppBusProvider INSTANCE = new AppBusProvider();
    }
}
