/*
 * Computes item offsets for a horizontal list: one gap size at the list ends, another between
 * items, and fixed top and bottom offsets, with left and right swapped when the app locale is
 * right-to-left. Each item's case (first, last or middle) is chosen by comparing its
 * binding-adapter position with the state's item count. In the default mode an item carries only
 * its leading gap, so each inner gap is betweenSpace once. In centered mode the first and middle
 * items also carry a trailing gap.
 */
package com.pelnotro.label.gui.view.recylerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.utils.language.AppLocale;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap placed next to an item on the side facing its neighbour; startEndSpace pads the two
     * outer ends.
     */
    private final int betweenSpace;
    private final int startEndSpace;
    private final int topSpace;
    private final int bottomSpace;
    private final boolean isRTL;
    /**
     * Set only by the two constructors that take a boolean; the others leave it false.
     */
    private boolean centered = false;

    public HorizontalItemDecoration(int betweenSpace, int startEndSpace, int space) {
        this.isRTL = AppLocale.getInstance().isRTL();
        this.betweenSpace = betweenSpace;
        this.startEndSpace = startEndSpace;
        this.topSpace = space;
        this.bottomSpace = space;
    }

    public HorizontalItemDecoration(int betweenSpace, int startEndSpace, int space, int bottomSpace) {
        this.isRTL = AppLocale.getInstance().isRTL();
        this.betweenSpace = betweenSpace;
        this.startEndSpace = startEndSpace;
        this.topSpace = space;
        this.bottomSpace = bottomSpace;
    }

    public HorizontalItemDecoration(int betweenSpace, int startEndSpace, int space, int bottomSpace,
                                    boolean centered) {
        this.isRTL = AppLocale.getInstance().isRTL();
        this.betweenSpace = betweenSpace;
        this.startEndSpace = startEndSpace;
        this.topSpace = space;
        this.bottomSpace = bottomSpace;
        this.centered = centered;
    }

    public HorizontalItemDecoration(int betweenSpace, int startEndSpace, int space, boolean centered) {
        this.isRTL = AppLocale.getInstance().isRTL();
        this.betweenSpace = betweenSpace;
        this.startEndSpace = startEndSpace;
        this.topSpace = space;
        this.bottomSpace = space;
        this.centered = centered;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The position is relative to the adapter that bound this holder, while the count comes
        // from the RecyclerView state. The first and last checks line up only when both refer to
        // the same item range.
        int position = parent.getChildViewHolder(view).getBindingAdapterPosition();
        int count = state.getItemCount();

        if (!centered) {
            // Example in LTR with betweenSpace 8, startEndSpace 16 and count 3: item 0 gets left
            // 16 and right 0, item 1 gets 8 and 0, and item 2 gets 8 and 16. The row reads 16,
            // item, 8, item, 8, item, 16.
            if (position == 0) {
                if (isRTL) {
                    outRect.left = 0;
                    outRect.right = startEndSpace;
                } else {
                    outRect.left = startEndSpace;
                    outRect.right = 0;
                }
                outRect.top = topSpace;
                outRect.bottom = bottomSpace;

            } else if (position == count - 1) {
                if (isRTL) {
                    outRect.left = startEndSpace;
                    outRect.right = betweenSpace;
                } else {
                    outRect.left = betweenSpace;
                    outRect.right = startEndSpace;
                }
                outRect.top = topSpace;
                outRect.bottom = bottomSpace;

            } else {
                if (isRTL) {
                    outRect.left = 0;
                    outRect.right = betweenSpace;
                } else {
                    outRect.left = betweenSpace;
                    outRect.right = 0;
                }
                outRect.top = topSpace;
                outRect.bottom = bottomSpace;
            }
        } else {
            // Centered example in LTR with betweenSpace 8, startEndSpace 16 and count 3: item 0
            // gets left 16 and right 8, item 1 gets 8 and 8, and item 2 gets 8 and 16. Each inner
            // gap is 16, twice betweenSpace.
            if (position == 0) {
                // A single item gets startEndSpace on both sides, because the RTL swap is skipped
                // when count is 1.
                if (isRTL && count != 1) {
                    outRect.left = betweenSpace;
                    outRect.right = startEndSpace;
                } else {
                    outRect.left = startEndSpace;
                    outRect.right = count == 1 ? startEndSpace : betweenSpace;
                }
                outRect.top = topSpace;
                outRect.bottom = bottomSpace;

            } else if (position == count - 1) {
                if (isRTL) {
                    outRect.left = startEndSpace;
                    outRect.right = betweenSpace;
                } else {
                    outRect.left = betweenSpace;
                    outRect.right = startEndSpace;
                }
                outRect.top = topSpace;
                outRect.bottom = bottomSpace;
            } else {
                // Center other cell.
                // Left space
                outRect.left = betweenSpace;
                // Right space
                outRect.right = betweenSpace;
                // Middle items are symmetric, so they need no RTL swap.
                outRect.top = topSpace;
                outRect.bottom = bottomSpace;
            }

        }
    }
}
