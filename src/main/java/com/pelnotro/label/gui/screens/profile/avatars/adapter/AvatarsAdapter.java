/*
 * Binds a list of Avatar items to a RecyclerView. onCreateViewHolder inflates the
 * profile_avatar_item data-binding layout into an AvatarHolder. onBindViewHolder takes the item at
 * the position from the base adapter's list and passes it, with the listener given at
 * construction, to the holder's bind. The holder loads the avatar image, shows a lock when the
 * current user's level is below the avatar's level, and reports taps to the listener.
 */
package com.pelnotro.label.gui.screens.profile.avatars.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Avatar;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.ProfileAvatarItemBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.utils.image.load.AppImage;

import java.util.List;

public class AvatarsAdapter extends BaseAdapter<Avatar> {

    /**
     * One listener is shared by every holder; it may be null, in which case bind ignores taps.
     */
    private final OnItemClickListener<Avatar> listener;

    public AvatarsAdapter(List<Avatar> items, OnItemClickListener<Avatar> listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ProfileAvatarItemBinding view = DataBindingUtil.inflate(layoutInflater, R.layout.profile_avatar_item, parent, false);
        return new AvatarHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        Avatar item = getItems().get(pos);
        // The cast holds because onCreateViewHolder creates only AvatarHolder instances.
        AvatarHolder holder = (AvatarHolder) vh;
        holder.bind(item, listener);
    }

    public static class AvatarHolder extends BaseHolder<ProfileAvatarItemBinding, AvatarsAdapter> {

        public AvatarHolder(ProfileAvatarItemBinding binding, AvatarsAdapter adapter) {
            super(binding, adapter);
        }

        public void bind(Avatar item, OnItemClickListener<Avatar> listener) {
            if (item != null) {
                AppImage.getInstance().user(
                        item.getImageUrl(),
                        getBinding().itemAvatar,
                        AppImage.USER_DEFAULT_SIZE,
                        false);

                // The lock hides once the user's level reaches the avatar's level: a level 3 user
                // sees it on a level 5 avatar but not on a level 3 one.
                getBinding().itemLockIcon.setVisibility(
                        GlobalUser.getInstance().getLvl(GlobalUser.getInstance().getAWSUser()) >= item.getLevel() ?
                                View.GONE :
                                View.VISIBLE);

                getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }
                });
            }
        }
    }
}
