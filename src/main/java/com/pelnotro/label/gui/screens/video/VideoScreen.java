/*
 * Plays a video from a URL full screen and keeps the playback position across pause and resume.
 * openScreen puts the URL, id, type and analytics params into the intent. onScreenReady reads them
 * back, sends a watch record for asset videos, and hands the URL to the player. Playback starts in
 * onPrepared. currentPosition is -1 when nothing is saved, and holds a saved position between
 * onPause and the next onResume. Any exception during setup goes to AppErrorManager.
 */
package com.pelnotro.label.gui.screens.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Success;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.WatchData;
import com.pelnotro.label.config.internal.VideoType;
import com.pelnotro.label.databinding.VideoScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.WatchAssetObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ActivityUtils;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.util.Objects;

public class VideoScreen extends BaseScreen<VideoScreenBinding> implements OnPreparedListener {
  /**
   * -1 means no saved position. Any other value is a position from getCurrentPosition that is
   * waiting to be restored.
   */
  private long currentPosition = -1;

  public static void openScreen(String url,
                                String videoId,
                                VideoType videoType,
                                @Nullable AwsAnalyticsParams params) {
    // Only the URL must be non-empty. videoType must not be null, because its getType() is read
    // below.
    if (!TextUtils.isEmpty(url)) {
      final Intent intent = new Intent(getIntentContext(), VideoScreen.class);
      intent.putExtra("EXTRA_VIDEO_URL", url);
      intent.putExtra("EXTRA_VIDEO_ID", videoId);
      intent.putExtra("EXTRA_VIDEO_TYPE", videoType.getType());
      intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
      ActivityUtils.startActivity(intent);
    }
  }

  @Override
  protected VideoScreenBinding getContent(LayoutInflater inflater) {
    return VideoScreenBinding.inflate(inflater);
  }

  @Override
  public void onScreenReady(VideoScreenBinding binding) {
    getWindow().getDecorView().setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar

    try {
      String videoUrl, videoId, videoType;
      // If the intent or its extras are missing, the URL falls back to an empty string and the id
      // and type to null. In that case addVideoWatched sends nothing.
      if (getIntent() != null && getIntent().getExtras() != null) {
        videoUrl = getIntent().getExtras().getString("EXTRA_VIDEO_URL", "");
        videoId = getIntent().getExtras().getString("EXTRA_VIDEO_ID", "");
        videoType = getIntent().getExtras().getString("EXTRA_VIDEO_TYPE", "");
      } else {
        videoUrl = "";
        videoId = null;
        videoType = null;
      }
      addVideoWatched(videoId, videoType);
      // The prepared listener is registered before setMedia, so the preparation that setMedia
      // starts reaches onPrepared.
      getBinding().videoView.setOnPreparedListener(this);
      getBinding().videoView.setMedia(Uri.parse(videoUrl));
    } catch (Exception e) {
      AppErrorManager.getInstance().errorManager(e);
    }
  }

  @Override
  public void onResume() {
    // For example, if the video was paused while playing at 42000, resume seeks to 42000 and
    // starts again. It then resets the field to -1, so a later resume with no new pause does not
    // jump back.
    if (!isFinishing() && currentPosition != -1) {
      getBinding().videoView.seekTo(currentPosition);
      getBinding().videoView.start();
      currentPosition = -1;
    }
    super.onResume();
  }

  @Override
  public void onPause() {
    if (!isFinishing() && getBinding().videoView.isPlaying()) {
      // The position is saved only while playing. Otherwise no position is saved and the next
      // resume leaves playback alone.
      currentPosition = getBinding().videoView.getCurrentPosition();
      getBinding().videoView.pause();
    }
    super.onPause();
  }

  @Override
  public void onPrepared() {
    // Playback does not start if the screen is already finishing, for example when it closes
    // before preparation ends.
    if (!isFinishing()) {
      getBinding().videoView.start();
    }
  }

  private void addVideoWatched(String videoId, String videoType) {
    // A watch record is sent only when both id and type are non-empty and the type equals the
    // asset type. The record holds the current organization id and the video id as asset id.
    if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(videoType)) {
      if (Objects.equals(videoType, VideoType.VIDEO_ASSET.getType())) {
        final WatchData watchData = new WatchData();
        watchData.setOrgId(GlobalOrganization.getInstance().getOrganizationId());
        watchData.setAssetId(videoId);
        // The callback overrides nothing, so the result of the watch request is ignored.
        new WatchAssetObserver(watchData, new BaseObs.BaseObsCallback<Success>() {
        }).start(getLifecycle());
      }
    }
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
  public void onDestroy() {
    // Playback is stopped before the base class tears the screen down.
    getBinding().videoView.stop();
    super.onDestroy();
  }

  @Override
  public void onBundle(Bundle extras) {
  }
}
