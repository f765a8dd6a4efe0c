/*
 * Builds an Intent whose string extras are parked in shared preferences through BaseBridge rather
 * than carried in the intent. The Builder collects the extras into a Bundle and grows a key from
 * the intent's hash plus the hash of each extra key. The bridge appends the target's short class
 * name to that key, stores the encoded bundle under it and puts only the key in the intent under
 * MASTER_INTENT_KEY. open starts the activity, and get returns the prepared intent to a caller
 * that launches it itself.
 */
package com.pelnotro.label.utils.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnotro.label.utils.bridge.base.BaseBridge;
import com.blankj.utilcode.util.LogUtils;

public class ActivityBridge extends BaseBridge {

    private final Intent intent;
    private final Bundle bundle;
    private final String bundleKey;
    private final Context context;

    public ActivityBridge(Builder builder) {
        this.context = builder.context;
        this.intent = builder.intent;
        this.bundle = builder.bundle;

        // An intent without an explicit component gets the "_RESULT" suffix, so every such intent
        // built from the same base key shares one stored entry.
        if (intent != null && intent.getComponent() != null) {
            this.bundleKey = builder.bundleKey + "_" + intent.getComponent().getShortClassName();
        } else
            this.bundleKey = builder.bundleKey + "_RESULT";
    }

    public void open() {
        if (context != null && intent != null) {
            if (bundle != null) {
                // Only the key travels in the intent. The receiver reads the bundle back with
                // getDataFromSharePreferences, and the entry is removed once the receiver finishes.
                addDataToSharePreferences(bundleKey, bundle);
                intent.putExtra(MASTER_INTENT_KEY, bundleKey);
            }
            context.startActivity(intent);
        } else
            LogUtils.e("BaseBridge:\nMissing context or intent!\"");
    }

    /**
     * Unlike open, get needs no context; calling it again rewrites the same entry and puts the
     * same key into the intent again.
     */
    public Intent get() {
        if (intent != null) {
            if (bundle != null) {
                addDataToSharePreferences(bundleKey, bundle);
                intent.putExtra(MASTER_INTENT_KEY, bundleKey);
            }
            return intent;
        }
        LogUtils.e("BaseBridge:\nMissing context or intent!\"");
        return null;
    }

    public static class Builder {

        private final Intent intent;
        private final Context context;
        private Bundle bundle;
        private String bundleKey;

        public Builder(final Context context, final Intent intent) {
            this.context = context;
            this.intent = intent;
            // The bundle starts non-null, so open and get store an entry and add the key even when
            // no extra was added.
            bundle = new Bundle();
            if (intent != null)
                bundleKey = String.valueOf(intent.hashCode());
        }

        public Builder addFlags(int flags) {
            if (intent != null)
                intent.addFlags(flags);
            return this;
        }

        public Builder addExtra(String key, String value) {
            if (key != null && value != null) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString(key, value);
                // Appends the key's hash as decimal digits, e.g. base "12345" plus "id".hashCode()
                // 3355 gives "123453355"; values do not affect the key, so the same intent object
                // with the same extra keys maps to the same entry.
                bundleKey += key.hashCode();
            }
            return this;
        }

        public ActivityBridge build() {
            return new ActivityBridge(this);
        }
    }
}
