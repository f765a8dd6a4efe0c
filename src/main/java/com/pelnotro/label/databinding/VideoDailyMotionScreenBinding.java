/*
 * Abstract data binding for the video screen that holds a Dailymotion PlayerWebView. Subclasses
 * supply the resolved player through the constructor and implement setOrganization, while the
 * static methods let the library create the concrete binding for this layout.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

/** Binding of the video_daily_motion_screen layout. */
public abstract class VideoDailyMotionScreenBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so it always points to the player in the tree the
   * binding was built on.
   */
  public final com.dailymotion.android.player.sdk.PlayerWebView videoView;

  @Bindable
  protected Organization mOrganization;

  protected VideoDailyMotionScreenBinding(Object component, View root, int localFieldCount, com.dailymotion.android.player.sdk.PlayerWebView videoView) {
    super(component, root, localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static VideoDailyMotionScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoDailyMotionScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Uses the default component; inflateInternal returns the binding class the library maps to
    // this layout.
    return ViewDataBinding.<VideoDailyMotionScreenBinding>inflateInternal(inflater, R.layout.video_daily_motion_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static VideoDailyMotionScreenBinding bind(View view) {
    // The layout id tells the library which binding class to build for the given view.
    return (VideoDailyMotionScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_daily_motion_screen);
  }
}
