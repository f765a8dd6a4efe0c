/*
 * Exposes the views of the calendar_non_game_focused layout for a non-game event in focus: image
 * and gradient, hour, day, date, status, partner, title, description, broadcaster and actions
 * blocks and restricted content. The constructor resolves each field once from the root by id
 * through EventBaseBinding.child and wraps the three included blocks in nested bindings. setEvent
 * stores an Event in the public mEvent field for whatever code fills the views.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_non_game_focused layout. */
public class CalendarNonGameFocusedBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final android.view.View itemImageGradient;
  public final com.google.android.material.textview.MaterialTextView itemHour;
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemCancelOrPostponed;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final CalendarBroadcasterContentBinding itemBroadcaster;
  public final CalendarActionsContentBinding itemActions;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public CalendarNonGameFocusedBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemImage = EventBaseBinding.child(root, R.id.item_image);
    itemImageGradient = EventBaseBinding.child(root, R.id.item_image_gradient);
    itemHour = EventBaseBinding.child(root, R.id.item_hour);
    itemDay = EventBaseBinding.child(root, R.id.item_day);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemCancelOrPostponed = EventBaseBinding.child(root, R.id.item_cancel_or_postponed);
    itemPartner = EventBaseBinding.child(root, R.id.item_partner);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemDescription = EventBaseBinding.child(root, R.id.item_description);
    // These are the same broadcaster and actions binding types as on the focused volley card, so
    // both cards expose identical inner views in these blocks.
    itemBroadcaster = CalendarBroadcasterContentBinding.bind(EventBaseBinding.child(root, R.id.item_broadcaster));
    itemActions = CalendarActionsContentBinding.bind(EventBaseBinding.child(root, R.id.item_actions));
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  /**
   * Public and mutable: it can be set through setEvent or directly, and it stays null until one of
   * them runs.
   */
  public com.telranor.sdk.model.Event mEvent;

  public void setEvent(com.telranor.sdk.model.Event event) {
    mEvent = event;
  }

  public static CalendarNonGameFocusedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.calendar_non_game_focused, parent, attach);
  }

  public static CalendarNonGameFocusedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarNonGameFocusedBinding bind(View root) {
    // Builds the binding straight from an existing root with the default component; no inflation
    // happens here.
    return new CalendarNonGameFocusedBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
