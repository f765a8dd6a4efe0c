/*
 * Bundles the Observable a BaseObs runs with an optional cache key. The Builder collects the
 * source and key, and the constructor wraps the source so that it is only subscribed after a
 * session check emits. When business mode is enabled at build time, the key gets a suffix, so the
 * two modes keep separate cache entries. The session check runs again on every subscription, which
 * includes each start and each blocking get.
 */
package com.pelnotro.label.logic.server.observers;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.telranor.sdk.model.Success;
import com.telranor.sdk.model.User;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.manager.exception.AppNotAuthorizedException;
import com.pelnotro.label.logic.manager.exception.AppSessionExpiredException;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.MessageFormat;

public class BaseObsParams<T> {
    /**
     * The annotation lets lint reject withCache arguments other than the five constants below;
     * with source retention it has no runtime effect.
     */
    @SuppressLint("NonConstantResourceId")
    @StringDef({
        DATA_HOME,
        DATA_INFO_USER,
        DATA_REWARDS,
        DATA_STORE,
        DATA_NEWS,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheKeys {}

    public static final String DATA_HOME = "DATA_HOME";
    public static final String DATA_INFO_USER = "DATA_INFO_USER";
    public static final String DATA_REWARDS = "DATA_REWARDS";
    public static final String DATA_STORE = "DATA_STORE";
    public static final String DATA_NEWS = "DATA_NEWS";

    public static class Builder<T> {
        private final Observable<T> observable;
        private String key = null;

        public Builder(@NonNull Observable<T> observable) {
            this.observable = observable;
        }

        /**
         * A key set here turns on the cache path in BaseObs, and without this call the key stays
         * null and results are never cached.
         */
        public Builder<T> withCache(@CacheKeys @NonNull String key) {
            this.key = key;

            return this;
        }

        @NonNull
        public BaseObsParams<T> build() {
            return new BaseObsParams<>(this);
        }
    }

    @Nullable private final String key;
    @Nullable private final Observable<T> observable;

    public BaseObsParams(@NonNull Builder<T> builder) {
        // The key is resolved once, so toggling business mode later doesn't change it for this
        // instance.
        key = getStoreKey(builder.key);
        // The source is subscribed only after the session check emits, and any error from the
        // check reaches the subscriber without subscribing the source.
        observable = getSessionStateObserver().flatMap(session -> builder.observable);
    }

    @Nullable
    private String getStoreKey(@Nullable String key) {
        // For example, DATA_HOME becomes DATA_HOME_BUSINESS when business mode is on and stays
        // DATA_HOME when it is off; null stays null and an empty string is returned unchanged.
        return (key != null)
            ? ((TextUtils.isEmpty(key) || !GlobalOrganization.getInstance().isBusinessModeEnabled())
                ? key
                : MessageFormat.format("{0}_BUSINESS", key)
            )
            : null;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    @Nullable
    public Observable<T> getObservable() {
        return this.observable;
    }

    @SuppressLint("SuspiciousIndentation")
    @NonNull
    private Observable<Success> getSessionStateObserver() {
        return Observable.create((ObservableEmitter<Success> emitter) -> {
            User session = GlobalUser.getInstance().getAWSUser();
            if (AmazonSwitchManager.getInstance().isSessionExpired()) {
                try {
                    // An expired session is refreshed with the current user, and a failure ends
                    // the check with AppSessionExpiredException before the authorization test.
                    AmazonSwitchManager.getInstance().sessionRefresh(session);
                } catch (Throwable t) {
                    emitter.onError(new AppSessionExpiredException(t));

                    return;
                }
            }

            if (AmazonSwitchManager.getInstance().isSessionNotAuthorized(session)) {
                // After this error the emitter has terminated, so the onNext below is dropped and
                // the source is never subscribed.
                emitter.onError(new AppNotAuthorizedException());
            }

            emitter.onNext(new Success());
        });
    }
}
