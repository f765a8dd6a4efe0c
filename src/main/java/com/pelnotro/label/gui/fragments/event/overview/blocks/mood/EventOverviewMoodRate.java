/*
 * Rebuilds a row of three equal-width text views from MOODS each time bind() runs. The chosen
 * index is kept in selectedMood, so a later bind of this holder highlights the same choice. A tap
 * clears the background of every child, colours the tapped one with the primary colour, and
 * records its index.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.mood;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelnotro.label.databinding.EventOverviewMoodRateBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;

/** Overview block: the fan picks the mood of the match; the chosen mood is highlighted. */
public class EventOverviewMoodRate extends EventOverviewBase<EventOverviewMoodRateBinding, EventOverviewAdapter> {
    /**
     * Mood strings in display order. A mood's position in this array is the value stored in
     * selectedMood.
     */
    private static final String[] MOODS = {"\uD83D\uDE00", "\uD83D\uDE10", "\uD83D\uDE1E"};
    /**
     * -1 means nothing is chosen. The value lives only in this holder and is not passed to the
     * adapter or the event.
     */
    private int selectedMood = -1;

    public EventOverviewMoodRate(EventOverviewMoodRateBinding binding, EventOverviewAdapter adapter) {
        super(binding, adapter);
    }

    public void bind() {
        getBinding().itemMoods.removeAllViews();
        for (String mood : MOODS) {
            // Read before addView, so the child count equals this mood's index: 0, 1 and 2 for the
            // three moods.
            final int index = getBinding().itemMoods.getChildCount();
            TextView view = new TextView(getItemView().getContext());
            view.setText(mood);
            view.setTextSize(28);
            view.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row equally among the mood views.
            view.setLayoutParams(new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1));
            view.setOnClickListener(v -> {
                for (int i = 0; i < getBinding().itemMoods.getChildCount(); i++)
                    getBinding().itemMoods.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
                v.setBackgroundColor(GlobalBRBinding.getPrimaryColor());
                selectedMood = index;
            });
            // Restores the highlight, because removeAllViews discarded the views that carried it.
            if (index == selectedMood)
                view.setBackgroundColor(GlobalBRBinding.getPrimaryColor());
            getBinding().itemMoods.addView(view);
        }
    }
}
