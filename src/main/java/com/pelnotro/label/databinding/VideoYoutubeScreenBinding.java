/*
 * Data binding for the video_youtube_screen layout: it exposes the layout's YouTube player view
 * and holds an Organization variable. The static inflate and bind methods build instances through
 * the default data binding component. The concrete subclass receives the player view through the
 * protected constructor and implements setOrganization.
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

/** Binding of the video_youtube_screen layout. */
public abstract class VideoYoutubeScreenBinding extends ViewDataBinding {
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView playerView;

  @Bindable
  protected Organization mOrganization;

  protected VideoYoutubeScreenBinding(Object component, View root, int localFieldCount, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView playerView) {
    super(component, root, localFieldCount);
    this.playerView = playerView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static VideoYoutubeScreenBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  public static VideoYoutubeScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<VideoYoutubeScreenBinding>inflateInternal(inflater, R.layout.video_youtube_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static VideoYoutubeScreenBinding bind(View view) {
    // The layout id selects the binding class, so the view must be the root of an inflated
    // video_youtube_screen layout.
    return (VideoYoutubeScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_youtube_screen);
  }
}
