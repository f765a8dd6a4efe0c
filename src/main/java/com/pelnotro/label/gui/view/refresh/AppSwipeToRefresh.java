/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it moves sideways beyond the system
 * touch slop, which leaves horizontal scrolling to the children. The X recorded on ACTION_DOWN is
 * compared on each ACTION_MOVE. Once a gesture is declined it stays declined until the next down.
 */
package com.pelnotro.label.gui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AppSwipeToRefresh extends SwipeRefreshLayout {

    /**
     * Touch slop in pixels, scaled for this context's display.
     */
    private final int mTouchSlop;
    private float mPrevX;
    /**
     * Set once horizontal travel exceeds the slop; cleared only by ACTION_DOWN.
     */
    private boolean mDeclined;


    public AppSwipeToRefresh(@NonNull Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AppSwipeToRefresh(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = MotionEvent.obtain(event).getX();
                mDeclined = false; // reset this
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                final float xDiff = Math.abs(eventX - mPrevX);

                // Example with a slop of 24 px and a down at x 100: a move to x 130 gives xDiff
                // 30, so this move and every later one return false. A move to x 110 goes on to
                // SwipeRefreshLayout. Only horizontal distance is measured.
                if (mDeclined || xDiff > mTouchSlop) {
                    mDeclined = true; // remember this
                    return false;
                }
        }

        return super.onInterceptTouchEvent(event);
    }


}
