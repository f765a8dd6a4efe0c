/*
 * Draws one short rounded line per adapter item near the bottom of a RecyclerView, after its
 * children. The line for the first completely visible item takes the active colour. The row of
 * lines is placed at the start, centre or end according to Position.
 */
package com.pelnotro.label.gui.view.recylerview.indicator;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page indicator drawn as short lines over the bottom of a horizontal list.
 */
public class LineIndicatorDecoration extends RecyclerView.ItemDecoration {

    public enum Position {
        START, CENTER, END
    }

    /**
     * System display density converts the dp sizes below into pixels.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int activeColor;
    private final int inactiveColor;
    private final Position position;

    public LineIndicatorDecoration(int activeColor, int inactiveColor, Position position) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.position = position;
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Gives a 3 dp stroke with round ends.
        paint.setStrokeWidth(3 * density);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // No indicator is drawn for fewer than two items, or without a LinearLayoutManager.
        if (count < 2 || !(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        // This is NO_POSITION (-1) while no item is fully visible, so then every line is drawn
        // inactive.
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        float length = 16 * density, gap = 6 * density, margin = 16 * density;
        // With 3 items at density 1, the row is 3×16 + 2×6 = 60 px wide. Centred in a 360 px wide
        // list, it starts at (360 − 60) / 2 = 150.
        float total = count * length + (count - 1) * gap;
        float start = position == Position.START ? margin
                : position == Position.CENTER ? (parent.getWidth() - total) / 2f : parent.getWidth() - margin - total;
        // The lines sit 12 dp above the list's bottom edge.
        float y = parent.getHeight() - 12 * density;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? activeColor : inactiveColor);
            float x = start + i * (length + gap);
            c.drawLine(x, y, x + length, y, paint);
        }
    }
}
