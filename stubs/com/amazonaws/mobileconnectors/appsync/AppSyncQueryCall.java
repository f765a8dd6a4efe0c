// Stand-in for the AppSync client's AppSyncQueryCall (compile-level: no GraphQL operation exists in this tree).
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;

public interface AppSyncQueryCall<T> extends GraphQLCall<T> {
}
