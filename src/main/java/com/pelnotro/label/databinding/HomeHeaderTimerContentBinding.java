/*
 * Wraps the timer layout and resolves its four countdown text views, for days, hours, minutes and
 * seconds, by id when the binding is built. It only exposes the views, and nothing here writes
 * their text.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the home_header_timer_content layout. */
public final class HomeHeaderTimerContentBinding implements ViewBinding {
  private final View root;
  public final android.widget.TextView itemDays;
  public final android.widget.TextView itemHours;
  public final android.widget.TextView itemMinutes;
  public final android.widget.TextView itemSeconds;

  private HomeHeaderTimerContentBinding(View root) {
    this.root = root;
    // Lookups run once, in the constructor. A missing id yields null, and that result is stored
    // without a check.
    itemDays = root.findViewById(R.id.item_days);
    itemHours = root.findViewById(R.id.item_hours);
    itemMinutes = root.findViewById(R.id.item_minutes);
    itemSeconds = root.findViewById(R.id.item_seconds);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static HomeHeaderTimerContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflating with the parent but with attachToRoot false keeps the parent's layout params,
    // while the explicit addView below controls attaching.
    View view = inflater.inflate(R.layout.home_header_timer_content, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static HomeHeaderTimerContentBinding bind(View view) {
    return new HomeHeaderTimerContentBinding(view);
  }
}
