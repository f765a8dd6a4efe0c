/*
 * Debounces repeated actions: the first block call returns false and posts a timer on the main
 * looper, and later calls return true until that timer clears the flag.
 */
package com.pelnotro.label.utils.blocker;

import android.os.Handler;
import android.os.Looper;

public class AppBlocker {
    private boolean isBlockClick;
    private static final int DEFAULT_BLOCK_TIME = 1000;

    /**
     * Example: block(1000) at 0 ms returns false, a call at 500 ms returns true, and a call after
     * 1000 ms returns false again and starts a new timer.
     */
    public boolean block(int milliseconds) {
        if (!isBlockClick) {
            isBlockClick = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBlockClick = false;
                }
            }, milliseconds);
            return false;
        } else {
            return true;
        }
    }

    public boolean block() {
        return block(DEFAULT_BLOCK_TIME);
    }

}
