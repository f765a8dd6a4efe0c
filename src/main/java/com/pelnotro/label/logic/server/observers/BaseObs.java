/*
 * Runs the Observable held by a BaseObsParams on an IO thread and reports the outcome to a
 * BaseObsCallback on the main thread. With no cache key it simply subscribes. With a key, a worker
 * thread first reads a Gson copy of the last response from a private SharedPreferences file and
 * delivers it, then the fresh result is saved and delivered as well. The generation counter lets
 * stop() cancel deliveries still waiting in executors or handler posts. Static helpers give
 * subclasses API clients and user, organization and app details for building requests.
 */
package com.pelnotro.label.logic.server.observers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.telranor.sdk.BFanApiClient;
import com.telranor.tickets.sdk.BFanTicketsApiClient;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;
import com.pelnotro.label.utils.language.AppLocale;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseObs<T> {
    /**
     * This cache file is separate from the general preferences file, and entries are stored under
     * the key from BaseObsParams.getKey().
     */
    private final static String PREFS_NAME_GENERAL = "com.pelnotro.jlbourg.prod.obs.cache";


    /**
     * Holds the current network subscription, which stopObserver disposes; each start assigns a
     * new one.
     */
    private Disposable disposable;
    private final BaseObsParams<T> params;
    private final BaseObsCallback<T> callback;
    /**
     * Set true by callStart and false by success, failure or stop; after a cache hit onStart is
     * skipped, so it stays false while the fresh fetch runs.
     */
    private Boolean isRunning;
    /**
     * Bumped by each stop; cached-path tasks capture it at start and drop their results if it has
     * changed by the time they reach the main thread.
     */
    private volatile int generation;

    private BaseObs() {
        throw new AssertionError();
    }

    public BaseObs(BaseObsParams<T> params, BaseObsCallback<T> callback) {
        this.params = params;
        this.callback = callback;
        this.disposable = null;
        this.isRunning = false;
        // Installs a process-wide no-op RxJava error handler, so errors that can't be delivered,
        // such as those raised after disposal, are swallowed instead of going to RxJava's default
        // handler.
        RxJavaPlugins.setErrorHandler(e -> {});
    }

    public final BaseObs<T> start() {
        startObserver(params);

        return this;
    }

    /**
     * Ties the run to a lifecycle: it subscribes in onCreate, which a lifecycle already past
     * CREATED delivers as soon as the observer is added, and stops and unregisters itself in
     * onDestroy; a null lifecycle starts at once.
     */
    public final BaseObs<T> start(@Nullable Lifecycle lifecycle) {
        if(lifecycle != null) {
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    startObserver(params);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    lifecycle.removeObserver(this);
                    stopObserver();
                }
            });
        } else {
            start();
        }

        return this;
    }

    public final void stop() {
        stopObserver();
    }

    /**
     * Blocks the calling thread until the first item arrives; this subscribes to the observable
     * again with no schedulers, cache or callbacks, and any error, an empty stream or null params
     * give null.
     */
    public T get() {
        try {
            return Objects.requireNonNull(getObserver()).blockingFirst();
        } catch (Throwable e) {
            return null;
        }
    }

    private void startObserver(@NonNull BaseObsParams<T> params) {
        // Without a cache key the observable is subscribed directly, with onStart first and then a
        // single success or failure.
        if(TextUtils.isEmpty(params.getKey())) {
            callStart();

            disposable = params
                .getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    objects -> {
                        callSuccess(objects);

                        LogUtils.i("OBS: " + getClass().getSimpleName() + " Success without cache. ");
                    },
                    throwable -> {
                        callFailed(throwable);

                        LogUtils.e("OBS: " + getClass().getSimpleName() + " Error without cache.\n" + throwable);
                    }
                );

        } else {
            // Cache path: each start makes its own single-thread executor, so reading
            // SharedPreferences and parsing JSON stay off the main thread.
            Handler handler;
            ExecutorService executorService;

            handler = new Handler(Looper.getMainLooper());
            executorService = Executors.newSingleThreadExecutor();
            final int startGeneration = generation;
            executorService.execute(() -> {
                T cachedData = getCachedData(params);

                handler.post(() -> {
                    // The executor has run its only task, so it is shut down before the result is
                    // used.
                    executorService.shutdown();

                    // If stop() ran during the cache read, nothing is delivered and no network
                    // subscription is made.
                    if(startGeneration != generation) {
                        return;
                    }

                    // A cache hit is delivered as a success without onStart, so the callback gets
                    // onDone and onSuccess with cached data and later onDone and onSuccess again
                    // with fresh data; a miss calls onStart.
                    if(cachedData != null) {
                        callSuccess(cachedData);

                    } else {
                        callStart();

                    }

                    // The network fetch always follows the cache step, even after a hit, so the
                    // cached copy is refreshed.
                    disposable = params
                        .getObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            objects -> {
                                Handler handler2;
                                ExecutorService executorService2;

                                handler2 = new Handler(Looper.getMainLooper());
                                executorService2 = Executors.newSingleThreadExecutor();
                                // Fresh data is written on a worker thread first, and the success
                                // callback is then posted to the main thread.
                                executorService2.execute(() -> {
                                    saveCachedData(params, objects);

                                    handler2.post(() -> {
                                        executorService2.shutdown();

                                        // A stop() that comes between the network result and this
                                        // post suppresses delivery, since disposal can't cancel
                                        // work already handed to the executor.
                                        if(startGeneration != generation) {
                                            return;
                                        }

                                        callSuccess(objects);
                                    });
                                });

                                LogUtils.i("OBS: " + getClass().getSimpleName() + " Success with cache. ");
                            },
                            throwable -> {
                                callFailed(throwable);

                                LogUtils.e("OBS: " + getClass().getSimpleName() + " Error with cache.\n" + throwable);
                            }
                        );
                });
            });
        }
    }

    /**
     * The generation is bumped before disposal, because pending executor tasks and handler posts
     * are not tied to the disposable.
     */
    private void stopObserver() {
        isRunning = false;
        generation++;

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    @Nullable
    private Observable<T> getObserver() {
        return (this.params != null) ? this.params.getObservable() : null;
    }

    @Nullable
    @SuppressLint("SuspiciousIndentation")
    private T getCachedData(@Nullable BaseObsParams<?> params) {
        if(params == null || TextUtils.isEmpty(params.getKey())) {
            return null;

        } else {
            try {
                SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
                String data = sharedPreferences.getString(params.getKey(), null);
                // The target class is the first type argument of the direct superclass, so a
                // subclass must extend BaseObs with a plain class, as in BaseObs<Foo>; an argument
                // like List<Foo> is not a Class, and that cast fails. A missing entry passes null
                // to Gson, which returns null, so it counts as a cache miss.
                return (T) new Gson().fromJson(
                    data,
                    ((Class<?>) ((ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass())).getActualTypeArguments()[0])
                );

            } catch(Exception exception) {
                // Any read or parse failure removes the entry, so later runs start from a miss
                // instead of failing the same way.
                deleteCachedData(params);

                return null;
            }
        }
    }

    private void saveCachedData(@Nullable BaseObsParams<?> params, @Nullable T model) {
        // Null models and keyless params are not stored, so a null result never overwrites a
        // cached one.
        if(params == null || TextUtils.isEmpty(params.getKey()) || model == null) {
            return;

        } else {
            try {
                SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
                String data = new Gson().toJson(model);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(params.getKey(), data);
                editor.apply();

            } catch (Exception exception) {
                // If serialization fails, the old entry is removed rather than left stale.
                deleteCachedData(params);

            }
        }
    }

    private void deleteCachedData(@Nullable BaseObsParams<?> params) {
        if(params != null && !TextUtils.isEmpty(params.getKey())) {
            SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences(PREFS_NAME_GENERAL, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(params.getKey());
            editor.apply();
        }
    }


    //region CALLBACKS

    private void callStart() {
        this.isRunning = true;

        if (callback != null) {
            callback.onStart();
        }
    }

    private void callSuccess(@NonNull T object) {
        this.isRunning = false;

        if (callback != null) {
            // onDone always comes before onSuccess or onFailure.
            callback.onDone();
            callback.onSuccess(object);
        }
    }

    private void callFailed(@NonNull Throwable error) {
        this.isRunning = false;

        if (callback != null) {
            callback.onDone();
            callback.onFailure(error);
        }
    }

    //endregion

    //region HELPER

    protected static BFanApiClient getBfanApiService() {
        return AmazonSwitchManager.getInstance().getAuthBFanApiClient();
    }

    protected static BFanTicketsApiClient getTicketsApiService() {
        return AmazonSwitchManager.getInstance().getAuthBFanTicketsApiClient();
    }

    protected static BFanApiClient getNonAuthBFanApiClient() {
        return AmazonSwitchManager.getInstance().getNonAuthBFanApiClient();
    }

    protected static String getLocale() {
        return AppLocale.getInstance().getLocaleCode();
    }

    protected static String getIdentityId() {
        return GlobalUser.getInstance().getIdentityId();
    }

    @Nullable
    protected static String getOrganizationId() {
        return GlobalOrganization.getInstance().getOrganizationId();
    }

    @Nullable
    protected static String getSegments() {
        return GlobalUser.getInstance().getSegmentsAsString();
    }

    @Nullable
    protected static String getBusinessType() {
        return GlobalOrganization.getInstance().getBusinessType();
    }

    @Nullable
    public static String getAppInfo() {
        // Builds a JSON object of fixed app fields plus the device model, OS version and
        // manufacturer, and returns it Base64-encoded from its UTF-8 bytes.
        JsonObject appInfo = new JsonObject();
        appInfo.addProperty("app_version", "5.5.11");
        appInfo.addProperty("build_number", 38);
        appInfo.addProperty("org_id", "jlbourg");
        appInfo.addProperty("phone_model", DeviceUtils.getModel());
        appInfo.addProperty("os", "Android " + DeviceUtils.getSDKVersionName());
        appInfo.addProperty("manufacture", DeviceUtils.getManufacturer());

        return EncodeUtils.base64Encode2String(appInfo.toString().getBytes(StandardCharsets.UTF_8));
    }


    /**
     * Fixed page size of 50 for paged requests made by subclasses.
     */
    protected static int getPageLimit(){
        return  50;
    }


    //endregion


    public interface BaseObsCallback<T> {
        /**
         * All four methods are no-ops by default, so callers override only what they need.
         */
        default void onStart() {}
        default void onSuccess(@NonNull T object) {}
        default void onFailure(@NonNull Throwable error) {}
        default void onDone() {}
    }
}
