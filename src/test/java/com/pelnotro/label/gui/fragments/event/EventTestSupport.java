/*
 * Static helpers shared by the event, chat, calendar and content tests. waitFor polls a supplier
 * while advancing the main looper, and next builds the next activity the app asked to start. row
 * forces a layout before looking up a view holder. signIn and signOut set or clear both the
 * AWSMobileClient session and GlobalUser.
 */
package com.pelnotro.label.gui.fragments.event;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.pelnotro.label.global.GlobalUser;
import com.telranor.sdk.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/** Helpers of the event, calendar and games tests. */
public final class EventTestSupport {

    /**
     * Polls up to 300 times, where null or Boolean.FALSE means not ready. Between polls it
     * advances the main looper by 100 ms of simulated time and sleeps 20 ms of real time so
     * background threads can deliver, giving about 30 s of looper time before it throws.
     */
    public static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 300; i++) {
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        throw new AssertionError("timed out");
    }

    /** Creates the next activity the app started, which must be of the given class. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Fails with the intent in the message when another screen was started instead.
        if (!screen.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("started " + intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measuring, then laying out at 1080×20000, gives room for many rows, so positions far
        // down have holders; findViewHolderForAdapterPosition still returns null for a position
        // without a laid-out row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Signs in the stand-in's fan account and makes it the app's user. */
    public static void signIn(String username) {
        // Both callback results are ignored; the identity id is read as soon as the call returns.
        AWSMobileClient.getInstance().signIn("fan@example.com", "Password1!", null, new Callback<SignInResult>() {
            @Override
            public void onResult(SignInResult result) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
        User user = new User();
        user.setUsername(username);
        user.setIdentityId(AWSMobileClient.getInstance().getIdentityId());
        // GlobalUser gets the given username, whichever account was used to sign in.
        GlobalUser.getInstance().setAWSUser(user);
    }

    public static void signOut() {
        AWSMobileClient.getInstance().signOut();
        GlobalUser.getInstance().setAWSUser(null);
        // Idling runs whatever the sign-out posted to the main thread before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EventTestSupport() {
    }
}
