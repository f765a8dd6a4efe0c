package com.pelnotro.label.gui.base.screen;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.gui.base.result.BaseResult;
import com.pelnotro.label.gui.base.transaction.BaseFragmentTransaction;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.blankj.utilcode.util.AppUtils;

public abstract class BaseAbstractScreen extends AppCompatActivity {

    public abstract void onBundle(Bundle bundle);

    public abstract void onLoginStatusChanged(LoginStatusChanged event);

    public abstract void onUserUpdate(User user);

    public abstract void onOrganizationUpdate(Organization organization);

    private BaseFragmentTransaction baseFragmentTransaction;
    private BaseResult<Intent, ActivityResult> baseResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when "my_pid" is absent, and that never equals a live pid. So a saved
        // bundle without the key also triggers a relaunch.
        if (savedInstanceState != null && savedInstanceState.getInt("my_pid") != android.os.Process.myPid()) {
            // State was saved by another process: relaunch the app to get out of that state
            AppUtils.relaunchApp(true);
        }

        // onCreate carries on after requesting the relaunch, so result handling and fragment
        // transactions are still set up for this instance.
        this.baseResult = BaseResult.registerActivityForResult(this);
        this.baseFragmentTransaction = BaseFragmentTransaction.createInstance();
        this.baseFragmentTransaction.attachLifecycle(getLifecycle(), getSupportFragmentManager());
    }

    // Called to retrieve per-instance state from an activity before being killed so that the state can be restored in onCreate(Bundle) or onRestoreInstanceState(Bundle)
    // (the Bundle populated by this method will be passed to both).
    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        // Written on every save so that onCreate can tell whether the bundle came from this
        // process.
        outstate.putInt("my_pid", android.os.Process.myPid());
        super.onSaveInstanceState(outstate);
    }

    public final BaseFragmentTransaction getBaseFragmentTransaction() {
        return baseFragmentTransaction;
    }

    public BaseResult<Intent, ActivityResult> getBaseResult() {
        return baseResult;
    }

    @Override
    protected void onDestroy() {
        // Guarded because the field is only assigned in onCreate.
        if (this.baseFragmentTransaction != null) this.baseFragmentTransaction.detachLifecycle();
        super.onDestroy();
    }

}
