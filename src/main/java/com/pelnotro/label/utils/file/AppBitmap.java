/*
 * Decodes JPEG bytes, rotates the picture when the builder set a non-zero rotation, and writes it
 * as a quality-90 JPEG into the app cache directory on a background thread. The Builder holds the
 * context and rotation, and toFile hands back the written file, or null on any failure, on the
 * main thread.
 */
package com.pelnotro.label.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.pelnotro.label.logic.manager.exception.AppExceptionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;

/**
 * Writes a JPEG picture, rotated, to a cache file off the main thread.
 */
public class AppBitmap {

    /**
     * Always called on the main thread, with null when decoding, rotating or writing failed.
     */
    public interface FileCallback {
        void onFileReady(@Nullable File file);
    }

    private final Context context;
    private final int rotation;

    private AppBitmap(Builder builder) {
        this.context = builder.context;
        this.rotation = builder.rotation;
    }

    /**
     * Each call starts its own single-thread executor; the callback is required and is invoked
     * exactly once.
     */
    public void toFile(byte[] jpeg, FileCallback callback) {
        // Bound to the main looper, whatever thread called toFile.
        Handler handler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            File file = null;
            try {
                // Bytes that are not a decodable image give a null bitmap, and the next use of it
                // throws, which ends in the catch and a null file.
                Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // A 90 or 270 rotation swaps width and height, since the matrix turns the
                    // whole bitmap; filtering is on.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                // The name comes from the current time in milliseconds, and the file lives in the
                // cache directory.
                file = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
                // Any exception is logged and reported to the callback as a missing file.
                file = null;
            }
            // A final copy is needed for the lambda, because file is reassigned above.
            File result = file;
            handler.post(() -> callback.onFileReady(result));
        });
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to 0, which skips the matrix step.
         */
        private int rotation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public AppBitmap build() {
            return new AppBitmap(this);
        }
    }
}
