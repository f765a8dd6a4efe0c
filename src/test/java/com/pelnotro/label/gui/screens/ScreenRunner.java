/*
 * Keeps a stack of activity controllers that mirrors Android's back stack, and drives it from the
 * intents the app starts. launch pauses and stops every live screen (and destroys them when
 * CLEAR_TASK is set) before it pushes a fully set-up controller. settle then loops: it idles the
 * main looper, draws the top screen, launches the next started intent, and destroys finished
 * screens, resuming the one below when the top one leaves. shown, others and observer record what
 * appeared along the way. The static helpers describe, click and savePng work on any activity's
 * views and use none of the runner's state.
 */
package com.pelnotro.label.gui.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Runs the app's screens under Robolectric as Android would: each activity the app starts is
 * created and resumed (the previous one paused, or destroyed when it finished or the task was
 * cleared), and the main looper and the background work run until nothing changes any more.
 */
public class ScreenRunner {
    /**
     * Every activity ever launched, in launch order; destroyed activities stay in the list.
     */
    public final List<Activity> shown = new ArrayList<>();
    /**
     * Controllers not yet destroyed; the last one is the top screen.
     */
    private final List<ActivityController<? extends Activity>> live = new ArrayList<>();
    /**
     * Used to build intents and to read the queue of activities the app started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activities already passed to observer, so each one is reported at most once.
     */
    private final List<Activity> reported = new ArrayList<>();
    /** Told of each screen once it has settled, before the next one covers it. */
    public Consumer<Activity> observer;

    /** Intents started that open no screen of the app (views, shares, settings). */
    public final List<Intent> others = new ArrayList<>();

    /**
     * Builds an explicit intent for the class, so the intent has a component and launch can
     * resolve it.
     */
    public Activity start(Class<? extends Activity> screen) {
        return start(new Intent(app, screen));
    }

    /**
     * Returns the top screen after settling, which is a later screen if the launched one started
     * another.
     */
    public Activity start(Intent intent) {
        launch(intent);
        return settle();
    }

    /** Runs until no activity is started for a while; returns the screen on top. */
    public Activity settle() {
        // Ends after 20 rounds in a row start no app screen, or after 400 rounds in all. Each
        // quiet round also sleeps 150 ms, so a settle takes at least 20 × 150 ms = 3 s of real
        // time.
        for (int quiet = 0, round = 0; quiet < 20 && round < 400; round++) {
            // Advances the main looper's clock by 250 ms and runs every task due within that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            frame(top());
            // Takes the next started intent off the application's queue, so each intent is seen
            // once and at most one is launched per round.
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent with a component opens one of the app's screens; any activity still due
            // starts the quiet count again.
            if (next != null && next.getComponent() != null) {
                launch(next);
                quiet = 0;
            } else {
                // Intents without a component are kept in others and count as a quiet round.
                if (next != null) others.add(next);
                quiet++;
                // Gives background threads real time to finish, since they do not run on the
                // looper's clock.
                sleep();
            }
            // Loops over a copy because finished controllers are removed from live inside the
            // loop.
            for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
                if (c.get().isFinishing()) {
                    // Worked out before removal, since after removal a different controller is
                    // last.
                    boolean wasTop = c == live.get(live.size() - 1);
                    c.pause().stop().destroy();
                    live.remove(c);
                    // as Android does, the screen below comes back (its pending results are delivered)
                    if (wasTop && !live.isEmpty()) live.get(live.size() - 1).restart().resume();
                }
            }
        }
        // The final top screen is reported even when no later screen covers it.
        report(top());
        return top();
    }

    /**
     * Reports nothing when there is no observer or no activity, or when the activity was already
     * reported.
     */
    private void report(Activity activity) {
        if (observer != null && activity != null && !reported.contains(activity)) {
            reported.add(activity);
            observer.accept(activity);
        }
    }

    /** Draws the screen, as the display would: drawing runs the scroll animations (drawer, pager). */
    private void frame(Activity activity) {
        // Only the side effects of drawing matter, so a 1×1 bitmap is enough to draw on.
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    public Activity top() {
        return live.isEmpty() ? null : live.get(live.size() - 1).get();
    }

    private void launch(Intent intent) {
        Class<? extends Activity> type;
        try {
            // Resolves the screen class from the intent's component; an unknown class becomes an
            // unchecked exception.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Reports the current top before it is paused, so observer sees it in its settled state.
        report(top());
        boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        // Every live screen is paused and stopped; with CLEAR_TASK set, each one is also destroyed
        // and dropped from the stack.
        for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
            c.pause().stop();
            if (clear) {
                c.destroy();
                live.remove(c);
            }
        }
        // setup() takes the new screen through create, start and resume, and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        live.add(controller);
        shown.add(controller.get());
    }

    private static void sleep() {
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Thread.sleep cleared.
            Thread.currentThread().interrupt();
        }
    }

    /** The screen as text: activity, shown fragments, visible texts (dialogs included). */
    public static String describe(Activity activity) {
        // The output's first line names the activity; further lines list the shown fragments and
        // the visible texts.
        StringBuilder out = new StringBuilder("screen ").append(activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        // Reads the window's texts first; dialog texts are added afterwards while walking the
        // fragments.
        texts(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            List<String> fragments = new ArrayList<>();
            fragments(((FragmentActivity) activity).getSupportFragmentManager(), fragments, texts);
            out.append("\n  fragments: ").append(fragments);
        }
        return out.append("\n  texts: ").append(texts).toString();
    }

    /** Clicks the shown view whose text is the given one (in the screen or its dialogs); false if none. */
    public static boolean click(Activity activity, String text) {
        // The search order is the activity's window first, then each DialogFragment's dialog
        // window.
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (dialog != null && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
            }
        }
        // The first root with a match wins, so if both the screen and a dialog show the same text,
        // the screen's view is clicked.
        for (View root : roots) {
            View view = find(root, text);
            // Returns what performClick returns, which is true only when a click listener ran.
            if (view != null) return view.performClick();
        }
        return false;
    }

    private static View find(View view, String text) {
        // A view that is not shown is skipped together with all of its children.
        if (!view.isShown()) return null;
        // contentEquals compares the text with any CharSequence, styled text included; the search
        // is depth-first and stops at the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Walks fragments recursively through their child managers; a fragment that is not added or is
     * hidden is skipped together with its children.
     */
    private static void fragments(FragmentManager fm, List<String> names, List<String> texts) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                names.add(f.getClass().getSimpleName());
                Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (dialog != null && dialog.getWindow() != null) {
                    texts(dialog.getWindow().getDecorView(), texts);
                }
                fragments(f.getChildFragmentManager(), names, texts);
            }
        }
    }

    private static void texts(View view, List<String> out) {
        // A view counts only if it is shown and some part of it lies inside the visible area.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Saves the activity's window as a PNG file. */
    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1×1, because createBitmap rejects a zero width or
        // height, as a view not yet laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates missing parent folders; the result is not checked.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream even if compressing fails.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
