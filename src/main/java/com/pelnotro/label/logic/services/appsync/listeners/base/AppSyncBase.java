/*
 * Shared base for the query, mutation and subscription wrappers. It supplies a session gate that
 * they subscribe to before sending any request, plus static accessors that read request parameters
 * from app-wide singletons. The gate refreshes an expired session and checks authorization each
 * time it is subscribed, so every caller re-runs the check rather than reusing an earlier result.
 */
package com.pelnotro.label.logic.services.appsync.listeners.base;

import com.telranor.sdk.model.Success;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.internal.BusinessType;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.manager.exception.AppNotAuthorizedException;
import com.pelnotro.label.logic.manager.exception.AppSessionExpiredException;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;
import com.pelnotro.label.utils.language.AppLocale;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public abstract class AppSyncBase
{
    /**
     * Observer that tracks session state for the Amazon AppSync API
     */
    public Observable<Success> getSessionStateObserver()
    {
        // The body runs anew for each subscriber, on whatever scheduler subscribeOn supplies; it
        // emits one Success or one error and never calls onComplete.
        return Observable.create(new ObservableOnSubscribe<Success>()
        {
            @Override
            public void subscribe(ObservableEmitter<Success> emitter)
            {
                User awsUser = GlobalUser.getInstance().getAWSUser();

                if (AmazonSwitchManager.getInstance().isSessionExpired())
                {
                    try
                    {
                        // Refresh
                        AmazonSwitchManager.getInstance().sessionRefresh(awsUser);
                    }
                    catch (Throwable e)
                    {
                        // A failed refresh ends the check here with the cause wrapped, so the
                        // authorization test below is skipped.
                        emitter.onError(new AppSessionExpiredException(e));
                        return;
                    }
                }

                // Session not authorized
                if (AmazonSwitchManager.getInstance().isSessionNotAuthorized(awsUser))
                {
                    emitter.onError(new AppNotAuthorizedException());
                    return;
                }

                emitter.onNext(new Success());
            }
        });
    }

    protected static String getLocale()
    {
        return AppLocale.getInstance().getLocaleCode();
    }

    protected static String getIdentityId()
    {
        return GlobalUser.getInstance().getIdentityId();
    }

    protected static String getOrganizationId()
    {
        return GlobalOrganization.getInstance().getOrganizationId();
    }

    protected static String getSegments()
    {
        return GlobalUser.getInstance().getSegmentsAsString();
    }

    protected static String getBusinessType()
    {
        return BusinessType.getBusinessType();
    }

    /**
     * Fixed page size of 50; because it is static, a subclass method with the same signature hides
     * it rather than overriding it.
     */
    protected static int getPageLimit()
    {
        return 50;
    }
}
