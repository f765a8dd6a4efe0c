// Stand-in for AWS mobile-client's UserStateListener (see LocalAuth).
package com.amazonaws.mobile.client;

public interface UserStateListener {
    void onUserStateChanged(UserStateDetails details);
}
