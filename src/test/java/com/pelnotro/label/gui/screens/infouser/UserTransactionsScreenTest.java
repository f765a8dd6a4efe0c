/*
 * Robolectric test of the points history reached from the user info screen. It starts
 * LocalBackendServer, signs in through AWSMobileClient and puts a user with the client's identity
 * id in GlobalUser. It then opens the info screen, taps its transactions entry and follows the
 * started UserTransactionsScreen. It checks that the list has two rows, a formatted gain and a
 * loss. The server is stopped in finally, so a failed assertion does not leave it running.
 */
package com.pelnotro.label.gui.screens.infouser;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.infouser.transactions.UserTransactionsScreen;
import com.telranor.sdk.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserTransactionsScreenTest {

    @Test
    public void profileListsThePointsHistory() {
        LocalBackendServer server = LocalBackendServer.start();
        try {
            // Both callbacks ignore what they receive; the lines after the call read the identity
            // id straight from the client.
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
            InfoUserScreen.openScreen(user, null);
            next(InfoUserScreen.class).getBinding().infoUserTransactions.performClick();

            RecyclerView list = next(UserTransactionsScreen.class).getBinding().recyclerView;
            // Waiting for a holder at position 1 means both rows are laid out; waiting for the
            // adapter alone could read the holders before the data is bound.
            await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
            assertEquals(2, list.getAdapter().getItemCount());
            // The two expected texts differ in form as well as sign: the gain has a thousands
            // separator and a pts suffix, while the loss is a bare signed number.
            assertEquals("+1,500 pts", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_points)).getText().toString());
            assertEquals("-600", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_points)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
