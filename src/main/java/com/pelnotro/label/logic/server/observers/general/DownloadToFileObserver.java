/*
 * Downloads a URL into a file as an RxJava observable for BaseObs. The constructor wraps download
 * in Observable.create, so nothing is fetched until the observable is subscribed. A successful
 * download emits the finished File once. An IOException thrown inside the create lambda reaches
 * the subscriber through onError, because RxJava routes exceptions from the create source there.
 */
package com.pelnotro.label.logic.server.observers.general;

import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads a URL into a file. The data goes to a temporary file first, so a failed download
 * leaves no partial file under the final name.
 */
public class DownloadToFileObserver extends BaseObs<File> {

    public DownloadToFileObserver(String url, String absolutePath, BaseObsCallback<File> callback) {
        // The url and absolutePath are captured by the lambda. A bad path or URL only shows up
        // when the observable runs, not when it is constructed.
        super(new BaseObsParams.Builder<>(
                Observable.<File>create(emitter -> emitter.onNext(download(url, new File(absolutePath))))
        ).build(), callback);
    }

    private static File download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Dividing by 100 keeps only the status class. A 204 passes as 2, while a 404 gives 4
            // and throws before any file is touched.
            if (connection.getResponseCode() / 100 != 2)
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            File parent = file.getParentFile();
            // getParentFile is null for a bare file name, and then no directory is created. A
            // parent that already exists is used as it is.
            if (parent != null && !parent.exists() && !parent.mkdirs())
                throw new IOException("Cannot create " + parent);
            // The temporary file sits beside the target, so the later move stays in the same
            // directory and does not cross file systems.
            File temp = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The move replaces any earlier file under the final name only after the copy has
            // finished.
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } finally {
            // The finally block runs on the error paths as well, so the connection is released
            // even when the status check or the copy throws.
            connection.disconnect();
        }
    }
}
