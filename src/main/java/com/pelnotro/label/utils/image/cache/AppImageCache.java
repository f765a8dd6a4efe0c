/*
 * Keeps decoded bitmaps in an in-memory LRU map keyed by the caller's URL string, and saves three
 * specific images as PNG files in app-private storage. imageIntoCache fetches a bitmap with Glide
 * through AppImage and stores it later, when Glide delivers it. imageFromCache then serves that
 * bitmap directly, or falls back to a normal AppImage load into the view. The private constructor
 * creates the cache, and getMemoryCache(), which the methods use instead of the field, recreates
 * it if it is null.
 */
package com.pelnotro.label.utils.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.utils.image.load.AppImage;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.LruCache;

import java.io.FileOutputStream;

public class AppImageCache {

    /**
     * Keys are the URLs exactly as passed in, not the values returned by getRealUrl, so lookups
     * must use the same string that was cached.
     */
    private LruCache<String, Bitmap> memoryCache;

    private AppImageCache() {
        initImageCache();
    }

    public static AppImageCache getInstance() {
        return AppImageCache.Loader.INSTANCE;
    }

    private void initImageCache() {
        // Capacity is one-eighth of the heap ceiling divided by 1024. For example, a maxMemory of
        // 268435456 gives 262144, and 262144 / 8 = 32768.
        final int memoryClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Glide's LruCache evicts the least recently used entries once this limit is reached.
        memoryCache = new LruCache<>(memoryClass / 8);
    }

    public LruCache<String, Bitmap> getMemoryCache() {
        // Guards against a null cache, so callers never get an uninitialised one.
        if(memoryCache == null) {
            initImageCache();
        }

        return memoryCache;
    }

    public void imageIntoCache(String url, boolean circular) {
        // Already-cached URLs return immediately; otherwise the bitmap is stored only later, when
        // Glide calls onResourceReady.
        if(!TextUtils.isEmpty(url) && !getMemoryCache().contains(url)) {

            if(!circular) {
                // Plain variant: dontTransform keeps the bitmap as decoded, and
                // DiskCacheStrategy.ALL lets Glide keep both source and decoded data on disk.
                AppImage.getInstance().getGlideInstance().asBitmap().load(AppImage.getInstance().getRealUrl(url))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontTransform()
                        .dontAnimate()
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap placeHolder, Transition<? super Bitmap> transition) {
                                // Stored under the original url, so a circular and a plain request
                                // for the same url share one slot. Once either shape is cached,
                                // later calls with that url are skipped.
                                getMemoryCache().put(url, placeHolder);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            } else {
                // Circular variant: the bitmap is cropped to a circle before it is cached.
                AppImage.getInstance().getGlideInstance().asBitmap().load(AppImage.getInstance().getRealUrl(url))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap placeHolder, Transition<? super Bitmap> transition) {
                                getMemoryCache().put(url, placeHolder);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        }
    }

    public void imageFromCache(String url, AppCompatImageView imageView, boolean circular) {
        if(!TextUtils.isEmpty(url) && imageView != null) {
            // On a hit the bitmap is set synchronously, and the circular flag is ignored because
            // the cached bitmap already has the shape it was stored with.
            if(getMemoryCache() != null && getMemoryCache().contains(url)) {
                imageView.setImageBitmap(getMemoryCache().get(url));
            } else {
                // On a miss, this delegates to AppImage with a null third argument; this path does
                // not add the result to the memory cache.
                AppImage.getInstance().image(AppImage.getInstance().getRealUrl(url), imageView,
                    null, circular);
            }
        }
    }

    /**
     * Downloads the image and writes it to the private file "vogo_logo", replacing any previous
     * content; nothing is added to the memory cache.
     */
    public void imageVoGoLogoCache(String url) {
        if(!TextUtils.isEmpty(url)) {
            AppImage.getInstance().getGlideInstance().asBitmap().load(AppImage.getInstance().getRealUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontTransform()
                    .dontAnimate()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap placeHolder, Transition<? super Bitmap> transition) {
                            try {
                                FileOutputStream out = AppApplication.getContext().openFileOutput("vogo_logo",
                                        Context.MODE_PRIVATE);

                                // PNG is lossless, so compress ignores the quality value 100.
                                placeHolder.compress(Bitmap.CompressFormat.PNG, 100, out);

                                out.close();
                            } catch (Exception e) {
                                // Failures while opening, compressing or closing the file are
                                // logged, and the file may then be missing or incomplete.
                                AppExceptionManager.getInstance().logException(e);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {
                        }
                    });
        }
    }

    /**
     * Same steps as imageVoGoLogoCache, but the file written is "vogo_logo_partner".
     */
    public void imageVoGoPartnerLogoCache(String url) {
        if(!TextUtils.isEmpty(url)) {
            AppImage.getInstance().getGlideInstance().asBitmap().load(AppImage.getInstance().getRealUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontTransform()
                    .dontAnimate()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap placeHolder, Transition<? super Bitmap> transition) {
                            try {
                                FileOutputStream out = AppApplication.getContext().openFileOutput("vogo_logo_partner",
                                        Context.MODE_PRIVATE);

                                placeHolder.compress(Bitmap.CompressFormat.PNG, 100, out);

                                out.close();
                            } catch (Exception e) {
                                AppExceptionManager.getInstance().logException(e);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {
                        }
                    });
        }
    }

    /**
     * Same steps again, written to the private file "vogo_background".
     */
    public void imageVoGoBackgroundCache(String url) {
        if(!TextUtils.isEmpty(url)) {
            AppImage.getInstance().getGlideInstance().asBitmap().load(AppImage.getInstance().getRealUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontTransform()
                    .dontAnimate()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap placeHolder, Transition<? super Bitmap> transition) {
                            try {
                                FileOutputStream out = AppApplication.getContext().openFileOutput("vogo_background",
                                        Context.MODE_PRIVATE);

                                placeHolder.compress(Bitmap.CompressFormat.PNG, 100, out);

                                out.close();
                            } catch (Exception e) {
                                AppExceptionManager.getInstance().logException(e);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {
                        }
                    });
        }
    }

    /**
     * Holder class: INSTANCE, and with it the cache, is created on the first getInstance() call.
     */
    private static class Loader {

        static volatile AppImageCache INSTANCE = new AppImageCache();
    }
}
