/*
 * Static entry points that return the app's GlideRequests by casting what Glide.with gives for a
 * context, activity, fragment or view. The cast only holds when Glide builds its request managers
 * as GlideRequests; otherwise it throws ClassCastException.
 */
package com.pelnotro.label.utils.image.libray;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide requests (what Glide's annotation processor would generate).
 */
public final class GlideApp {
    /**
     * Only static methods; no instance is made.
     */
    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
