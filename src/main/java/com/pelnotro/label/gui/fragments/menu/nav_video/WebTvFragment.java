/*
 * Lists the organization's latest videos through GeneralListFragment: onLoad fetches them,
 * onBindRow fills each row and onItemClick opens one. Each item carries its content as a JSON
 * string whose shape depends on its type. "asset" is read as an Asset, and anything else as a
 * social Post. Binding and clicking each parse that string again, so the two must agree on type
 * and model.
 */
package com.pelnotro.label.gui.fragments.menu.nav_video;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.SocialType;
import com.pelnotro.label.config.internal.VideoType;
import com.pelnotro.label.databinding.GeneralListItemBinding;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.gui.screens.video.VideoScreen;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.LatestVideosObserver;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.LatestVideo;
import com.telranor.sdk.model.LatestVideosList;
import com.telranor.sdk.model.Post;

import java.util.List;

/**
 * The organization's latest videos: its own video assets, and videos posted on the social
 * networks. An asset plays in the video screen, a post opens as its network opens it.
 */
public class WebTvFragment extends GeneralListFragment<LatestVideo> {

    private static final String TYPE_ASSET = "asset";

    public static WebTvFragment newInstance(AwsAnalyticsParams params) {
        return withParams(new WebTvFragment(), params);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_videos);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<LatestVideo>> callback) {
        // The observer delivers a LatestVideosList; mapped unwraps its items for the list
        // callback, and the call is tied to this fragment's lifecycle.
        new LatestVideosObserver(GeneralListFragment.<LatestVideosList, LatestVideo>mapped(callback, LatestVideosList::getItems)).start(getLifecycle());
    }

    @Override
    protected void onBindRow(LatestVideo item, GeneralListItemBinding row) {
        // The timestamp is read as milliseconds.
        row.itemSubtitle.setText(AppDate.DATE.fromMilliseconds(item.getTimestamp()));
        if (TYPE_ASSET.equals(item.getType())) {
            Asset asset = AppGson.getInstance().getGson().fromJson(item.getVideoContent(), Asset.class);
            // Content that parses to nothing leaves the row's image and title as they were; only
            // the date is set.
            if (asset == null) return;
            // The thumbnail asks for the unsigned URL with true, while playback in onItemClick
            // asks with false.
            AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(asset, true), row.itemImage, null, false);
            row.itemTitle.setText(AppEncode.decode(asset.getTitle()));
        } else {
            Post post = AppGson.getInstance().getGson().fromJson(item.getVideoContent(), Post.class);
            if (post == null) return;
            if (post.getAttachments() != null && !post.getAttachments().isEmpty()) {
                // Only the first attachment is used as the picture; a post with none loads no
                // image.
                AppImage.getInstance().image(post.getAttachments().get(0), row.itemImage, null, false);
            }
            row.itemTitle.setText(AppEncode.decode(post.getMessage()));
        }
    }

    @Override
    protected void onItemClick(LatestVideo item) {
        if (TYPE_ASSET.equals(item.getType())) {
            Asset asset = AppGson.getInstance().getGson().fromJson(item.getVideoContent(), Asset.class);
            if (asset != null) {
                // Plays through VideoScreen with the asset's unsigned URL and id, tagged as an
                // asset video with the VIDEO analytics page.
                VideoScreen.openScreen(AppAssets.getInstance().getUnSignedImageUrl(asset, false), asset.getId(), VideoType.VIDEO_ASSET,
                        new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.VIDEO).build());
            }
        } else {
            Post post = AppGson.getInstance().getGson().fromJson(item.getVideoContent(), Post.class);
            if (post != null) {
                // Every SocialType whose type string equals the post's network opens it; a null or
                // unknown network matches none, so the tap does nothing.
                for (SocialType type : SocialType.values()) {
                    if (type.getType().equals(post.getSocial())) {
                        type.openPost(getCompactActivity(), post);
                    }
                }
            }
        }
    }
}
