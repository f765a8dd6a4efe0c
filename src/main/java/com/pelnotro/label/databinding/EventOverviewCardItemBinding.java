/*
 * Gives callers typed access to the image, title and see-more text of one card item layout, each
 * resolved once from the root in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_card_item layout. */
public class EventOverviewCardItemBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemSeeMore;

  /**
   * The three final fields are assigned once each, after the superclass constructor has received
   * the component and root.
   */
  public EventOverviewCardItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemImage = EventBaseBinding.child(root, R.id.item_image);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemSeeMore = EventBaseBinding.child(root, R.id.item_see_more);
  }

  /**
   * With attach true the root is added to parent immediately; otherwise parent is used only for
   * layout parameters.
   */
  public static EventOverviewCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_card_item, parent, attach);
  }

  /**
   * Leaves the root detached with no parent layout parameters.
   */
  public static EventOverviewCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an existing root without inflating, passing the default DataBindingComponent, null
   * unless one was set.
   */
  public static EventOverviewCardItemBinding bind(View root) {
    return new EventOverviewCardItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
