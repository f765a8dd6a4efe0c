/*
 * Checks that GlobalUser follows its user's Firestore document once registerListener is called. A
 * user with only an identity id and a username is set. The test waits for the first name and
 * points to be filled from the users document keyed by that identity. It then updates firstname in
 * that document, waits for the new value, and unregisters the listener.
 */
package com.pelnotro.label.logic.services.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.pelnotro.label.global.GlobalUser;
import com.telranor.sdk.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class GlobalUserFirestoreTest {
    /**
     * The identity id keys the users document that the test reads and updates.
     */
    private static final String IDENTITY = "eu-west-1:f058cefa-0526-3301-baa3-943b762648b0";

    /**
     * Polls up to 300 rounds of main-looper idling plus a 10 ms sleep until the supplier equals
     * expected, then returns a fresh value, so on timeout the caller's assertEquals shows what was
     * actually seen.
     */
    private static <T> T await(Supplier<T> value, T expected) throws InterruptedException {
        for (int i = 0; i < 300 && !expected.equals(value.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value.get();
    }

    @Test
    public void globalUserFollowsUserDocument() throws Exception {
        User signedIn = new Gson().fromJson("{\"identity_id\":\"" + IDENTITY + "\",\"username\":\"fan@example.com\"}", User.class);
        GlobalUser.getInstance().setAWSUser(signedIn);
        GlobalUser.getInstance().registerListener();

        assertEquals("Alex", await(() -> GlobalUser.getInstance().getAWSUser().getFirstname(), "Alex"));
        assertEquals(Integer.valueOf(120), GlobalUser.getInstance().getAWSUser().getPoints().getCurrentPoints());

        Map<String, Object> change = new HashMap<>();
        change.put("firstname", "Sam");
        // Only firstname changes in the document; the listener must carry the change into the user
        // already held by GlobalUser.
        FirebaseFirestore.getInstance().collection("users").document(IDENTITY).update(change);

        assertEquals("Sam", await(() -> GlobalUser.getInstance().getAWSUser().getFirstname(), "Sam"));
        // Unregistering at the end stops the listener from outliving this test.
        GlobalUser.getInstance().unRegisterListener();
    }
}
