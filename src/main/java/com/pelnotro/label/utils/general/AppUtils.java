package com.pelnotro.label.utils.general;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

/**
 * General helpers of the app.
 */
public class AppUtils {

    public static AppUtils getInstance() {
        return Loader.INSTANCE;
    }

    private AppUtils() {
    }

    /**
     * True only inside an instrumented Espresso run.
     */
    public static boolean isRunningTest() {
        try {
            Class.forName("androidx.test.espresso.Espresso");
            return !"robolectric".equals(android.os.Build.FINGERPRINT);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Sets the alpha of a color: a factor up to 1 is a fraction, above 1 an alpha value (0-255).
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = factor <= 1f ? Math.round(255 * factor) : Math.round(Math.min(factor, 255f));
        return Color.argb(Math.max(alpha, 0), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Text after the first separator is scaled by relativeSize; the whole text takes the color.
     */
    public static CharSequence spannableStringBuilder(String text, char separator, float relativeSize, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int index = builder.toString().indexOf(separator);
        if (index >= 0) {
            builder.setSpan(new RelativeSizeSpan(relativeSize), index, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Disables the view, against double taps, and enables it again after the timeout.
     */
    public void disableViewWithTimeout(View view, long timeout) {
        if (view == null) return;
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), timeout);
    }

    private static class Loader {
        static final AppUtils INSTANCE = new AppUtils();
    }
}
