/*
 * Shows one row per TicketFriend in a RecyclerView. Each row has the friend's name, plus a warning
 * text and icon that appear only when that friend needs a PIN check. onCreateViewHolder inflates
 * the row binding and onBindViewHolder hands the item at that position to the holder's bind. A tap
 * anywhere on the row passes the friend to the callback given at construction.
 */
package com.pelnotro.label.gui.fragments.tickets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.tickets.sdk.model.TicketFriend;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.AdjacentFriendItemBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;

import java.util.List;

public class AdjacentFriendsAdapter extends BaseAdapter<TicketFriend> {

    /**
     * May be null; the click handler checks it on every tap, so with a null callback the rows do
     * nothing when tapped.
     */
    private final OnItemClickListener<TicketFriend> callback;

    public AdjacentFriendsAdapter(List<TicketFriend> ticketFriends, OnItemClickListener<TicketFriend> callback) {
        super(ticketFriends);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdjacentFriendItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adjacent_friend_item, parent, false);
        // The organization is set on the binding once, at creation. A recycled holder keeps the
        // value read when it was inflated and does not read it again on each bind.
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        return new AdjacentFriendsAdapter.AdjacentFriendHolder(binding,this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AdjacentFriendsAdapter.AdjacentFriendHolder)holder).bind(getItems().get(position),callback);
    }

    public static class AdjacentFriendHolder extends BaseHolder<AdjacentFriendItemBinding, AdjacentFriendsAdapter> {

        public AdjacentFriendHolder(AdjacentFriendItemBinding binding, AdjacentFriendsAdapter adapter) {
            super(binding, adapter);
        }

        public void bind(TicketFriend friend, OnItemClickListener<TicketFriend> callback){
            getBinding().itemName.setText(friend.getName());
            // Text and icon follow one rule: both VISIBLE when a PIN check is needed, otherwise
            // both GONE, which takes them out of the layout. Both branches are set, so a recycled
            // row never keeps the last friend's warning.
            getBinding().itemWarningInfo.setVisibility(friend.getIsPinCheckNeeded() ? View.VISIBLE : View.GONE);
            getBinding().itemWarningIcon.setVisibility(friend.getIsPinCheckNeeded() ? View.VISIBLE : View.GONE);
            // Each bind replaces the row's listener, so a recycled row reports the friend it now
            // shows.
            getBinding().getRoot().setOnClickListener(v -> {
                if(callback != null){
                    callback.onItemClick(friend);
                }
            });
        }
    }
}
