/*
 * Shows one gallery image by loading the asset through Glide as a bitmap into a custom target.
 * Before showing the bitmap, it resizes the image view's constraint ratio to the bitmap's width
 * and height. The URL comes from a signed lookup when an event is passed and an unsigned lookup
 * otherwise. Assets that fail the restricted-access check get the same request plus a blur
 * transformation. The holder keeps its latest target so the next bind can clear the earlier
 * request, and it reuses one ConstraintSet for every ratio change.
 */
package com.pelnotro.label.gui.screens.photo.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.PhotoGalleryItemBinding;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.screens.photo.adapter.PhotoGalleryAdapter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppImage;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PhotoHolder extends BaseHolder<PhotoGalleryItemBinding, PhotoGalleryAdapter> {

    // Attributes
    private final ConstraintSet constraintSet = new ConstraintSet();
    /**
     * Target of the latest request; null until the first bind. Keeping it lets the next bind clear
     * it, so a slow earlier load cannot land in a recycled view showing a different asset.
     */
    private CustomTarget<Bitmap> imageTarget;

    /**
     * Clones the parent's constraints once here, so each bind only edits the image's ratio on this
     * copy and applies it back.
     */
    public PhotoHolder(@NonNull PhotoGalleryItemBinding _binding, PhotoGalleryAdapter _adapter) {
        super(_binding, _adapter);

        // Clone Parent view.
        constraintSet.clone(getBinding().imageParent);
    }

    /**
     * Called for each bind; a null event selects the unsigned URL, and the restricted-access
     * result picks between the plain and the blurred request.
     */
    public void bind(Event event, Asset asset) {
        // Drop the request from this holder's previous bind.
        if (imageTarget != null) {
            // Clearing cancels the earlier load and fires its onLoadCleared, which resets the
            // image view before the new request starts.
            AppImage.getInstance().getGlideInstance().clear(imageTarget);
        }

        // Get signed url image.
        String imageUrl;
        // For photos list
        if (event != null) {
            imageUrl = AppAssets.getInstance().getSignedImageUrl(asset,  true);
        }
        // For unsigned images
        else {
            imageUrl = AppAssets.getInstance().getUnSignedImageUrl(asset, true);
        }


        // Assets passing this check load sharp; all others take the else branch with a blur added.
        if (GlobalSegments.getInstance().isValidForRestrictedAccess(asset, false)) {

            // RGB_565 and FIT_CENTER downsampling keep the decoded bitmap small; dontAnimate shows
            // the result without a fade.
            imageTarget = AppImage.getInstance().getGlideInstance()
                    .asBitmap()
                    .load(imageUrl)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .downsample(DownsampleStrategy.FIT_CENTER)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .into(new CustomTarget<Bitmap>() {

                        // Sets the ratio string from the decoded size before showing the bitmap.
                        // For example, a 1200x800 bitmap gives "1200:800", so the view's height
                        // follows its width at 3:2.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            // Set image ratio.
                            constraintSet.setDimensionRatio(getBinding().imageSource.getId(), resource.getWidth() + ":" + resource.getHeight());
                            constraintSet.applyTo(getBinding().imageParent);

                            // Set image bitmap.
                            getBinding().imageSource.setImageBitmap(resource);

                            // Invalidate
                            getBinding().imageSource.invalidate();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure the image view keeps whatever it last showed; only a
                            // redraw is requested.
                            super.onLoadFailed(errorDrawable);

                            // Invalidate
                            getBinding().imageSource.invalidate();
                        }

                        // Glide calls this when the request is cleared. Swapping in the
                        // placeholder stops the view from holding a bitmap Glide may reuse.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            getBinding().imageSource.setImageDrawable(placeholder);
                        }
                    });


        }

        else {
            // Same request as the branch above, with a blur transformation applied to the decoded
            // bitmap.
            imageTarget = AppImage.getInstance().getGlideInstance()
                    .asBitmap()
                    .load(imageUrl)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .downsample(DownsampleStrategy.FIT_CENTER)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)))
                    .dontAnimate()
                    .into(new CustomTarget<Bitmap>() {

                        // The ratio is taken from the blurred bitmap, which is what the view
                        // displays.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {



                            // Set image ratio.
                            constraintSet.setDimensionRatio(getBinding().imageSource.getId(), resource.getWidth() + ":" + resource.getHeight());
                            constraintSet.applyTo(getBinding().imageParent);

                            // Set image bitmap.
                            getBinding().imageSource.setImageBitmap(resource);

                            // Invalidate
                            getBinding().imageSource.invalidate();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                            // Invalidate
                            getBinding().imageSource.invalidate();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            getBinding().imageSource.setImageDrawable(placeholder);
                        }
                    });
        }

        // Add restricted content.
        addRestrictedContent(asset, getBinding().generalRestrictedContent.restrictedContent);
    }

}
