/*
 * Holds typed references to the views of one timeline entry, so callers can fill them without
 * repeated lookups. The constructor casts the root to the content layout and resolves each child
 * by id through EventBaseBinding.child. inflate goes through DataBindingUtil, and bind wraps a
 * view that is already inflated.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_time_line_item layout. */
public class EventTimeLineItemBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.LinearLayoutCompat itemContent;
  public final com.google.android.material.textview.MaterialTextView itemMinutes;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemMessage;
  public final androidx.constraintlayout.widget.ConstraintLayout itemImageParent;
  public final androidx.appcompat.widget.AppCompatImageView itemImageSource;
  public final android.view.View itemDivider;

  public EventTimeLineItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The content container is the layout root itself, so it is cast rather than looked up; a root
    // of any other type throws ClassCastException here.
    itemContent = (androidx.appcompat.widget.LinearLayoutCompat) root;
    itemMinutes = EventBaseBinding.child(root, R.id.item_minutes);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemMessage = EventBaseBinding.child(root, R.id.item_message);
    itemImageParent = EventBaseBinding.child(root, R.id.item_image_parent);
    itemImageSource = EventBaseBinding.child(root, R.id.item_image_source);
    itemDivider = EventBaseBinding.child(root, R.id.item_divider);
  }

  /**
   * DataBindingUtil builds whichever binding its mapper registers for event_time_line_item, and
   * the generic return type casts it to this class.
   */
  public static EventTimeLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_time_line_item, parent, attach);
  }

  public static EventTimeLineItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Nothing here checks that root came from event_time_line_item; the lookups simply run against
   * whatever view is given.
   */
  public static EventTimeLineItemBinding bind(View root) {
    return new EventTimeLineItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
