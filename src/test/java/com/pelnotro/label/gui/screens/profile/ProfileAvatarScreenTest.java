package com.pelnotro.label.gui.screens.profile;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.profile.avatars.ProfileAvatarScreen;
import com.pelnotro.label.gui.screens.profile.info.ProfileEditScreen;
import com.telranor.sdk.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileAvatarScreenTest {

    @Test
    public void avatarAboveTheUserLevelStaysLocked() {
        LocalBackendServer server = LocalBackendServer.start();
        try {
            AWSMobileClient.getInstance().signIn("fan@example.com", "Password1!", null, new Callback<SignInResult>() {
                @Override
                public void onResult(SignInResult result) {
                }

                @Override
                public void onError(Exception e) {
                }
            });
            User user = new User();
            user.setUsername("fan_one");
            user.setIdentityId(AWSMobileClient.getInstance().getIdentityId());
            GlobalUser.getInstance().setAWSUser(user);
            ProfileEditScreen.openScreen(null);
            next(ProfileEditScreen.class).getBinding().updateAvatarButton.performClick();

            ProfileAvatarScreen screen = next(ProfileAvatarScreen.class);
            RecyclerView list = screen.getBinding().generalRecyclerView.recyclerView;
            await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();

            assertEquals(screen.getString(R.string.avatar_lock_info), ShadowToast.getTextOfLatestToast());
            assertNull(GlobalUser.getInstance().getAWSUser().getAvatar());
        } finally {
            server.stop();
        }
    }
}
