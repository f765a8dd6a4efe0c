/*
 * Gives callers typed access to the day, date and title texts of a compact non-game event header,
 * plus a nested binding for its restricted-content child, all resolved once in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_header_small_non_game_item layout. */
public class EventHeaderSmallNonGameItemBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  /**
   * Each of the four final fields is assigned once here after the superclass constructor runs, so
   * adding a view means adding both a field and a lookup line.
   */
  public EventHeaderSmallNonGameItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemDay = EventBaseBinding.child(root, R.id.item_day);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    // The nested binding owns the views under general_restricted_content, so callers go through
    // generalRestrictedContent to reach them.
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  /**
   * When attach is false, parent only contributes layout parameters and the caller must add the
   * returned root itself.
   */
  public static EventHeaderSmallNonGameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_header_small_non_game_item, parent, attach);
  }

  public static EventHeaderSmallNonGameItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated root with the default DataBindingComponent, which stays null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  public static EventHeaderSmallNonGameItemBinding bind(View root) {
    return new EventHeaderSmallNonGameItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
