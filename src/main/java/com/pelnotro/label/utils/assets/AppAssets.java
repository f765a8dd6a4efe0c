/*
 * Turns the app's image values into URL strings. getUnSignedImageUrl builds a public URL from a
 * String, Asset, Attachment or any object exposing one of the URL_GETTERS. getSignedImageUrl tries
 * an S3 pre-signed URL first and falls back to the public one.
 */
package com.pelnotro.label.utils.assets;

import android.text.TextUtils;

import com.amazonaws.services.s3.AmazonS3Client;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;
import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.Attachment;

import java.lang.reflect.Method;

/**
 * Image URLs of the server objects.
 */
public class AppAssets {
    public static final String MEDIA_BUCKET = "mediastore";
    public static final String MEDIA_URL = "https://cdn.media-host.example/";
    /**
     * Tried in this order; the first public getter that exists and returns a non-null value other
     * than the object itself decides the result, even if that value is an empty string.
     */
    private static final String[] URL_GETTERS = {"getUrl", "getImage", "getLogo", "getImageUrl", "getThumbnail"};

    /**
     * Loader is initialized on the first call, and class initialization makes that creation happen
     * once across threads.
     */
    public static AppAssets getInstance() {
        return Loader.INSTANCE;
    }

    private AppAssets() {
    }

    /**
     * The public URL of an image value: a String, Asset, Attachment or any object with an image
     * getter. isFormatAvailable picks the HD thumbnail when there is one.
     */
    public String getUnSignedImageUrl(Object asset, boolean isFormatAvailable) {
        if (asset == null) return "";
        if (asset instanceof String) return (String) asset;
        if (asset instanceof Asset) {
            Asset a = (Asset) asset;
            if (!TextUtils.isEmpty(a.getCustomUrl())) return a.getCustomUrl();
            // The HD thumbnail key wins only when asked for and non-empty. A relative key such as
            // events/a.jpg becomes MEDIA_URL followed by that key, while a key starting with http
            // is returned as is.
            String key = isFormatAvailable && !TextUtils.isEmpty(a.getThumbHdKey()) ? a.getThumbHdKey() : a.getKey();
            return TextUtils.isEmpty(key) ? "" : key.startsWith("http") ? key : MEDIA_URL + key;
        }
        if (asset instanceof Attachment) {
            Attachment a = (Attachment) asset;
            return isFormatAvailable && !TextUtils.isEmpty(a.getThumbnailHdUrl()) ? a.getThumbnailHdUrl() : a.getOriginalUrl();
        }
        for (String name : URL_GETTERS) {
            try {
                Method method = asset.getClass().getMethod(name);
                Object value = method.invoke(asset);
                // Recursion lets a getter that returns an Asset or Attachment resolve through the
                // branches above; a missing getter is skipped quietly, while a failing one is
                // logged and the next is tried.
                if (value != null && value != asset) return getUnSignedImageUrl(value, isFormatAvailable);
            } catch (NoSuchMethodException ignored) {
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        }
        return "";
    }

    /**
     * A pre-signed S3 URL of a private asset; the public URL when no S3 client is ready.
     */
    public String getSignedImageUrl(Asset asset, boolean isFormatAvailable) {
        if (asset == null) return "";
        // Unlike the unsigned path, customUrl is ignored when signing, but it still wins in the
        // fallback below.
        String key = isFormatAvailable && !TextUtils.isEmpty(asset.getThumbHdKey()) ? asset.getThumbHdKey() : asset.getKey();
        try {
            AmazonS3Client client = AmazonSwitchManager.getInstance().getAmazonS3Client();
            // Only relative keys are signed, with the expiry from AmazonSwitchManager; absolute or
            // empty keys, a missing client or an exception fall through to the public URL.
            if (client != null && !TextUtils.isEmpty(key) && !key.startsWith("http")) {
                return client.generatePresignedUrl(MEDIA_BUCKET, key, AmazonSwitchManager.getInstance().getS3ExpirationTimeUrl()).toString();
            }
        } catch (Exception e) {
            AppExceptionManager.getInstance().logException(e);
        }
        return getUnSignedImageUrl(asset, isFormatAvailable);
    }

    private static class Loader {
        static final AppAssets INSTANCE = new AppAssets();
    }
}
