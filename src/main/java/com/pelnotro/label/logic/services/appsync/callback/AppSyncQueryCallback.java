/*
 * Callback hooks for a query's start, result, error and end, each an empty default that
 * implementers may override selectively.
 */
package com.pelnotro.label.logic.services.appsync.callback;

import androidx.annotation.Nullable;

public interface AppSyncQueryCallback<T>
{
    default void onStart()
    {
    }

    ;

    default void onSuccess(@Nullable T result)
    {
    }

    ;

    default void onFailure(@Nullable Throwable throwable)
    {
    }

    ;

    default void onDone()
    {
    }

    ;
}
