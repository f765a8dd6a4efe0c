/*
 * Plays a Dailymotion video full screen from a video id. openScreen starts this screen only for a
 * non-empty id and puts the id and the JSON-encoded analytics params into the intent.
 * onScreenReady hides the system bars, builds the player options and loads the video. onResume and
 * onPause forward to the player view before calling the base class. The analytics extra is written
 * but never read in this class.
 */
package com.pelnotro.label.gui.screens.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.VideoDailyMotionScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoDailyMotionScreen extends BaseScreen<VideoDailyMotionScreenBinding> {
  public static void openScreen(String videoId,
                                @Nullable AwsAnalyticsParams params) {
    // A null or empty id opens nothing, so the screen is never shown without a video.
    if (!TextUtils.isEmpty(videoId)) {
      final Intent intent = new Intent(getIntentContext(), VideoDailyMotionScreen.class);
      intent.putExtra("EXTRA_DAILYMOTION_VIDEO_ID", videoId);
      // The analytics params travel as a JSON string in the intent extra.
      intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
      ActivityUtils.startActivity(intent);
    }
  }

  @Override
  protected VideoDailyMotionScreenBinding getContent(LayoutInflater inflater) {
    return VideoDailyMotionScreenBinding.inflate(inflater);
  }

  @Override
  public void onScreenReady(VideoDailyMotionScreenBinding binding) {
    getWindow().getDecorView().setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar

    // Player options are passed by name. The video id is read back from the extra that openScreen
    // wrote.
    Map<String, Object> options = new HashMap<>();
    options.put("autoplay", true);
    options.put("controls", true);
    options.put("sharing-enable", true);
    options.put("fullscreen", true);

    options.put("video", getIntent().getStringExtra("EXTRA_DAILYMOTION_VIDEO_ID"));

    binding.videoView.getSettings();
    binding.videoView.setBackgroundColor(Color.TRANSPARENT);

    binding.videoView.load(options);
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
  public void onResume() {
    // The player view is resumed before the base class handles onResume.
    binding.videoView.onResume();
    super.onResume();
  }

  @Override
  public void onPause() {
    // The player view is paused before the base class handles onPause.
    binding.videoView.onPause();
    super.onPause();
  }


  @Override
  public void onBundle(Bundle extras) {

  }
}
