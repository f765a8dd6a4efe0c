/*
 * Reuses the offers tab with isBought() returning true, which keeps only redeemed rewards and
 * opens each one in bought mode.
 */
package com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.purchased;

import com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.offers.RewardsOffersFragment;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/**
 * The rewards the user has bought; one opens its bought screen.
 */
public class RewardsPurchasedFragment extends RewardsOffersFragment {

    /**
     * Takes the same analytics handling as the offers tab.
     */
    public static RewardsPurchasedFragment newInstance(AwsAnalyticsParams params) {
        return withParams(new RewardsPurchasedFragment(), params);
    }

    @Override
    protected boolean isBought() {
        return true;
    }
}
