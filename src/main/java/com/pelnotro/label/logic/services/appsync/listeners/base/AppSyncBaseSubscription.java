/*
 * Keeps an AppSync real-time subscription open while a screen or fragment is alive, delivering
 * each pushed event to onSuccess on the UI thread. On lifecycle create it passes the shared
 * session gate on an IO thread and then executes the call. On destroy it disposes any pending
 * session check and cancels the call. Unlike the query and mutation wrappers it has no loading
 * hooks, and its running flag follows the stream's own started and completed signals rather than
 * request and response.
 */
package com.pelnotro.label.logic.services.appsync.listeners.base;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.telranor.sdk.model.Success;
import com.pelnotro.label.gui.base.fragment.BaseAbstractFragment;
import com.pelnotro.label.gui.base.screen.BaseAbstractScreen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.annotation.Nonnull;

public abstract class AppSyncBaseSubscription<T> extends AppSyncBase
{
    /**
     * Once cancelled by a stop, this call blocks any later start of the same wrapper.
     */
    private final AppSyncSubscriptionCall call;
    /**
     * Set by the stream's started signal and cleared on completion or stop; it stays false while
     * the session check is pending.
     */
    private       boolean                 isRunning;
    /**
     * Kept so that a destroy arriving during the session check can dispose it, which keeps onNext
     * from executing the call afterwards.
     */
    private       Disposable              sessionDisposable;

    public AppSyncBaseSubscription(AppSyncSubscriptionCall call)
    {
        this.call = call;
    }

    /**
     * Method returning successful subscription call
     *
     * @param response Data about response from the subscribed call
     */
    protected abstract void onSuccess(Response<T> response);

    /**
     * Method returning failing subscription call
     *
     * @param throwable Error data from the failed subscribed call
     */
    protected abstract void onFailure(Throwable throwable);

    /**
     * Starts only for a BaseAbstractScreen; lifecycle replay lets registration after creation
     * still start the stream.
     */
    public void startListener(AppCompatActivity activity)
    {
        if (activity instanceof BaseAbstractScreen)
        {
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver()
            {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner)
                {
                    startObserver(activity);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner)
                {
                    stopObserver();
                    activity.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    public void startListener(Fragment fragment)
    {
        if (fragment instanceof BaseAbstractFragment)
        {
            fragment.getLifecycle().addObserver(new DefaultLifecycleObserver()
            {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner)
                {
                    startObserver(fragment.getActivity());
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner)
                {
                    stopObserver();
                    fragment.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    private void startObserver(ComponentActivity activity)
    {
        // Returns early when there is no call, the call is cancelled, or the stream has already
        // started.
        if ((call == null) ||
                call.isCanceled() ||
                isRunning()) return;

        // The session check runs on an IO thread and reports on the main thread.
        getSessionStateObserver()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Success>()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable)
                    {
                        // Saved before any result arrives so that stopObserver can cut off the
                        // check at any point.
                        sessionDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Success success)
                    {
                        // execute opens a long-lived stream, and onResponse can fire many times,
                        // once per pushed event.
                        call.execute(new AppSyncSubscriptionCall.StartedCallback()
                        {
                            @Override
                            public void onStarted()
                            {
                                // The flag is raised only once the stream reports it has started.
                                isRunning = true;
                            }

                            @Override
                            public void onResponse(@Nonnull Response response)
                            {
                                // Each event is posted to the UI thread, since stream callbacks
                                // may arrive off it.
                                activity.runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        onSuccess(response);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException throwable)
                            {
                                activity.runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Qualified to call the wrapper's hook rather than the
                                        // callback's own onFailure; the flag is left unchanged
                                        // here.
                                        AppSyncBaseSubscription.this.onFailure(throwable);
                                    }
                                });
                            }

                            @Override
                            public void onCompleted()
                            {
                                // Completion clears the flag on the callback thread, which allows
                                // a later start if the call is not cancelled.
                                isRunning = false;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable)
                    {
                        // Session-gate failures go straight to onFailure on the main thread, and
                        // the stream is never executed.
                        onFailure(throwable);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    private void stopObserver()
    {
        // Dispose the session check and cancel the call if not already cancelled; the flag is cleared either way.
        if (sessionDisposable != null) sessionDisposable.dispose();
        // Unlike the other wrappers, cancellation here does not depend on the flag, so a stream
        // stopped before it reported started is still cancelled.
        if ((call != null) && !call.isCanceled()) call.cancel();

        isRunning = false;
    }

    public boolean isRunning()
    {
        return isRunning;
    }
}
