/*
 * Gives callers typed access to the title and the mood container of a mood-rating layout, both
 * resolved once in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_mood_rate layout. */
public class EventOverviewMoodRateBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  /**
   * Only the container is exposed, not its children, so any individual mood views inside it must
   * be reached through the container itself.
   */
  public final androidx.appcompat.widget.LinearLayoutCompat itemMoods;

  public EventOverviewMoodRateBinding(DataBindingComponent component, View root) {
    // Both final fields are assigned once here, after the superclass constructor has run.
    super(component, root);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemMoods = EventBaseBinding.child(root, R.id.item_moods);
  }

  public static EventOverviewMoodRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach true the root is added to parent immediately; otherwise parent only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_mood_rate, parent, attach);
  }

  public static EventOverviewMoodRateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewMoodRateBinding bind(View root) {
    // Wraps an existing root with the default DataBindingComponent, null unless one was
    // registered.
    return new EventOverviewMoodRateBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
