/*
 * Keeps Bundles in a private SharedPreferences file as Base64 text of their Parcel bytes, under a
 * string key that the bridges pass along in intents or fragment arguments as MASTER_INTENT_KEY.
 * Writers call addDataToSharePreferences, and readers call getDataFromSharePreferences with the
 * extras or arguments they received. removeDataFromSharePreferences drops one entry, or the whole
 * file when called with no argument. Every instance opens the same file by name, so subclasses and
 * the lazy singleton all see the same entries.
 */
package com.pelnotro.label.utils.bridge.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import com.pelnotro.label.AppApplication;
import com.blankj.utilcode.util.LogUtils;

public class BaseBridge {

    /**
     * The volatile field and the second null check inside the lock let getInstance create only one
     * instance while later calls skip the lock.
     */
    private static volatile BaseBridge mInstance;
    protected final String MASTER_INTENT_KEY = "MASTER_INTENT_KEY";
    private final SharedPreferences preferences;

    public BaseBridge() {
        preferences = AppApplication.getContext().getSharedPreferences("com.pelnotro.jlbourg.prod.bundle.extra", Context.MODE_PRIVATE);
    }

    public static BaseBridge getInstance() {
        if (mInstance == null) {
            synchronized (BaseBridge.class) {
                if (mInstance == null) {
                    mInstance = new BaseBridge();
                }
            }
        }
        return mInstance;
    }

    public void addDataToSharePreferences(String key, Bundle bundle) {
        if (preferences != null && key != null && bundle != null) {
            // getSharedPreferences returns one object per file name in a process, so another
            // bridge instance can read the value before apply finishes its disk write.
            preferences.edit().putString(key, Base64.encodeToString(bundleToBytes(bundle), Base64.DEFAULT)).apply();
        }
    }

    /**
     * Returns the stored bundle when the input carries MASTER_INTENT_KEY and the input itself
     * otherwise; if decoding throws, every stored entry is cleared and the input comes back
     * unchanged.
     */
    public Bundle getDataFromSharePreferences(Bundle b) {
        Bundle bundle = b;
        if (preferences != null && bundle != null && bundle.containsKey(MASTER_INTENT_KEY)) {
            String key = null;
            try {
                key = bundle.getString(MASTER_INTENT_KEY);
                // The entry stays for the reader's later reads (a recreated screen reads it
                // again). It is removed when the reader is finished, see
                // removeDataFromSharePreferences(Bundle).
                bundle = bytesToBundle(Base64.decode(preferences.getString(key, ""), Base64.DEFAULT));
            } catch (Exception e) {
                LogUtils.e("BaseBridge:\n" + e);
                preferences.edit().clear().apply();
            }
        }
        return bundle;
    }

    public void removeDataFromSharePreferences(Bundle b) {
        if (preferences != null && b != null && b.containsKey(MASTER_INTENT_KEY))
            preferences.edit().remove(b.getString(MASTER_INTENT_KEY)).apply();
    }

    public void removeDataFromSharePreferences() {
        if (preferences != null)
            preferences.edit().clear().apply();
    }

    private byte[] bundleToBytes(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // marshall copies out the raw bytes before recycle hands the Parcel back to the pool,
        // after which it must not be touched.
        byte[] bb = parcel.marshall();
        parcel.recycle();
        return bb;
    }

    private Bundle bytesToBundle(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data, so it is rewound before reading.
        parcel.setDataPosition(0);
        // The application class loader lets readBundle resolve the app's own Parcelable classes.
        Bundle bundle = parcel.readBundle(AppApplication.getInstance().getClassLoader());
        parcel.recycle();
        return bundle;
    }
}
