/*
 * Exposes the views of the calendar_non_game_upcoming layout for a non-game event still to come:
 * image and gradient, date, hour, status, title, a bottom block and restricted content. The
 * constructor resolves each field once from the root by id through EventBaseBinding.child and
 * wraps the bottom and restricted-content includes in nested bindings. There is no description,
 * partner or Event field.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_non_game_upcoming layout. */
public class CalendarNonGameUpcomingBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final android.view.View itemImageGradient;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemHour;
  public final com.google.android.material.textview.MaterialTextView itemStatus;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final CalendarBottomContentBinding itemBottom;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public CalendarNonGameUpcomingBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemImage = EventBaseBinding.child(root, R.id.item_image);
    itemImageGradient = EventBaseBinding.child(root, R.id.item_image_gradient);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemHour = EventBaseBinding.child(root, R.id.item_hour);
    itemStatus = EventBaseBinding.child(root, R.id.item_status);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    // Uses the same bottom-block binding type as the upcoming volley card, so both upcoming cards
    // expose the same inner views there.
    itemBottom = CalendarBottomContentBinding.bind(EventBaseBinding.child(root, R.id.item_bottom));
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  public static CalendarNonGameUpcomingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.calendar_non_game_upcoming, parent, attach);
  }

  public static CalendarNonGameUpcomingBinding inflate(LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and attach false, so the caller is responsible for
    // adding the view to a container.
    return inflate(inflater, null, false);
  }

  public static CalendarNonGameUpcomingBinding bind(View root) {
    return new CalendarNonGameUpcomingBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
