/*
 * Wraps the greenrobot default EventBus as a lazily built singleton. The constructor installs the
 * default bus with an index that finds, by reflection, every @Subscribe method taking exactly one
 * parameter and makes it accessible before EventBus calls it. getInstance must therefore run
 * before anything else first calls EventBus.getDefault(), or the default bus already exists, the
 * install fails and the index goes unused. registerBus and unregisterBus check the registration
 * first, so repeat calls do nothing. registerBusListener ties unregistering to the lifecycle's
 * destroy event, and postObject drops null events.
 */
package com.pelnotro.label.utils.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.SubscriberInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app event bus (greenrobot EventBus).
 */
public class AppBusProvider {

    /**
     * The holder class is only initialised on the first call, so the bus is installed then, once,
     * with the JVM's class-init locking.
     */
    public static AppBusProvider getInstance() {
        return Loader.INSTANCE;
    }

    private AppBusProvider() {
        // The listeners are mostly private inner classes. ART lets reflection call their public methods, a JVM
        // (Robolectric) does not: the default bus gets the subscriber methods already made accessible.
        try {
            // EventBus asks this index for each class it meets while registering a subscriber,
            // including its superclasses, and uses the returned methods instead of its own lookup.
            EventBus.builder().addIndex(type -> {
                List<SubscriberMethod> methods = new ArrayList<>();
                for (Method m : type.getDeclaredMethods()) {
                    Subscribe s = m.getAnnotation(Subscribe.class);
                    // Methods with no parameter or with more than one are skipped without an
                    // error.
                    if (s != null && m.getParameterTypes().length == 1) {
                        // Needed so that public methods of private inner classes can be invoked
                        // off ART.
                        m.setAccessible(true);
                        methods.add(new SubscriberMethod(m, m.getParameterTypes()[0], s.threadMode(), s.priority(), s.sticky()));
                    }
                }
                return new SubscriberInfo() {
                    public Class<?> getSubscriberClass() { return type; }
                    public SubscriberMethod[] getSubscriberMethods() { return methods.toArray(new SubscriberMethod[0]); }
                    public SubscriberInfo getSuperSubscriberInfo() { return null; }
                    // Returning true makes EventBus also walk the superclass and ask this index
                    // again for it, since no super info is given above.
                    public boolean shouldCheckSuperclass() { return true; }
                };
            }).installDefaultEventBus();
        } catch (EventBusException e) {
            // the default bus already exists
        }
    }

    /**
     * EventBus throws when a subscriber registers twice; the check turns a second call into a
     * no-op.
     */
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
        // The listener is registered at once; only the destroy event removes it again.
        registerBus(listener);
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                unregisterBus(listener);
            }
        });
    }

    /**
     * Null is ignored rather than handed to EventBus.
     */
    public void postObject(Object object) {
        if (object != null) EventBus.getDefault().post(object);
    }

    private static class Loader {
        static final AppBusProvider INSTANCE = new AppBusProvider();
    }
}
