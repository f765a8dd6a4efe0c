/*
 * Data-binding class for one season entry in the calendar season filter: a MaterialCardView root
 * and the text view holding the name. It is made either by inflate through DataBindingUtil or by
 * bind over a view already inflated from that layout.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_filter_season_item layout. */
public class CalendarFilterSeasonItemBinding extends EventBaseBinding {
  public final com.google.android.material.card.MaterialCardView itemParent;
  public final com.google.android.material.textview.MaterialTextView itemName;

  public CalendarFilterSeasonItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The root itself is the card, so the cast throws ClassCastException when bind is handed any
    // other view.
    itemParent = (com.google.android.material.card.MaterialCardView) root;
    itemName = EventBaseBinding.child(root, R.id.item_name);
  }

  public static CalendarFilterSeasonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.calendar_filter_season_item, parent, attach);
  }

  /**
   * Shorthand that inflates without a parent and without attaching, leaving placement of the root
   * to the caller.
   */
  public static CalendarFilterSeasonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarFilterSeasonItemBinding bind(View root) {
    return new CalendarFilterSeasonItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
