/*
 * Gives callers typed access to the hour, day, date, live marker, status, partner image, title and
 * description views of one event header layout, plus a nested binding for its restricted-content
 * child, with every field resolved once in the constructor and fixed for the binding's life.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_header_non_game_item layout. */
public class EventHeaderNonGameItemBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemHour;
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  /**
   * Typed as a plain View, so only generic View operations such as visibility changes are
   * available on it without a cast.
   */
  public final android.view.View itemLive;
  public final com.google.android.material.textview.MaterialTextView itemOtherStatus;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  /**
   * Java requires the superclass constructor to run first; every final field below must then be
   * assigned exactly once here, so a new view field needs both a declaration and a lookup line.
   */
  public EventHeaderNonGameItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemHour = EventBaseBinding.child(root, R.id.item_hour);
    itemDay = EventBaseBinding.child(root, R.id.item_day);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemLive = EventBaseBinding.child(root, R.id.item_live);
    itemOtherStatus = EventBaseBinding.child(root, R.id.item_other_status);
    itemPartner = EventBaseBinding.child(root, R.id.item_partner);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemDescription = EventBaseBinding.child(root, R.id.item_description);
    // The child found under general_restricted_content is wrapped in its own binding, so the views
    // inside it are reached through generalRestrictedContent rather than through fields of this
    // class.
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  /**
   * With attach true the inflated root is added to parent at once; with attach false, parent still
   * supplies layout parameters but the caller must add the root itself.
   */
  public static EventHeaderNonGameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_header_non_game_item, parent, attach);
  }

  /**
   * Passing a null parent means the root gets no parent-derived layout parameters until it is
   * added somewhere.
   */
  public static EventHeaderNonGameItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding straight from an existing root without inflating, passing the default
   * DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  public static EventHeaderNonGameItemBinding bind(View root) {
    return new EventHeaderNonGameItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
