/*
 * Hands string extras to a fragment through BaseBridge storage instead of putting them into the
 * fragment's arguments. The Builder collects the extras and extends a key that starts from the
 * fragment's hash. Building the bridge stores the bundle under that key right away. get then gives
 * the fragment arguments that hold only that key under MASTER_INTENT_KEY, and the fragment reads
 * its extras back from storage with that key.
 */
package com.pelnotro.label.utils.bridge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelnotro.label.utils.bridge.base.BaseBridge;
import com.blankj.utilcode.util.LogUtils;

public class FragmentBridge extends BaseBridge {

    private final String bundleKey;
    private final Bundle bundle;
    private final Fragment fragment;

    public FragmentBridge(Builder builder) {
        this.fragment = builder.fragment;
        this.bundleKey = builder.bundleKey;
        this.bundle = builder.bundle;

        // The extras are stored now, so a fragment can read them as early as its own onCreate.
        if (fragment != null) {
            addDataToSharePreferences(bundleKey, bundle);
        }
    }

    public Fragment get() {
        if (fragment != null) {
            // Without any addExtra call the bundle stays null: the constructor's store does
            // nothing and the fragment's arguments are left as they were.
            if (bundle != null) {
                Bundle b = new Bundle();
                b.putString(MASTER_INTENT_KEY, bundleKey);
                // setArguments replaces any arguments the fragment already had, so the key is the
                // only argument left.
                fragment.setArguments(b);
            }
            return fragment;
        } else
            LogUtils.e("BaseBridge:\nMissing fragment!\"");
        return null;
    }

    public static class Builder {

        private final Fragment fragment;
        private Bundle bundle;
        private String bundleKey;

        public Builder(final Fragment fragment) {
            this.fragment = fragment;
            if (fragment != null)
                bundleKey = String.valueOf(fragment.hashCode());
        }

        public Builder addExtra(String key, String value) {
            if (key != null && value != null) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString(key, value);
                bundleKey += key.hashCode();
            }
            return this;
        }

        public FragmentBridge build() {
            return new FragmentBridge(this);
        }

    }
}
