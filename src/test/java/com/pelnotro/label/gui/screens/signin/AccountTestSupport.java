/*
 * Static helpers for Robolectric screen tests that drive the main looper by hand. await is the
 * base: it polls a condition for up to ten seconds, idling the looper and sleeping between tries.
 * awaitOrganization and next build on it, and next also builds the activity from the intent it
 * captured. dialog and click idle the looper around finding a FancyDialog and pressing a button
 * found by its label.
 */
package com.pelnotro.label.gui.screens.signin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lolodev.fancydialogs.FancyDialog;
import com.pelnotro.label.global.GlobalOrganization;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Helpers of the account tests: wait for the app, follow started screens, read and answer dialogs. */
public final class AccountTestSupport {

    /**
     * The condition is checked first, so a condition already true returns without idling. The
     * deadline is 10000 ms after the call and is tested after each idle, so a timeout fails
     * without checking the condition again. Between tries the thread sleeps 20 ms, and an
     * interrupt is rethrown unchecked.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the app start: the organization loaded from the data. */
    public static void awaitOrganization() {
        await(() -> GlobalOrganization.getInstance().getAWSOrganization() != null);
    }

    /** Starts the next screen the app asked for, which must be of the given class. */
    public static <T extends Activity> T next(Class<T> screen) {
        // A one-slot array lets the lambda keep the intent it polled, because a lambda can capture
        // only effectively final locals; each poll takes one started intent from the shadow
        // application.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        // An intent with no component, or for another class, fails with both names shown;
        // otherwise the activity is built from that intent and taken through setup.
        if (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) fail("expected " + screen.getSimpleName() + ", got " + intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Idles first so a dialog shown by posted work is attached, then returns the first FancyDialog
     * among the activity's fragments, or null if there is none.
     */
    public static FancyDialog dialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof FancyDialog) return (FancyDialog) f;
        return null;
    }

    /**
     * Searches the dialog window's views for a Button whose text equals label, clicks it and idles
     * so the click's posted work runs.
     */
    public static void click(FancyDialog dialog, String label) {
        View button = find(dialog.getDialog().getWindow().getDecorView(), label);
        if (button == null) fail("no button " + label);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth first: the view itself is tested before its children, and the first match in child
     * order wins.
     */
    private static View find(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private AccountTestSupport() {
    }
}
