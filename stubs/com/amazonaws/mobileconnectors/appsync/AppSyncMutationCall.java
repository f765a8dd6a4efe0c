// Stand-in for the AppSync client's AppSyncMutationCall (compile-level: no GraphQL operation exists in this tree).
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;

public interface AppSyncMutationCall<T> extends GraphQLCall<T> {
}
