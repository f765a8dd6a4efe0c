// Stand-in for the Apollo runtime's GraphQLCall (the runtime is not served; only the AppSync bases name it).
package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

public interface GraphQLCall<T> {
    void enqueue(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    abstract class Callback<T> {
        public abstract void onResponse(Response<T> response);

        public abstract void onFailure(ApolloException e);
    }
}
