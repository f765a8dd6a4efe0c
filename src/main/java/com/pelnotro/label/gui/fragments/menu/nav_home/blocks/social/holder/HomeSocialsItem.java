/*
 * Fills one social-post cell of a home block: bind applies the block's theme colors, loads the
 * post's first attachment as the image, shows the decoded message text, applies the
 * restricted-content overlay and sends whole-cell taps to the listener. The message view gets its
 * own tap handler, which opens the post through the TWITTER social type instead of calling the
 * listener. The image and message helpers do nothing for a null post, so those views keep what
 * they already showed.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.social.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.Post;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.SocialType;
import com.pelnotro.label.databinding.HomeSocialsItemBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.social.adapter.HomeSocialsAdapter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.blankj.utilcode.util.ColorUtils;

/**
 * HomeSocialsItem
 *
 * @see HomeBase
 * Use this class to load Social items UI and perform
 * actions on it
 */
public class HomeSocialsItem extends HomeBase<HomeSocialsItemBinding, HomeSocialsAdapter> {

    /**
     * Main Constructor
     */
    public HomeSocialsItem(HomeSocialsItemBinding binding, HomeSocialsAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * Styling runs first, then image, then message, and the restricted overlay last. Each bind
     * replaces the cell click handler, so a reused holder only reports the item from its latest
     * bind.
     */
    public void bind(HomePageStructureBlock block, Post item, OnItemClickListener<Post> listener) {

        addStyle(block);
        addImage(item);
        addMessage(item);

        // Restricted Content
        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);

        // On Item Click
        getItemView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A null listener makes cell taps do nothing.
                if (listener != null) listener.onItemClick(item);
            }
        });

    }

    private void addStyle(HomePageStructureBlock block) {

        // The light-theme flag picks the neutral text color; otherwise the message is white.
        boolean isLight = isLightTheme(block);

        // Background color
        addBlockItemBackground(block, getBinding().itemParent);

        // Text color
        getBinding().itemMessage.setTextColor(isLight ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
    }

    private void addImage(Post post) {

        if (post != null) {
            // Only the first attachment is used. With no attachments, the loader is still called,
            // with this empty default.
            String uri = "";
            if (post.getAttachments() != null && !post.getAttachments().isEmpty())
                uri = AppAssets.getInstance().getUnSignedImageUrl(post.getAttachments().get(0), false);

            AppImage.getInstance().image(uri, getBinding().itemImage, null, false);
        }
    }

    private void addMessage(Post item) {

        if (item != null) {

            // A null or empty message hides the text view with INVISIBLE rather than GONE, so the
            // cell keeps its height.
            if (!TextUtils.isEmpty(item.getMessage())) {

                getBinding().itemMessage.setOnObjectUse(item);

                getBinding().itemMessage.setAutoLinkText(AppEncode.decode(item.getMessage()));

                getBinding().itemMessage.setVisibility(View.VISIBLE);

                getBinding().itemMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The handler sits on the text view, so taps on the message open the post
                        // here and do not reach the cell listener set in bind.
                        SocialType.TWITTER.openPost(getBaseScreen(), item);
                    }
                });

            } else {
                getBinding().itemMessage.setVisibility(View.INVISIBLE);
            }
        }
    }
}
