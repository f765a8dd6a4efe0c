/*
 * Lists rewards on the shared GeneralListFragment screen and is the base for the bought tab.
 * onLoad fetches the full reward list and keeps only the rewards whose redeemed state matches
 * isBought(). onBindRow shows image, title and cost. onItemClick opens the reward with the same
 * isBought() flag, so a subclass that overrides isBought changes both the filter and the screen
 * opened.
 */
package com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.offers;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.RewardType;
import com.pelnotro.label.databinding.GeneralListItemBinding;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.RewardsListObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.telranor.sdk.model.Reward;
import com.telranor.sdk.model.RewardList;

import java.util.ArrayList;
import java.util.List;

/**
 * The organization's rewards that the user has not bought: their cost in points. A reward opens
 * its screen.
 */
public class RewardsOffersFragment extends GeneralListFragment<Reward> {

    public static RewardsOffersFragment newInstance(AwsAnalyticsParams params) {
        return withParams(new RewardsOffersFragment(), params);
    }

    /** Whether this tab lists the bought rewards rather than the offers. */
    protected boolean isBought() {
        return false;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_rewards);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<Reward>> callback) {
        new RewardsListObserver("", GeneralListFragment.<RewardList, Reward>mapped(callback, result -> {
            List<Reward> items = new ArrayList<>();
            // A null item list filters to no rows.
            for (Reward reward : result.getItems() != null ? result.getItems() : new ArrayList<Reward>()) {
                // A reward counts as bought when getRedeemed() is non-null. Offers keep the null
                // ones and the bought tab keeps the rest, so each reward lands in exactly one of
                // the two tabs.
                if ((reward.getRedeemed() != null) == isBought()) items.add(reward);
            }
            return items;
        })).start(getLifecycle());
    }

    @Override
    protected void onBindRow(Reward item, GeneralListItemBinding row) {
        AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(item, false), row.itemImage, null, false);
        // The image is set first, so a reward without details still shows its picture but gets no
        // title or price.
        if (item.getDetails() == null) return;
        row.itemTitle.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(item.getDetails().getTitleTranslations(), item.getDetails().getTitle())));
        Integer cost = item.getDetails().getCost();
        // A null or zero cost shows the free label; a cost of 150 shows 150, a space and the
        // points label.
        row.itemSubtitle.setText(cost == null || cost == 0 ? getString(R.string.reward_free) : cost + " " + getString(R.string.points_pts));
    }

    @Override
    protected void onItemClick(Reward item) {
        RewardType.openReward(item, isBought(), new AwsAnalyticsParams.Builder().build());
    }
}
