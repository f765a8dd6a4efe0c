/*
 * Checks which dialog an error passed to a screen's onShowError produces, by reading the title of
 * the FancyDialog fragment left on that screen. Network, session, other and message-less service
 * errors are each matched to their title string. A last test shows a dialog, closes it and calls
 * show again from a worker thread, and expects no FancyDialog to remain once queued work has run.
 */
package com.pelnotro.label.logic.manager.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.amazonaws.AmazonServiceException;
import com.lolodev.fancydialogs.FancyDialog;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.manager.exception.AppSessionExpiredException;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.UnknownHostException;

/** A screen's error goes through AppErrorManager to the AppDialogs dialog of its kind. */
@RunWith(RobolectricTestRunner.class)
public class AppErrorManagerTest {

    /**
     * A minimal screen: each overridden hook does nothing, so the error handling under test is
     * what BaseScreen itself does.
     */
    public static class HostScreen extends BaseScreen<ViewBinding> {
        @Override protected ViewBinding getContent(LayoutInflater inflater) {
            FrameLayout root = new FrameLayout(this);
            // ViewBinding has the single method getRoot, so this lambda is a binding whose root is
            // the FrameLayout built above.
            return () -> root;
        }
        @Override public void onScreenReady(ViewBinding binding) { }
        @Override public void onBundle(Bundle bundle) { }
        @Override public void onLoginStatusChanged(LoginStatusChanged event) { }
        @Override public void onUserUpdate(User user) { }
        @Override public void onOrganizationUpdate(Organization organization) { }
    }

    private String dialogTitleFor(Throwable error) {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        screen.onShowError(error);
        // Idling the main looper runs any posted work, so the dialog fragment is added before the
        // fragment list is read.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        FancyDialog shown = null;
        // If several FancyDialog fragments are present, the last one in the list is the one whose
        // title is returned.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FancyDialog) shown = (FancyDialog) f;
        }
        assertNotNull("no dialog shown", shown);
        return shown.getTitle();
    }

    @Test
    public void networkErrorShowsConnectionDialog() {
        // The UnknownHostException is the IOException's cause; the connection title is expected
        // for this pair.
        assertEquals(getString(R.string.conn_down_title), dialogTitleFor(new IOException(new UnknownHostException("api"))));
    }

    @Test
    public void sessionErrorShowsSessionDialog() {
        assertEquals(getString(R.string.session_title), dialogTitleFor(new AppSessionExpiredException(new Exception("token"))));
    }

    @Test
    public void otherErrorShowsErrorDialog() {
        assertEquals(getString(R.string.general_error_title), dialogTitleFor(new IllegalStateException("boom")));
    }

    @Test
    public void serviceErrorWithoutMessageShowsErrorDialog() {
        // The cast selects the String constructor; even with a null message, the general error
        // title is expected.
        assertEquals(getString(R.string.general_error_title), dialogTitleFor(new AmazonServiceException((String) null)));
    }

    @Test
    public void dialogClosedBeforeAWorkersShowRunsStaysClosed() throws InterruptedException {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        // A dialog is shown first, so there is something for the worker to close.
        AppDialogs.getInstance().general("Title", "Message").show();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // close then show run on another thread, in that order; the dialog closed first must not
        // reappear when show runs.
        Thread worker = new Thread(() -> {
            AppDialogs.getInstance().close();
            AppDialogs.getInstance().show();
        });
        worker.start();
        // join ensures both calls have finished before the main looper is idled, so any work they
        // posted is run below.
        worker.join();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // No fragment left on the screen may be a FancyDialog.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            assertFalse(f instanceof FancyDialog);
    }

    private static String getString(int res) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(res);
    }
}
