/*
 * Builds the storage key for a picture of the user and hands the upload to the shared upload
 * helper of the event photo submitter. That helper runs the work off the main thread and reports
 * the listener's four callbacks back on the main thread.
 */
package com.pelnotro.label.gui.screens.camera.submit;

import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;

import java.io.File;

/**
 * Uploads the user's own picture (an avatar of the given type) to the media bucket and hands back
 * its URL.
 */
public class AppUserSubmitCenter {

    public interface UploadListener {
        void onUploadStart();

        void onUploadDone();

        void onUploadSuccess(String url);

        void onUploadFailed(Throwable throwable);
    }

    private final File file;
    private final String type;
    private final UploadListener listener;

    public AppUserSubmitCenter(File file, String type, UploadListener listener) {
        this.file = file;
        this.type = type;
        this.listener = listener;
    }

    public void start() {
        String key = "users/" + GlobalOrganization.getInstance().getOrganizationId() + "/"
                + GlobalUser.getInstance().getIdentityId() + "/" + type + "_" + file.getName();
        // onUploadSuccess receives the object's URL. onUploadDone runs just before either success
        // or failure.
        AppSubmitCenter.upload(file, key, listener::onUploadStart, listener::onUploadDone, listener::onUploadSuccess, listener::onUploadFailed);
    }
}
