// Stand-in for the Dailymotion player view (its SDK is served by no registry here): a WebView
// that loads the embed page of the video named by the "video" parameter, with the other
// parameters as query arguments.
package com.dailymotion.android.player.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Map;

public class PlayerWebView extends WebView {

  public PlayerWebView(Context context) {
    super(context);
  }

  public PlayerWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressLint("SetJavaScriptEnabled")
  public void load(Map<String, Object> params) {
    getSettings().setJavaScriptEnabled(true);
    Uri.Builder url = Uri.parse("https://www.dailymotion.com/embed/video/").buildUpon()
        .appendPath(String.valueOf(params.get("video")));
    for (Map.Entry<String, Object> param : params.entrySet()) {
      if (!"video".equals(param.getKey())) {
        url.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
      }
    }
    loadUrl(url.build().toString());
  }
}
