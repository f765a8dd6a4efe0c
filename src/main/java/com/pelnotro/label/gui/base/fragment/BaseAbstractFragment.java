/*
 * Base fragment that gives each instance a BaseFragmentTransaction bound to its lifecycle and
 * child fragment manager, created in onCreate and detached in onDestroy, and declares the hooks
 * subclasses must implement for setup, arguments, user, organization and login changes.
 */
package com.pelnotro.label.gui.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.gui.base.transaction.BaseFragmentTransaction;
import com.pelnotro.label.logic.models.LoginStatusChanged;

public abstract class BaseAbstractFragment extends Fragment {

    private BaseFragmentTransaction baseFragmentTransaction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseFragmentTransaction = BaseFragmentTransaction.createInstance();
        baseFragmentTransaction.attachLifecycle(getLifecycle(), getChildFragmentManager());
    }

    public abstract void onInitActionBar();

    public abstract void onInitComponents();

    public abstract void onBundle(Bundle bundle);

    public abstract void onUserUpdate(User user);

    public abstract void onOrganizationUpdate(Organization organization);

    /**
     * Returns null before onCreate has run; the same instance serves until the fragment is
     * destroyed.
     */
    public final BaseFragmentTransaction getBaseFragmentTransaction() {
        return baseFragmentTransaction;
    }

    @Override
    public void onDestroy() {
        // Detached before Fragment.onDestroy runs, so the transaction stops following the
        // lifecycle first.
        if (baseFragmentTransaction != null)
            baseFragmentTransaction.detachLifecycle();
        super.onDestroy();
    }

    public abstract void onLoginStatusChanged(LoginStatusChanged loginStatusChanged);
}
