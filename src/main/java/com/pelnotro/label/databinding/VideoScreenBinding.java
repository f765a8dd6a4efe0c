/*
 * Abstract data binding for the video screen, built around an ExoMedia VideoView. The concrete
 * class passes in the resolved view and implements setOrganization, while the static methods ask
 * the library for that class by layout id.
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

/** Binding of the video_screen layout. */
public abstract class VideoScreenBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it always refers to the view from the tree the
   * binding was built on.
   */
  public final com.devbrackets.android.exomedia.ui.widget.VideoView videoView;

  @Bindable
  protected Organization mOrganization;

  protected VideoScreenBinding(Object component, View root, int localFieldCount, com.devbrackets.android.exomedia.ui.widget.VideoView videoView) {
    super(component, root, localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static VideoScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Inflates with the default component and returns the binding class the library maps to
    // video_screen.
    return ViewDataBinding.<VideoScreenBinding>inflateInternal(inflater, R.layout.video_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static VideoScreenBinding bind(View view) {
    // Casts the library's binding for this view; any other binding type would throw
    // ClassCastException.
    return (VideoScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_screen);
  }
}
