/*
 * Exposes the image view that forms the whole root of a photo item layout as a typed field.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_photo_item layout. */
public class EventOverviewPhotoItemBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;

  public EventOverviewPhotoItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The root is the image view itself, so it is cast rather than looked up; any other root type
    // throws ClassCastException here.
    itemImage = (androidx.appcompat.widget.AppCompatImageView) root;
  }

  public static EventOverviewPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach false the caller must add the root to a parent, which still supplies its layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_photo_item, parent, attach);
  }

  public static EventOverviewPhotoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewPhotoItemBinding bind(View root) {
    // Wraps an existing root with the default DataBindingComponent; the root must be an
    // AppCompatImageView.
    return new EventOverviewPhotoItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
