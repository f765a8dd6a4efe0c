package com.pelnotro.label.gui.base.sheet;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelnotro.label.utils.bridge.base.BaseBridge;

/**
 * Bottom sheet base: hands the arguments to onBundle when created.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {

    public abstract void onBundle(Bundle bundle);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBundle(BaseBridge.getInstance().getDataFromSharePreferences(getArguments()));
    }

    @Override
    public void onDestroy() {
        // The passed extras are kept while the sheet can be recreated.
        if (isRemoving() || requireActivity().isFinishing()) BaseBridge.getInstance().removeDataFromSharePreferences(getArguments());
        super.onDestroy();
    }
}
