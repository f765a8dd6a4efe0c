package com.pelnotro.label.gui.screens.camera.submit;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.services.s3.AmazonS3Client;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;
import com.pelnotro.label.utils.assets.AppAssets;
import com.telranor.sdk.model.Event;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * Uploads a photo taken for an event to the media bucket, under the organization, the event and
 * the user. The work runs off the main thread and the callbacks come back on it.
 */
public class AppSubmitCenter {

    public interface SubmitCallback {
        void onStart();

        void onDone();

        void onSuccess(File file);

        void onFailed(Throwable t);
    }

    public static class Builder {
        private final Event event;

        public Builder(AppCompatActivity activity, Event event) {
            this.event = event;
        }

        public AppSubmitCenter build() {
            return new AppSubmitCenter(event);
        }
    }

    private final Event event;

    private AppSubmitCenter(Event event) {
        this.event = event;
    }

    public void onSubmit(File file, SubmitCallback callback) {
        String key = "uploads/" + GlobalOrganization.getInstance().getOrganizationId() + "/"
                + (event != null ? event.getId() : "none") + "/" + GlobalUser.getInstance().getIdentityId() + "/" + file.getName();
        upload(file, key, callback::onStart, callback::onDone, url -> callback.onSuccess(file), callback::onFailed);
    }

    interface Step {
        void run();
    }

    interface Result<T> {
        void on(T value);
    }

    /** Puts the file in the media bucket under the key; the result is the object's URL. */
    static void upload(File file, String key, Step start, Step done, Result<String> success, Result<Throwable> failure) {
        Handler main = new Handler(Looper.getMainLooper());
        start.run();
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                AmazonS3Client client = AmazonSwitchManager.getInstance().getAmazonS3Client();
                client.putObject(AppAssets.MEDIA_BUCKET, key, file);
                String url = client.getResourceUrl(AppAssets.MEDIA_BUCKET, key);
                main.post(() -> { done.run(); success.on(url); });
            } catch (Exception e) {
                main.post(() -> { done.run(); failure.on(e); });
            }
        });
    }
}
