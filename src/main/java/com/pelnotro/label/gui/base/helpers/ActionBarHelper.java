/*
 * Sets an activity's MaterialToolbar as its support action bar through a lazily built singleton.
 * Both setActionBar overloads install the toolbar, then choose by screen type: MainScreen gets no
 * up arrow and an empty title, while other screens get an up indicator and the given title. In
 * both cases a tap on the navigation icon is routed to the activity's back handling.
 */
package com.pelnotro.label.gui.base.helpers;

import android.text.TextUtils;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.google.android.material.appbar.MaterialToolbar;

public class ActionBarHelper {
    public int APP_BAR_LIMIT = 132;

    /**
     * The Loader class is initialized on the first call, so the instance is built lazily and only
     * once, with the JVM's class-initialization locking covering concurrent first calls.
     */
    public static ActionBarHelper getInstance() {
        return Loader.INSTANCE;
    }

    private ActionBarHelper() {
        // While Loader is initializing, INSTANCE is still null, so that first construction
        // succeeds and any later construction throws.
        if (Loader.INSTANCE != null) {
            throw new UnsupportedOperationException("You can't instantiate me...");
        }
    }

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * A null toolbar makes the whole call do nothing, and a null or empty title is set as an empty
     * string.
     */
    public void setActionBar(BaseScreen<?> activity, MaterialToolbar toolbar, String title) {
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
                // Both flags are cleared first and then turned back on for every screen except
                // MainScreen, whose title is blanked whatever the argument.
                if (!(activity instanceof MainScreen)) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
                    activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_white_24);
                    activity.setTitle(TextUtils.isEmpty(title) ? "" : title);
                } else {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
                    activity.setTitle("");
                }
            }
            // Pressing the navigation icon runs the activity's back handling, the same as the
            // system back key.
            toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
        }
    }

    /**
     * Follows the same flow as the three-argument overload, except that the caller supplies the
     * up-indicator drawable resource instead of the fixed back arrow.
     */
    public void setActionBar(BaseScreen<?> activity, MaterialToolbar toolbar, String title, int imgIcon) {
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(false);

                if (!(activity instanceof MainScreen)) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
                    activity.getSupportActionBar().setHomeAsUpIndicator(imgIcon);
                    activity.setTitle(TextUtils.isEmpty(title) ? "" : title);
                } else {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
                    activity.setTitle("");
                }
            }

            toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
        }
    }

    private static class Loader {
        static volatile ActionBarHelper INSTANCE = new ActionBarHelper();
    }
}
