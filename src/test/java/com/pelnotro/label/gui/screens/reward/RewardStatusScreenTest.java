/*
 * Robolectric test of a bought e-shop reward. It signs in against LocalBackendServer, sets a user
 * with the client's identity id in GlobalUser and opens the rewards menu target in GeneralScreen.
 * It selects the second tab, taps the first listed item and expects RewardEShopBoughtScreen. It
 * then taps Show my code and checks that RewardStatusScreen shows the code. The server stops in
 * finally.
 */
package com.pelnotro.label.gui.screens.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.google.android.material.tabs.TabLayout;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.reward.status.RewardStatusScreen;
import com.pelnotro.label.gui.screens.reward.types.eshop.RewardEShopBoughtScreen;
import com.telranor.sdk.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class RewardStatusScreenTest {

    @Test
    public void boughtRewardShowsItsCode() {
        LocalBackendServer server = LocalBackendServer.start();
        try {
            // Both callbacks ignore what they receive; the user below gets only the identity id
            // read from the client after the call.
            AWSMobileClient.getInstance().signIn("fan@example.com", "Password1!", null, new Callback<SignInResult>() {
                @Override
                public void onResult(SignInResult result) {
                }

                @Override
                public void onError(Exception e) {
                }
            });
            User user = new User();
            user.setIdentityId(AWSMobileClient.getInstance().getIdentityId());
            GlobalUser.getInstance().setAWSUser(user);
            ScreenRunner runner = new ScreenRunner();
            // The rewards menu option's action, called with null arguments, supplies what
            // GeneralScreen.openScreen takes; settle then returns the started screen.
            GeneralScreen.openScreen(MenuOption.MENU_REWARDS.onAction(null, null));
            Activity rewards = runner.settle();
            ((TabLayout) rewards.findViewById(R.id.tab_layout)).getTabAt(1).select();
            runner.settle();
            ((RecyclerView) rewards.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
            Activity bought = runner.settle();
            assertTrue(String.valueOf(bought), bought instanceof RewardEShopBoughtScreen);

            // ScreenRunner.click must return true, so a missing Show my code control fails the
            // test.
            assertTrue(ScreenRunner.click(bought, "Show my code"));
            Activity status = runner.settle();

            assertTrue(String.valueOf(status), status instanceof RewardStatusScreen);
            // The code text on the status screen is compared exactly.
            assertEquals("SHOP20-XK4P", ((TextView) status.findViewById(R.id.item_code)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
