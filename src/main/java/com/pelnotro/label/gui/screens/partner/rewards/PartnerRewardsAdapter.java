/*
 * Binds a list of Reward items to RecyclerView rows built from partner_reward_item.
 * onCreateViewHolder inflates a row and hands it the organization from GlobalOrganization.
 * onBindViewHolder passes the item at the position and the shared click listener to
 * PartnerRewardHolder.bind, which fills the restriction view, image, title and points label and
 * wires the row click. The item list lives in BaseAdapter, and the rewards fragment refreshes it
 * through onUpdate.
 */
package com.pelnotro.label.gui.screens.partner.rewards;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Reward;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.PartnerRewardItemBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;

import java.util.List;
import java.util.Locale;

public class PartnerRewardsAdapter extends BaseAdapter<Reward> {

    private final OnItemClickListener<Reward> listener;

    PartnerRewardsAdapter(List<Reward> items, OnItemClickListener<Reward> listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PartnerRewardItemBinding binding = DataBindingUtil.inflate(LayoutInflater
                        .from(parent.getContext()), R.layout.partner_reward_item, parent, false);
        // The organization is set on the binding only here, when the row is created, and not again
        // on each bind.
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        return new PartnerRewardHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PartnerRewardHolder) holder).bind(getItems().get(position), listener);
    }

    protected static class PartnerRewardHolder extends
            BaseHolder<PartnerRewardItemBinding, PartnerRewardsAdapter> {

        PartnerRewardHolder(PartnerRewardItemBinding binding, PartnerRewardsAdapter adapter) {
            super(binding, adapter);
        }

        /**
         * Every view is set on each call, including the cleared and hidden states, because a
         * recycled row keeps whatever the previous reward left in it. The restriction view is
         * handed to BaseHolder's addRestrictedContent together with the reward.
         */
        public void bind(Reward reward,
                         OnItemClickListener<Reward> listener) {
            // Load Organization Restriction
            addRestrictedContent(reward,
                    getBinding().generalRestrictedContent.restrictedContent);

            // Load Image
            AppImage.getInstance()
                    .image(AppAssets.getInstance().getUnSignedImageUrl(reward, false),
                            getBinding().itemImage, null, false);

            // Load Title
            String title = null;
            if (reward.getDetails() != null) {
                title = AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(
                        reward.getDetails().getTitleTranslations(),
                        reward.getDetails().getTitle()));
            }
            getBinding().itemName.setText(title);
            // A null or empty title hides the name view so it takes no space.
            getBinding().itemName.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            // Points or Free
            // show free if cost is 0
            if (reward.getDetails() == null) {
                getBinding().itemPoints.setText(null);
            } else if (reward.getDetails().getCost().longValue() != 0L) {
                getBinding().itemPoints.setText(String.format(Locale.getDefault(), "%s %s",
                        reward.getDetails().getCost(),
                        AppApplication.getContext().getString(R.string.points_pts)));
            } else {
                getBinding().itemPoints.setText(AppApplication.getContext().getString(
                        R.string.reward_free));
            }

            // On select action
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(reward);
                    }
                }
            });
        }
    }
}
