package com.pelnotro.label.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.pelnotro.label.R;

import com.pelnotro.label.global.GlobalOrganization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The adjacent_friends_fragment binding inflates its layout through the binding runtime and applies the organization's colour. */
@RunWith(RobolectricTestRunner.class)
public class AdjacentFriendsFragmentBindingTest {

    @Test
    public void inflatesAndColoursTheAddButtonWithTheOrganization() throws InterruptedException {
        // the organization arrives from the Firestore stand-in through a background merge
        for (int i = 0; i < 100 && GlobalOrganization.getInstance().getAWSOrganization() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        AdjacentFriendsFragmentBinding binding = AdjacentFriendsFragmentBinding.inflate(
                LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));

        binding.setVariable(4, GlobalOrganization.getInstance().getAWSOrganization());
        binding.executePendingBindings();

        assertNotNull(binding.itemRecyclerView);
        assertNotNull(binding.itemNote);
        // the organization's primary colour from the Firestore stand-in's seed
        assertEquals(Color.parseColor("#1A237E"), binding.itemAdd.getBackgroundTintList().getDefaultColor());
    }
}
