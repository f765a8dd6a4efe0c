package com.pelnotro.label.utils.image.libray;

import com.bumptech.glide.annotation.GlideModule;

/**
 * The app's Glide module; GlideApp, GlideRequests and GlideRequest are its request API.
 */
@GlideModule
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
