/*
 * Serves a mixed list of Post objects and sponsor items to a RecyclerView. getItemViewType marks
 * each Post as a post row and everything else as a sponsor row. onCreateViewHolder builds a
 * PostHolder or a GeneralSponsorHolder to match, and onBindViewHolder hands the item to whichever
 * holder it gets. Post rows fill the network, message, date and an optional image, and report taps
 * to the listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_social.data.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.databinding.SocialPostItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.common.holder.GeneralSponsorHolder;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.telranor.sdk.model.Post;

import java.util.List;

/**
 * Social posts with the sponsor rows spread among them. A tap on a post hands it to the listener.
 */
public class SocialsAdapter extends BaseAdapter<Object> {

    /**
     * The two view types. onCreateViewHolder builds a sponsor holder for TYPE_SPONSOR and a post
     * holder for anything else.
     */
    private static final int TYPE_POST = 0;
    private static final int TYPE_SPONSOR = 1;

    private final OnItemClickListener<Post> listener;

    public SocialsAdapter(List<Object> items, OnItemClickListener<Post> listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is not a Post, null included, becomes a sponsor row.
        return getItems().get(position) instanceof Post ? TYPE_POST : TYPE_SPONSOR;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SPONSOR) {
            return GeneralSponsorHolder.create(parent);
        }
        return new PostHolder(SocialPostItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        // Branches on the holder class, which follows the view type, so the Post cast only runs
        // for post rows.
        if (holder instanceof PostHolder) {
            ((PostHolder) holder).bind((Post) item);
        } else {
            ((GeneralSponsorHolder) holder).bind(item);
        }
    }

    static class PostHolder extends BaseHolder<SocialPostItemBinding, SocialsAdapter> {
        PostHolder(SocialPostItemBinding binding, SocialsAdapter adapter) {
            super(binding, adapter);
        }

        void bind(Post post) {
            addRestrictedContent(post, getBinding().generalRestrictedContent.restrictedContent);
            getBinding().itemNetwork.setText(post.getSocial());
            getBinding().itemMessage.setText(AppEncode.decode(post.getMessage()));
            getBinding().itemDate.setText(AppDate.DATE_TIME.fromMilliseconds(post.getTimestamp()));
            // An image shows only when the first attachment is a non-empty string. For ["", "b"]
            // the row stays without an image, because later attachments are not checked.
            boolean image = post.getAttachments() != null && !post.getAttachments().isEmpty() && !TextUtils.isEmpty(post.getAttachments().get(0));
            // Visibility is set on every bind, both ways, so a recycled row that showed an image
            // hides it for a post without one.
            getBinding().itemImage.setVisibility(image ? View.VISIBLE : View.GONE);
            if (image) {
                AppImage.getInstance().image(post.getAttachments().get(0), getBinding().itemImage, null, false);
            }
            // Set on each bind, so a tap reports the post now in the row.
            getItemView().setOnClickListener(v -> getAdapter().listener.onItemClick(post));
        }
    }
}
