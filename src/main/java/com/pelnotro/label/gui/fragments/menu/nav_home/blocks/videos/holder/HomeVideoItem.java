/*
 * Renders one latest-video card: theme colors, a thumbnail and title taken from the video's JSON
 * content, a relative timestamp, and cell taps sent to the listener. The content is parsed with
 * Gson according to the video type: "socialpost" content becomes a Post and "asset" content
 * becomes an Asset. addImage and addTitle each parse it on their own, and addImage also applies
 * the restricted-content overlay from the parsed object. Any other type leaves the image, the
 * title and the overlay as they were.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.videos.holder;

import android.graphics.Color;
import android.view.View;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.LatestVideo;
import com.telranor.sdk.model.Post;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.HomeVideoItemBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.videos.adapter.HomeVideosAdapter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppPrettyTime;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.blankj.utilcode.util.ColorUtils;

/**
 * HomeVideoItem
 *
 * @see HomeBase
 * Use this class to load Video item UI and perform
 * actions on it
 */
public class HomeVideoItem extends HomeBase<HomeVideoItemBinding, HomeVideosAdapter> {

    /**
     * The switches compare these case-sensitively with getType, so a type string must match
     * exactly to be handled.
     */
    public static final String TYPE_ASSET = "asset";
    public static final String TYPE_SOCIAL = "socialpost";

    /**
     * Main Constructor
     */
    public HomeVideoItem(HomeVideoItemBinding binding, HomeVideosAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * The four helpers run in this order and each checks for a null video itself. The timestamp
     * helper is the only one that does not depend on the type.
     */
    public void bind(final HomePageStructureBlock block, final LatestVideo item, final OnItemClickListener<LatestVideo> listener) {

        addStyle(block);
        addImage(item);
        addTitle(item);
        addDate(item);

        // On Item Click
        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(item);
            }
        });
    }

    private void addStyle(HomePageStructureBlock block) {

        boolean isLight = isLightTheme(block);

        // Background color
        addBlockItemBackground(block, getBinding().itemParent);

        // Text color
        getBinding().itemTitle.setTextColor(isLight ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        // Dates use a lighter neutral than titles in light theme; both are white in dark theme.
        getBinding().itemDate.setTextColor(isLight ? ColorUtils.getColor(R.color.neutral_500) : Color.WHITE);
    }

    private void addImage(LatestVideo video) {

        if (video != null) {

            // getType must not be null, because a switch on a null String throws
            // NullPointerException.
            switch (video.getType()) {

                case TYPE_SOCIAL:

                    // Gson returns null for null content, and the image load is then skipped. The
                    // overlay call below still runs with that result.
                    Post post = AppGson.getInstance().getGson().fromJson(video.getVideoContent(), Post.class);

                    // Only the first attachment of the post is used for the thumbnail.
                    if (post != null && post.getAttachments() != null && !post.getAttachments().isEmpty())
                        AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(post.getAttachments().get(0), true), getBinding().itemImage, null, false);

                    addRestrictedContent(post, getBinding().generalRestrictedContent.restrictedContent);
                    break;

                case TYPE_ASSET:

                    Asset asset = AppGson.getInstance().getGson().fromJson(video.getVideoContent(), Asset.class);

                    if (asset != null)
                        AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(asset, true), getBinding().itemImage, null, false);

                    addRestrictedContent(asset, getBinding().generalRestrictedContent.restrictedContent);
                    break;
            }
        }
    }

    private void addTitle(LatestVideo video) {

        if (video != null) {

            switch (video.getType()) {

                case TYPE_SOCIAL:

                    // The content is parsed again here and is not shared with addImage. Titles for
                    // social videos come from the decoded post message.
                    Post post = AppGson.getInstance().getGson().fromJson(video.getVideoContent(), Post.class);

                    if (post != null)
                        getBinding().itemTitle.setText(AppEncode.decode(post.getMessage()));

                    break;

                case TYPE_ASSET:

                    Asset asset = AppGson.getInstance().getGson().fromJson(video.getVideoContent(), Asset.class);

                    // For assets, the decoded asset title is used instead of a message.
                    if (asset != null)
                        getBinding().itemTitle.setText(AppEncode.decode(asset.getTitle()));

                    break;
            }
        }
    }

    private void addDate(LatestVideo video) {

        if (video != null) {

            // The timestamp is cut to an int with intValue before formatting, and a null timestamp
            // throws here.
            getBinding().itemDate.setText(AppPrettyTime.getInstance().getPrettyTime(video.getTimestamp().intValue()));
        }
    }
}
