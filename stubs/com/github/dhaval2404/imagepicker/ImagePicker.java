// Stand-in for com.github.dhaval2404:imagepicker (no registry serves it): the builder the app calls, and start()
// opens ImagePickerActivity, which hands back (as the result data Uri) a small PNG file written to the cache dir.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private boolean camera;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public Builder cropSquare() {
            return this;
        }

        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            return this;
        }

        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class).putExtra("camera", camera), requestCode);
        }
    }
}
