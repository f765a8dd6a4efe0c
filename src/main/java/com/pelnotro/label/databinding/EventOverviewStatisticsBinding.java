/*
 * Gives callers typed access to the two team logo image views of a statistics layout, both
 * resolved once in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_statistics layout. */
public class EventOverviewStatisticsBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView team1Logo;
  public final androidx.appcompat.widget.AppCompatImageView team2Logo;

  /**
   * Only the two logos are exposed as fields; any other views in this layout have no field here
   * and would have to be found by the caller.
   */
  public EventOverviewStatisticsBinding(DataBindingComponent component, View root) {
    super(component, root);
    team1Logo = EventBaseBinding.child(root, R.id.team1_logo);
    // Both final fields are assigned once each, after the superclass constructor has received the
    // component and root.
    team2Logo = EventBaseBinding.child(root, R.id.team2_logo);
  }

  public static EventOverviewStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The attach flag decides whether the root joins parent now or is left detached for the
    // caller.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_statistics, parent, attach);
  }

  public static EventOverviewStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewStatisticsBinding bind(View root) {
    // Wraps an existing root with the default DataBindingComponent, null unless one was set.
    return new EventOverviewStatisticsBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
