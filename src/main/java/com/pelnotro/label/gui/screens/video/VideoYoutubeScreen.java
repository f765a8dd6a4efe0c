/*
 * Plays a YouTube video full screen from a video id passed in the intent. onScreenReady hides the
 * system bars, registers the player view as a lifecycle observer and adds a ready listener. The
 * video id is read and loaded only after the player reports ready. onDestroy removes the lifecycle
 * observer. The analytics extra written by openScreen is not read in this class.
 */
package com.pelnotro.label.gui.screens.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.VideoYoutubeScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ActivityUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class VideoYoutubeScreen extends BaseScreen<VideoYoutubeScreenBinding> {
  public static void openScreen(String videoId,
                                @Nullable AwsAnalyticsParams params) {
    // A null or empty id opens nothing.
    if (!TextUtils.isEmpty(videoId)) {
      final Intent intent = new Intent(getIntentContext(), VideoYoutubeScreen.class);
      intent.putExtra("EXTRA_YOUTUBE_VIDEO_ID", videoId);
      intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
      ActivityUtils.startActivity(intent);
    }
  }

  @Override
  protected VideoYoutubeScreenBinding getContent(LayoutInflater inflater) {
    return VideoYoutubeScreenBinding.inflate(inflater);
  }

  @Override
  public void onScreenReady(VideoYoutubeScreenBinding binding) {
    getWindow().getDecorView().setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar

    // The player view observes the activity lifecycle from here until onDestroy removes it.
    getLifecycle().addObserver(binding.playerView);
    binding.playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
      @Override
      public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        // The id is read when the player becomes ready, not when the screen is created.
        final String videoId = getIntent().getStringExtra("EXTRA_YOUTUBE_VIDEO_ID");
        if (!TextUtils.isEmpty(videoId)) {
          // Loads the video starting from 0 seconds, the beginning.
          youTubePlayer.loadVideo(videoId, 0);
        } else {
          // With no id at this point, the screen closes instead of showing an empty player.
          finish();
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    // Undoes the addObserver call in onScreenReady before the base class destroys the screen.
    getLifecycle().removeObserver(binding.playerView);
    super.onDestroy();
  }

  @Override
  public void onLoginStatusChanged(LoginStatusChanged loginStatus) {

  }

  @Override
  public void onOrganizationUpdate(Organization organization) {

  }

  @Override
  public void onUserUpdate(User user) {

  }

  @Override
  public void onBundle(Bundle extras) {

  }
}
