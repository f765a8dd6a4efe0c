// Stand-in for the AppSync client's AppSyncSubscriptionCall (compile-level: no GraphQL operation exists in this tree).
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

public interface AppSyncSubscriptionCall<T> {
    void execute(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    interface Callback<T> {
        void onResponse(Response<T> response);

        void onFailure(ApolloException e);

        void onCompleted();
    }

    interface StartedCallback<T> extends Callback<T> {
        void onStarted();
    }
}
