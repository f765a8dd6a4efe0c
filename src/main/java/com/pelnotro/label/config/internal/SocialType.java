package com.pelnotro.label.config.internal;

import android.net.Uri;
import android.text.TextUtils;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.video.VideoDailyMotionScreen;
import com.pelnotro.label.gui.screens.video.VideoYoutubeScreen;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.telranor.sdk.model.Post;

/**
 * Social network of a post; videos open in the app's players, other posts in a custom tab.
 */
public enum SocialType {
    ALL("", R.string.social_all),
    FACEBOOK("facebook", R.string.social_facebook),
    TWITTER("twitter", R.string.social_twitter),
    INSTAGRAM("instagram", R.string.social_instagram),
    DAILYMOTION("dailymotion", R.string.social_dailymotion),
    YOUTUBE("youtube", R.string.social_youtube);

    private final String type;
    private final int title;

    SocialType(String type, int title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return AppApplication.getContext().getString(title);
    }

    public void openPost(BaseScreen<?> screen, Post post) {
        if (post == null || TextUtils.isEmpty(post.getUrl())) return;
        if (this == YOUTUBE || this == DAILYMOTION) {
            Uri uri = Uri.parse(post.getUrl());
            String videoId = uri.getQueryParameter("v") != null ? uri.getQueryParameter("v") : uri.getLastPathSegment();
            if (this == YOUTUBE) VideoYoutubeScreen.openScreen(videoId, null);
            else VideoDailyMotionScreen.openScreen(videoId, null);
        } else {
            CustomTabs.getInstance().openCustomTab(post.getUrl());
        }
    }
}
