package com.pelnotro.label.config.internal;

import android.text.TextUtils;

import com.telranor.sdk.model.Redeem;

/**
 * Redeem states: the server sets the reward's redeemed value to "used" once consumed.
 */
public enum RewardRedeemStatus {
    USED("used");

    private final String status;

    RewardRedeemStatus(String status) {
        this.status = status;
    }

    public static boolean isRedeemUsed(Redeem redeem) {
        return redeem != null && redeem.getReward() != null && !TextUtils.isEmpty(redeem.getReward().getRedeemed())
                && USED.status.equalsIgnoreCase(redeem.getReward().getRedeemed());
    }
}
