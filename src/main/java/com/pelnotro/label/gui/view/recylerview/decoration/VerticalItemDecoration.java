package com.pelnotro.label.gui.view.recylerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets for a vertical list: space between items, and at the list's top and bottom either an
 * edge space or (includeEdge) the same space.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edgeSpace;

    public VerticalItemDecoration(int space, int edgeSpace) {
        this.space = space;
        this.edgeSpace = edgeSpace;
    }

    public VerticalItemDecoration(int space, boolean includeEdge) {
        this(space, includeEdge ? space : 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.top = position == 0 ? edgeSpace : space;
        outRect.bottom = position == count - 1 ? edgeSpace : 0;
    }
}
