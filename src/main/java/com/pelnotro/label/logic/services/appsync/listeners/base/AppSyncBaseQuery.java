/*
 * Runs one AppSync query tied to a screen or fragment lifecycle, with the same flow as the
 * mutation wrapper: session gate on an IO thread, enqueue, then results posted to the UI thread
 * through the abstract hooks. It differs in when the running flag is kept. The flag is raised as
 * soon as the session check is subscribed and lowered only on the UI thread after the result hooks
 * have run, so isRunning() covers the whole request including the hooks.
 */
package com.pelnotro.label.logic.services.appsync.listeners.base;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amazonaws.mobileconnectors.appsync.AppSyncQueryCall;
import com.apollographql.apollo.GraphQLCall;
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

public abstract class AppSyncBaseQuery<T> extends AppSyncBase
{
    /**
     * Single query call; a cancelled call makes startObserver return early, so a stopped wrapper
     * does not restart.
     */
    private final AppSyncQueryCall call;
    /**
     * Raised at subscribe time and cleared after the hooks, on error, on completion, or on stop.
     */
    private       boolean          isRunning;

    public AppSyncBaseQuery(AppSyncQueryCall call)
    {
        this.call = call;
    }

    /**
     * Wrapper function to handle/track loading state of query calls
     */
    protected abstract void onLoadStart();

    /**
     * Wrapper function to handle/track loading state of query
     */
    protected abstract void onLoadDone();

    /**
     * Method returning successful query call
     *
     * @param response Data about response from the query call
     */
    protected abstract void onSuccess(Response<T> response);

    /**
     * Method returning failing query call
     *
     * @param throwable Error data from the failed query call
     */
    protected abstract void onFailure(Throwable throwable);

    /**
     * Registers only for a BaseAbstractScreen; the lifecycle replays events, so registering after
     * creation still starts the query.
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
                    // Unregistering on destroy drops the lifecycle's hold on this wrapper.
                    fragment.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    private void startObserver(ComponentActivity activity)
    {
        // Skips when there is no call, the call is cancelled, or a request is already in progress,
        // including one still in its session check.
        if ((call == null) ||
                call.isCanceled() ||
                isRunning()) return;

        // The session check runs on an IO thread; its result and any error are delivered on the
        // main thread.
        getSessionStateObserver()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Success>()
                {
                    // Runs synchronously on the subscribing thread, so the flag is up before the
                    // IO check begins and a repeat start is refused.
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable)
                    {
                        // Call the onLoadStart method to start loading state of query
                        isRunning = true;
                        onLoadStart();
                    }

                    @Override
                    public void onNext(@NonNull Success success)
                    {
                        // Enqueued only after the session check emits Success.
                        call.enqueue(new GraphQLCall.Callback<T>()
                        {
                            @Override
                            public void onResponse(@Nonnull Response<T> response)
                            {
                                // Posted to the UI thread because Apollo callbacks may arrive
                                // elsewhere; the flag drops only after onSuccess returns, so
                                // isRunning() is still true inside it.
                                activity.runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        onLoadDone();
                                        onSuccess(response);
                                        isRunning = false;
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
                                        onLoadDone();
                                        // Qualified to reach the wrapper's hook instead of the
                                        // anonymous callback's own onFailure.
                                        AppSyncBaseQuery.this.onFailure(throwable);
                                        isRunning = false;
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable)
                    {
                        // Session-gate errors arrive here already on the main thread, so no
                        // posting is needed before the hooks.
                        onLoadDone();
                        onFailure(throwable);
                        isRunning = false;
                    }

                    @Override
                    public void onComplete()
                    {
                        isRunning = false;
                    }
                });
    }

    private void stopObserver()
    {
        // Because the flag is raised at subscribe time, a stop during the session check also
        // cancels the call.
        if ((call != null) && isRunning()) call.cancel();

        isRunning = false;
    }

    public boolean isRunning()
    {
        return isRunning;
    }
}
