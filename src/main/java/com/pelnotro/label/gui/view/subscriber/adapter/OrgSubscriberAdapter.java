/*
 * Lists subscriber cards with one marked as selected and reports taps through a callback without
 * changing the selection itself. The constructor picks the initial selected id, falling back to
 * the first card's id. Each bind compares that id with the card's id to set the check state and
 * tint. The owner passes the chosen id to onUpdate, which stores it and rebinds the whole list.
 */
package com.pelnotro.label.gui.view.subscriber.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.SubscriberCard;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.SubscriberCardOrganizationItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;

import java.util.List;

public class OrgSubscriberAdapter extends BaseAdapter<SubscriberCard> {
    private final OnSelectedPosition onSelectedPosition;
    /**
     * May be null when no id was given and the list is null or empty.
     */
    private String selectedCardId;

    public OrgSubscriberAdapter(List<SubscriberCard> items, String id, OnSelectedPosition onSelectedPosition) {
        super(items);
        // isEmpty treats null and the empty string alike, so either one falls back to the first
        // card's id.
        if (TextUtils.isEmpty(id)) {
            id = (items == null || items.isEmpty()) ? null : items.get(0).getId();
        }
        this.selectedCardId = id;
        this.onSelectedPosition = onSelectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SubscriberCardOrganizationItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.subscriber_card_organization_item, parent, false);

        return new SubscriberCardsOrganizationHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position indexes straight into the item list, so rows map one-to-one to items.
        SubscriberCard item = getItems().get(position);
        ((SubscriberCardsOrganizationHolder) holder).bind(item, this.selectedCardId, this.onSelectedPosition);
    }

    /**
     * A full rebind refreshes both the previously and the newly selected rows.
     */
    public void onUpdate(String id) {
        this.selectedCardId = id;
        notifyDataSetChanged();
    }

    public String getSelectedCardId() {
        return this.selectedCardId;
    }

    /**
     * Receives the tapped card's id; the adapter changes its selection only when onUpdate is
     * called.
     */
    public interface OnSelectedPosition {
        void onSelect(String id);
    }

    private static class SubscriberCardsOrganizationHolder extends BaseHolder<SubscriberCardOrganizationItemBinding, OrgSubscriberAdapter> {

        public SubscriberCardsOrganizationHolder(SubscriberCardOrganizationItemBinding binding,
                                                 OrgSubscriberAdapter adapter) {
            super(binding, adapter);
        }

        /**
         * selectedId has equals called on it, so it must not be null whenever a row binds.
         */
        public void bind(final SubscriberCard item, String selectedId, OnSelectedPosition onSelectedPosition) {
            //Card image
            String bannerImageUrl = AppTranslate.getInstance()
                    .getTranslatedImage(
                            item.getBannerTranslations(), AppAssets.getInstance().getUnSignedImageUrl(item.getBanner(), false));
            AppImage.getInstance()
                    .image(bannerImageUrl, getBinding().cardImage, null, false);

            //Card name
            String cardname = AppTranslate.getInstance()
                    .getTranslatedValue(
                            item.getNameTranslations(), item.getName());
            getBinding().cardName.setText(cardname);

            //Card select checkbox
            getBinding().cardSelected.setButtonTintList(selectedId.equals(item.getId()) ? ColorStateList.valueOf(ColorUtils.getColor(R.color.neutral_700)) : ColorStateList.valueOf(ColorUtils.getColor(R.color.neutral_300)));
            getBinding().cardSelected.setChecked(selectedId.equals(item.getId()));

            //On card click listener
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectedPosition.onSelect(item.getId());
                }
            });
        }


    }


}
