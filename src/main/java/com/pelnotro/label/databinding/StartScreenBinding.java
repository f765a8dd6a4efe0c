/*
 * Holds the start_screen views: an exomedia VideoView, a text view for skipping the video and an
 * image. Each is looked up by id after the superclass constructor has run.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the start_screen layout. */
public class StartScreenBinding extends OrganizationDataBinding {
  public final com.devbrackets.android.exomedia.ui.widget.VideoView startVideo;
  public final androidx.appcompat.widget.AppCompatTextView startVideoSkip;
  public final androidx.appcompat.widget.AppCompatImageView startImage;

  public StartScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    // findViewById returns null when an id is absent from the inflated layout, so a field is then
    // null rather than failing here.
    startVideo = root.findViewById(R.id.start_video);
    startVideoSkip = root.findViewById(R.id.start_video_skip);
    startImage = root.findViewById(R.id.start_image);
  }

  public static StartScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates through inflateInternal with the default component. The null-parent overload above
   * calls this with attach set to false.
   */
  public static StartScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<StartScreenBinding>inflateInternal(inflater, R.layout.start_screen, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
