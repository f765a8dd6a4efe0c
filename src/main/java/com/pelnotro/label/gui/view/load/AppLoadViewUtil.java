/*
 * Puts a full-size, clickable overlay with a centred progress spinner over a content view, and
 * later removes it. The overlay is found again by its tag, so show and hide must be given the same
 * root, or roots that resolve to the same host.
 */
package com.pelnotro.label.gui.view.load;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelnotro.label.global.GlobalBRBinding;

/**
 * Full-size progress overlay over a content view.
 */
public class AppLoadViewUtil {
    private static final String TAG = "app_big_load";

    /**
     * The holder class creates the single instance on first use.
     */
    public static AppLoadViewUtil getInstance() {
        return Loader.INSTANCE;
    }

    private AppLoadViewUtil() {
    }

    /**
     * A FrameLayout is preferred as host, either the root or its parent, because there the overlay
     * is stacked over the content. Any other ViewGroup host lays the overlay out by its own rules.
     * A null root gives no host.
     */
    private ViewGroup getHost(View root) {
        if (root instanceof FrameLayout) return (ViewGroup) root;
        if (root != null && root.getParent() instanceof FrameLayout) return (ViewGroup) root.getParent();
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    public void showBigLoad(View root) {
        ViewGroup host = getHost(root);
        // The tag lookup stops a second overlay from being stacked when show is called twice.
        if (host == null || host.findViewWithTag(TAG) != null) return;
        FrameLayout overlay = new FrameLayout(host.getContext());
        overlay.setTag(TAG);
        // A clickable overlay takes the taps, so the content under it cannot be used while
        // loading.
        overlay.setClickable(true);
        ProgressBar progress = new ProgressBar(host.getContext());
        progress.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(GlobalBRBinding.getPrimaryColor()));
        overlay.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hideBigLoad(View root) {
        ViewGroup host = getHost(root);
        View overlay = host != null ? host.findViewWithTag(TAG) : null;
        // The overlay is removed from its actual parent, which may be deeper than the host because
        // findViewWithTag searches the whole subtree.
        if (overlay != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    private static class Loader {
        static final AppLoadViewUtil INSTANCE = new AppLoadViewUtil();
    }
}
