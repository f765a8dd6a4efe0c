/*
 * Robolectric tests of the avatar picker reached from the profile edit screen. openAvatarScreen
 * signs the user in, opens ProfileEditScreen, taps its avatar button and follows the started
 * ProfileAvatarScreen. One test taps a locked avatar and expects the lock toast with no avatar
 * set. The other imports a gallery picture through ImagePickerActivity, waits for the user's photo
 * URL and compares the bytes served there with the picked file. Each test stops its
 * LocalBackendServer in finally.
 */
package com.pelnotro.label.gui.screens.profile;

import static com.pelnotro.label.gui.fragments.event.EventTestSupport.signIn;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.dialog;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.profile.avatars.ProfileAvatarScreen;
import com.pelnotro.label.gui.screens.profile.info.ProfileEditScreen;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileAvatarScreenTest {

    @Test
    public void avatarAboveTheUserLevelStaysLocked() {
        LocalBackendServer server = LocalBackendServer.start();
        try {
            ProfileAvatarScreen screen = openAvatarScreen();
            RecyclerView list = screen.getBinding().generalRecyclerView.recyclerView;
            await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
            // Row 1 is expected to need a higher level than the user has, so tapping it should
            // only show the lock message and leave the avatar null.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();

            assertEquals(screen.getString(R.string.avatar_lock_info), ShadowToast.getTextOfLatestToast());
            assertNull(GlobalUser.getInstance().getAWSUser().getAvatar());
        } finally {
            server.stop();
        }
    }

    @Test
    public void galleryPhotoIsStoredAndBecomesThePhotoUrl() throws Exception {
        LocalBackendServer server = LocalBackendServer.start();
        try {
            // Each start initializes the Amazon service again (AppStartObserver): its clients now reach the server.
            AmazonSwitchManager.getInstance().initAmazonService(null);
            ProfileAvatarScreen screen = openAvatarScreen();
            // The import button opens a dialog whose library option starts the picker for a
            // result, captured below from the shadow activity.
            screen.getBinding().itemImport.performClick();
            dialog(screen).getDialog().findViewById(R.id.import_library).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            // Robolectric does not run started activities, so the picker is built and set up from
            // the captured intent, and its result code and intent are handed back to the screen as
            // if it had returned.
            ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
            Intent picked = shadowOf(picker).getResultIntent();
            shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), picked);

            // The upload runs after the result is received, so await polls until the user carries
            // a photo URL.
            await(() -> GlobalUser.getInstance().getAWSUser().getPhotoURL() != null);
            try (InputStream in = new URL(GlobalUser.getInstance().getAWSUser().getPhotoURL()).openStream()) {
                // The stored file is read back from that URL and must match the picked file byte
                // for byte.
                assertArrayEquals(Files.readAllBytes(new File(picked.getData().getPath()).toPath()), in.readAllBytes());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Needs a running server; next fails unless the screen started is the one named.
     */
    private static ProfileAvatarScreen openAvatarScreen() {
        signIn("fan_one");
        ProfileEditScreen.openScreen(null);
        next(ProfileEditScreen.class).getBinding().updateAvatarButton.performClick();
        return next(ProfileAvatarScreen.class);
    }
}
