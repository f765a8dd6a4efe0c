/*
 * Computes per-item offsets so grid items are separated by equal gaps, mirroring left and right
 * when the app locale is right-to-left. Items before headerNum get no offset. The rest are indexed
 * from zero after the headers and placed in a column by position modulo spanCount. With
 * includeEdge the outer border also gets spacing; without it only the inner gaps do.
 */
package com.pelnotro.label.gui.view.recylerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.utils.language.AppLocale;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean isRTL;
    /**
     * Number of leading adapter items treated as headers; 0 when built with the three-argument
     * constructor.
     */
    private final int headerNum;

    public GridSpacingItemDecoration(int spanCount, int dpSpacing, boolean includeEdge) {
        this.isRTL = AppLocale.getInstance().isRTL();
        this.spanCount = spanCount;
        // Stored without unit conversion; getItemOffsets writes it straight into the Rect offsets.
        this.spacing = dpSpacing;
        this.includeEdge = includeEdge;
        this.headerNum = 0;
    }

    /**
     * @param spanCount  表格列数（水平方向）
     * @param dpSpacing  每一个item的间距
     * @param includeEdge  是否包含最外层
     * @param headerNum  表头数目
     */
    public GridSpacingItemDecoration(int spanCount, int dpSpacing, boolean includeEdge, int headerNum) {
        this.isRTL = AppLocale.getInstance().isRTL();
        this.spanCount = spanCount;
        this.spacing = dpSpacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views without an adapter position report -1, which stays negative after subtracting
        // headerNum and lands in the zero-offset branch.
        int position = parent.getChildAdapterPosition(view) - headerNum; // item position
        if (position >= 0) {
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example in LTR with spanCount 3 and spacing 30: column 0 gets left 30 and right
                // 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. Each gap between
                // neighbours sums to 30 and both outer edges are 30. Integer division can drop a
                // pixel when spacing is not a multiple of spanCount.
                outRect.left = isRTL ? spacing * (column + 1) / spanCount :
                        spacing-(column * spacing / spanCount); // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = isRTL ? spacing-(column * spacing / spanCount) :
                        (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing and every row gets bottom spacing, so each
                // vertical gap counts spacing once.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Example in LTR with spanCount 3 and spacing 30: column 0 gets left 0 and right
                // 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Inner gaps sum to 30
                // and the outer edges stay flush.
                outRect.left = isRTL ? spacing-(spacing * (column + 1) / spanCount) :
                        spacing * column / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = isRTL ? column * spacing / spanCount :
                        spacing-(spacing * (column + 1) / spanCount); // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row except the first gets top spacing, and no row gets bottom spacing.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        } else {
            // Headers and positionless views get no spacing on any side.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
