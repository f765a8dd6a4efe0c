/*
 * Exposes the views of the calendar_non_game_ended layout, an ended event that is not a game: an
 * image with a gradient overlay, title, description, status, date, hour and restricted content.
 * The constructor resolves each field once from the root by id through EventBaseBinding.child, and
 * only the restricted-content include gets a nested binding.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_non_game_ended layout. */
public class CalendarNonGameEndedBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final android.view.View itemImageGradient;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final com.google.android.material.textview.MaterialTextView itemStatus;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemHour;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public CalendarNonGameEndedBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemImage = EventBaseBinding.child(root, R.id.item_image);
    // The gradient is typed as a plain View, so only generic View operations such as visibility or
    // background apply to it.
    itemImageGradient = EventBaseBinding.child(root, R.id.item_image_gradient);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemDescription = EventBaseBinding.child(root, R.id.item_description);
    itemStatus = EventBaseBinding.child(root, R.id.item_status);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemHour = EventBaseBinding.child(root, R.id.item_hour);
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  public static CalendarNonGameEndedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The layout id passed here decides which generated binding DataBindingUtil returns, so it
    // must name calendar_non_game_ended for the returned object to be this class.
    return DataBindingUtil.inflate(inflater, R.layout.calendar_non_game_ended, parent, attach);
  }

  public static CalendarNonGameEndedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarNonGameEndedBinding bind(View root) {
    return new CalendarNonGameEndedBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
