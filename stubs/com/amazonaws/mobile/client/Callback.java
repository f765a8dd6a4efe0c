// Stand-in for AWS mobile-client's Callback (see LocalAuth).
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
