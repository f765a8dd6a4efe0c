/*
 * Opens screens inside the main activity's content container and reports which fragment is shown
 * there. The activity and its support fragment manager are captured once, at construction.
 * onReplaceContent stacks a fragment onto that container, getCurrentFragment looks it up in the
 * same container, and isValidFragmentForUse lets callers skip re-showing the class already on
 * screen.
 */
package com.pelnotro.label.gui.screens.main.menu.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.main.MainScreen;

public abstract class BaseMenu {
    private final MainScreen activity;
    private final FragmentManager fragmentManager;

    protected BaseMenu(MainScreen activityInstance) {
        this.activity = activityInstance;
        this.fragmentManager = activityInstance.getSupportFragmentManager();
    }


    /**
     * MANAGE TRANSITIONS BETWEEN SCREENS
     */
    protected void onReplaceContent(Fragment fragment) {
        // When the activity is finishing or destroyed, no transaction is made, so the fragment is
        // silently not shown.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            transaction.setCustomAnimations(R.anim.anim_fade_in,
                    R.anim.anim_stay,
                    R.anim.anim_stay,
                    R.anim.anim_fade_out);
            // add keeps the previous fragment in the container underneath, and popping the back
            // stack removes only this one.
            transaction.add(getContainerID(), fragment);
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * CHECK IF FRAGMENT IS VALID
     */
    public boolean isValidFragmentForUse(Fragment currentFragment, Fragment fragmentInstance) {
        if (fragmentInstance == null) {
            return false;
        }
        // Example: if the current fragment is an A, another A gives false, a B gives true, and an
        // empty container (null) gives true.
        return currentFragment == null || fragmentInstance.getClass() != currentFragment.getClass();
    }

    /**
     * GETTER ACTIVITY
     */
    public MainScreen getActivity() {
        return activity;
    }

    /**
     * GETTER FRAGMENT MANAGER
     */
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * GET CURRENT FRAGMENT
     */
    public Fragment getCurrentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(getContainerID());
    }

    public int getContainerID() {
        return R.id.main_app_content;
    }
}
