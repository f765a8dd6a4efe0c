/*
 * Loads pictures into AppCompatImageView targets through the app's generated Glide API, always
 * tied to the application context. Each public loader does the same steps: it skips a null view,
 * rewrites an S3 mediastore URL to a fixed host, applies one of the generated option sets, adds a
 * half-size thumbnail request, crossfades, and loads into the view. String loaders swap a null URL
 * for a bundled drawable. Resource, byte-array and blurred loaders use their source as given.
 * Callers reach it through one shared instance.
 */
package com.pelnotro.label.utils.image.load;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.utils.image.libray.GlideApp;
import com.pelnotro.label.utils.image.libray.GlideRequests;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AppImage {

    /**
     * Holder class: the JVM creates the single instance when getInstance first touches it, so
     * creation is lazy and needs no locking.
     */
    private static class Loader {
        static volatile AppImage INSTANCE = new AppImage();
    }

    public static AppImage getInstance() {
        return AppImage.Loader.INSTANCE;
    }

    public static Integer USER_DEFAULT_SIZE = 250;

    private AppImage() {
    }

    /**
     * Bound to the application context, so requests made through it are not tied to any one
     * screen's lifecycle.
     */
    public GlideRequests getGlideInstance() {
        return GlideApp.with(AppApplication.getInstance());
    }

    public void user(String url, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(url != null ? url.replaceAll(".+mediastore.+\\.s3.*?\\.amazonaws\\.com", "https://cdn.media-host.example") : R.drawable.default_user)
                    .user(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    /**
     * Same steps as user(String, ...) but with the generated no-placeholder options; a null URL
     * still falls back to the default user drawable.
     */
    public void userWithoutPlaceholder(String url, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(url != null ? url.replaceAll(".+mediastore.+\\.s3.*?\\.amazonaws\\.com", "https://cdn.media-host.example") : R.drawable.default_user)
                    .userWithoutPlaceHolder(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    /**
     * The resource id is loaded directly, with no rewriting or fallback.
     */
    public void user(int resourceId, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(resourceId)
                    .user(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    public void userWithoutPlaceholder(int resourceId, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(resourceId)
                    .userWithoutPlaceHolder(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    /**
     * Here a null URL falls back to the default logo drawable.
     */
    public void image(String url, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(url != null ? url.replaceAll(".+mediastore.+\\.s3.*?\\.amazonaws\\.com", "https://cdn.media-host.example") : R.drawable.default_logo)
                    .image(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    public void image(int resourceId, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(resourceId)
                    .image(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    /**
     * A null URL is passed on as an empty string, not as a bundled drawable.
     */
    public void imageWithoutPlaceholder(String url, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(url != null ? url.replaceAll(".+mediastore.+\\.s3.*?\\.amazonaws\\.com", "https://cdn.media-host.example") : "")
                    .imageWithoutPlaceHolder(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    public void imageWithoutPlaceholder(int resourceId, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(resourceId)
                    .imageWithoutPlaceHolder(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    /**
     * The byte array is the image source, so no URL rewriting applies.
     */
    public void imageWithoutPlaceholder(byte[] data, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(data)
                    .imageWithoutPlaceHolder(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    /**
     * Nothing is loaded when the view is null or the URL is null or empty, so the view keeps its
     * current content.
     */
    public void imageBlurred(String url, AppCompatImageView view) {

        if (view != null && !TextUtils.isEmpty(url)) {
            // The blur transformation takes the place of the option sets used elsewhere: radius
            // 25, with the bitmap sampled down by a factor of 4 first. dontAnimate drops the
            // crossfade.
            GlideApp.with(AppApplication.getContext())
                    .load(url.replaceAll(".+mediastore.+\\.s3.*?\\.amazonaws\\.com", "https://cdn.media-host.example"))
                    .thumbnail(getThumbnailBuilder())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)))
                    .dontAnimate()
                    .into(view);
        }
    }

    /**
     * Uses the user option set, but a null URL shows the business placeholder drawable.
     */
    public void businessUser(String url, AppCompatImageView view, Integer viewWidth, Boolean image) {

        if (view != null) {
            GlideApp.with(AppApplication.getInstance())
                    .load(url != null ? url.replaceAll(".+mediastore.+\\.s3.*?\\.amazonaws\\.com", "https://cdn.media-host.example") : R.drawable.business_user_placeholder)
                    .user(viewWidth, image)
                    .thumbnail(getThumbnailBuilder())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    /**
     * A new builder is made on each call. sizeMultiplier(0.5f) loads the thumbnail at half the
     * target size, and it is shown until the full request finishes.
     */
    private RequestBuilder<Drawable> getThumbnailBuilder() {
        return GlideApp.with(AppApplication.getInstance()).asDrawable().sizeMultiplier(0.5f);
    }

    // Rewrites S3 bucket URLs to the CDN host
    public String getRealUrl(String url) {
        // A null or empty string is returned as it is; any other string goes through the same
        // rewrite the loaders use.
        return !TextUtils.isEmpty(url) ? url.replaceAll(".+mediastore.+\\.s3.*?\\.amazonaws\\.com", "https://cdn.media-host.example") : url;
    }
}
