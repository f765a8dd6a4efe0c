package com.pelnotro.label.logic.services.analitycs;

import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.services.amazon.AmazonPinPointService;
import com.blankj.utilcode.util.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton that records Pinpoint events on a background thread, then logs the recorded attributes
 * on the main thread.
 */
public class AwsAnalyticsTracker {

    public static AwsAnalyticsTracker getInstance() {
        return Loader.INSTANCE;
    }

    private AwsAnalyticsTracker() {
    }

    /**
     * A null event, or a Pinpoint manager that is not available yet, makes the call return
     * silently: the event is dropped, not queued. The org_id and anonymous attributes are added to
     * the caller's own event object on the worker thread, after this method has returned. Each
     * call builds its own single-thread executor, so events from separate calls have no guaranteed
     * order.
     */
    public void createEvent(AnalyticsEvent event) {

        if (event == null)
            return;

        // This check runs on the caller's thread. The background task calls getAnalyticsClient()
        // without checking again.
        if (AmazonPinPointService.getInstance().getPinpointManager() == null)
            return;

        // Handler bound to the main thread
        Handler handler = new Handler(Looper.getMainLooper());

        // Create an ExecutorService for using Threads
        ExecutorService executor = Executors.newSingleThreadExecutor();

        // Send Amazon Pinpoint Analytics
        // Providing the event logic
        Runnable runnable = () -> {

            // Add org_id metric
            event.addAttribute("org_id", "sampleorg");
            // Add anonymous login stat
            event.addAttribute("anonymous", String.valueOf(!GlobalUser.getInstance().isLogged(false)));

            // Record the event
            AmazonPinPointService.getInstance().getAnalyticsClient().recordEvent(event);

            // Once Amazon Pinpoint Analytics has been submitted,
            // we can fire the results in the UI thread
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread only after recordEvent has returned. The first
                    // "Type" line is the event type and the second is the "type" attribute.
                    LogUtils.i(
                            "Analytic Event was recorded:"
                                    + "\nType: " + event.getEventType()
                                    + "\nPage: " + event.getAttribute("page")
                                    + "\nSource: " + event.getAttribute("source")
                                    + "\nType: " + event.getAttribute("type")
                                    + "\nAction: " + event.getAttribute("action")
                                    + "\nValue: " + event.getAttribute("value")
                    );
                }
            });
        };
        // Run the code on the background thread
        executor.execute(runnable);
        executor.shutdown();
    }

    /**
     * Holder class: INSTANCE is built the first time getInstance touches Loader. JVM class
     * initialisation makes that happen exactly once, even across threads.
     */
    private static class Loader {
        static volatile AwsAnalyticsTracker INSTANCE = new AwsAnalyticsTracker();
    }
}
