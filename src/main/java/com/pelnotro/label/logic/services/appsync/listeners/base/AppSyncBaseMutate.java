/*
 * Runs one AppSync mutation tied to the lifecycle of a screen or fragment. A lifecycle observer
 * starts the work on create and stops it on destroy. Starting first passes the shared session gate
 * on an IO thread, then enqueues the mutation and posts its result back to the activity's UI
 * thread through the abstract hooks. The isRunning flag is shared by these callbacks: it guards
 * against enqueuing twice and decides whether destroy cancels the call.
 */
package com.pelnotro.label.logic.services.appsync.listeners.base;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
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

public abstract class AppSyncBaseMutate<T> extends AppSyncBase
{
    /**
     * Single call owned by this wrapper; once cancelled it cannot be restarted here, since
     * startObserver skips cancelled calls.
     */
    private final AppSyncMutationCall call;
    /**
     * True only from enqueue until the mutation answers or is stopped; the session check before
     * enqueue does not set it.
     */
    private       boolean             isRunning;

    public AppSyncBaseMutate(AppSyncMutationCall call)
    {
        this.call = call;
    }

    /**
     * Wrapper function to handle/track loading state of mutation calls
     */
    protected abstract void onLoadStart();

    /**
     * Wrapper function to handle/track loading state of mutation
     */
    protected abstract void onLoadDone();

    /**
     * Method returning successful mutation call
     *
     * @param response Data about response from the mutation call
     */
    protected abstract void onSuccess(Response<T> response);

    /**
     * Method returning failing mutation call
     *
     * @param throwable Error data from the failed mutation call
     */
    protected abstract void onFailure(Throwable throwable);

    /**
     * Does nothing unless the activity is a BaseAbstractScreen. Lifecycle replays missed events to
     * a new observer, so registering after onCreate still triggers the start.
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
                    // Removing the observer after stopping drops the lifecycle's reference to this
                    // wrapper.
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
        // Three cases skip the start: no call, a call already cancelled, or one already enqueued
        // and unanswered.
        if ((call == null) ||
                call.isCanceled() ||
                isRunning()) return;

        // Session work runs on the IO scheduler and its outcome is observed on the main thread, so
        // onNext and onError run there.
        getSessionStateObserver()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Success>()
                {
                    // onSubscribe fires on the thread that calls subscribe, before the IO work
                    // starts, so loading begins immediately.
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable)
                    {
                        // Call the onLoadStart method to start loading state of mutation
                        onLoadStart();
                    }

                    @Override
                    public void onNext(@NonNull Success success)
                    {
                        // Set before enqueue so that a destroy arriving while the request is in
                        // flight cancels it.
                        isRunning = true;
                        call.enqueue(new GraphQLCall.Callback<T>()
                        {
                            @Override
                            public void onResponse(@Nonnull Response<T> response)
                            {
                                // Cleared on the callback thread before posting, so isRunning()
                                // already reads false by the time onSuccess runs.
                                isRunning = false;

                                // Apollo callbacks may arrive off the main thread, so the UI hooks
                                // are posted to the activity, with onLoadDone always before
                                // onSuccess.
                                activity.runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        onLoadDone();
                                        onSuccess(response);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException throwable)
                            {
                                isRunning = false;

                                activity.runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        onLoadDone();
                                        // Qualified with the outer class because the enclosing
                                        // anonymous callback also declares onFailure.
                                        AppSyncBaseMutate.this.onFailure(throwable);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable)
                    {
                        // Reached when the session gate fails with AppSessionExpiredException or
                        // AppNotAuthorizedException; the flag was never set, so nothing needs
                        // clearing.
                        onLoadDone();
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
        // Cancels only an enqueued, unanswered mutation; the flag is then cleared in every case.
        if ((call != null) && isRunning()) call.cancel();

        isRunning = false;
    }

    public boolean isRunning()
    {
        return isRunning;
    }
}
