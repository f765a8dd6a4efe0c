/*
 * Registers one activity-result launcher per instance and routes each result to the callback given
 * with the latest launch, then forgets that callback. Instances must be created while the caller
 * can still register, which is before it starts.
 */
package com.pelnotro.label.gui.base.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Wraps an ActivityResultLauncher registered in onCreate; each launch carries its own callback.
 */
public class BaseResult<I, O> {

    public interface OnActivityResult<O> extends ActivityResultCallback<O> {
    }

    private final ActivityResultLauncher<I> launcher;
    private ActivityResultCallback<O> callback;

    private BaseResult(ActivityResultCaller caller, ActivityResultContract<I, O> contract) {
        this.launcher = caller.registerForActivityResult(contract, result -> {
            // The callback is cleared before it runs, so each launch gets at most one result; when
            // none is set, for instance after recreation, the result is dropped.
            ActivityResultCallback<O> cb = callback;
            callback = null;
            if (cb != null) cb.onActivityResult(result);
        });
    }

    public static BaseResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BaseResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(I input, ActivityResultCallback<O> callback) {
        // Launching again before the first result arrives replaces the first callback.
        this.callback = callback;
        launcher.launch(input);
    }
}
