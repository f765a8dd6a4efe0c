/*
 * A Glide request builder that adds the app's image options in one call: an optional placeholder
 * drawable, also used as the error image, an optional square size and optional circle cropping.
 * The four public methods only choose which placeholder to pass to options.
 */
package com.pelnotro.label.utils.image.libray;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelnotro.label.R;

/**
 * Request with the app's image options: user / image, with or without placeholder.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * A size of null or 0 or less keeps the natural size, and a null circular counts as false.
     */
    private GlideRequest<TranscodeType> options(int placeholder, Integer size, Boolean circular) {
        RequestBuilder<TranscodeType> builder = this;
        // The same drawable is shown while loading and when loading fails; 0 sets neither.
        if (placeholder != 0) builder = builder.placeholder(placeholder).error(placeholder);
        // override with one value makes the target size square, e.g. 96 gives 96 by 96 pixels.
        if (size != null && size > 0) builder = builder.override(size);
        if (Boolean.TRUE.equals(circular)) builder = builder.circleCrop();
        // The chained calls return this request or a clone of it, so the runtime type stays
        // GlideRequest and the cast holds.
        return (GlideRequest<TranscodeType>) builder;
    }

    public GlideRequest<TranscodeType> user(Integer size, Boolean circular) {
        // For example user(120, true) gives the default user drawable as placeholder and error, a
        // 120 by 120 target and a circle crop.
        return options(R.drawable.default_user, size, circular);
    }

    public GlideRequest<TranscodeType> userWithoutPlaceHolder(Integer size, Boolean circular) {
        // Same as imageWithoutPlaceHolder: both pass 0 and so set no placeholder.
        return options(0, size, circular);
    }

    public GlideRequest<TranscodeType> image(Integer size, Boolean circular) {
        return options(R.drawable.default_logo, size, circular);
    }

    public GlideRequest<TranscodeType> imageWithoutPlaceHolder(Integer size, Boolean circular) {
        return options(0, size, circular);
    }
}
