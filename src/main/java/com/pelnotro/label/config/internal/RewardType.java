package com.pelnotro.label.config.internal;

import com.pelnotro.label.gui.screens.reward.base.RewardDetailsScreen;
import com.pelnotro.label.gui.screens.reward.types.eshop.RewardEShopBoughtScreen;
import com.pelnotro.label.gui.screens.reward.types.eshop.RewardEShopScreen;
import com.pelnotro.label.gui.screens.reward.types.experience.RewardExperienceBoughtScreen;
import com.pelnotro.label.gui.screens.reward.types.experience.RewardExperienceScreen;
import com.pelnotro.label.gui.screens.reward.types.order.RewardOrderBoughtScreen;
import com.pelnotro.label.gui.screens.reward.types.order.RewardOrderScreen;
import com.pelnotro.label.gui.screens.reward.types.voucher.RewardVoucherBoughtScreen;
import com.pelnotro.label.gui.screens.reward.types.voucher.RewardVoucherScreen;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.telranor.sdk.model.Reward;

/**
 * Reward kinds (details type) and the screen each opens.
 */
public enum RewardType {
    VOUCHER("voucher", RewardVoucherScreen.class, RewardVoucherBoughtScreen.class),
    ORDER("order", RewardOrderScreen.class, RewardOrderBoughtScreen.class),
    ESHOP("eshop", RewardEShopScreen.class, RewardEShopBoughtScreen.class),
    EXPERIENCE("experience", RewardExperienceScreen.class, RewardExperienceBoughtScreen.class);

    private final String type;
    private final Class<? extends RewardDetailsScreen> screen;
    private final Class<? extends RewardDetailsScreen> boughtScreen;

    RewardType(String type, Class<? extends RewardDetailsScreen> screen, Class<? extends RewardDetailsScreen> boughtScreen) {
        this.type = type;
        this.screen = screen;
        this.boughtScreen = boughtScreen;
    }

    public String getType() {
        return type;
    }

    public static String getType(Reward reward) {
        return reward != null && reward.getDetails() != null ? reward.getDetails().getType() : null;
    }

    private static boolean isVoucherCode(Reward reward, String codeType) {
        return VOUCHER.type.equals(getType(reward)) && codeType.equalsIgnoreCase(reward.getDetails().code_type);
    }

    public static boolean isQRCodeVoucher(Reward reward) {
        return isVoucherCode(reward, "qrcode");
    }

    public static boolean isBarcodeVoucher(Reward reward) {
        return isVoucherCode(reward, "barcode");
    }

    /**
     * Opens the reward's screen; bought opens its purchased variant. Unknown kinds open nothing.
     */
    public static void openReward(Reward reward, boolean bought, AwsAnalyticsParams params) {
        String kind = getType(reward);
        for (RewardType value : values()) {
            if (value.type.equals(kind)) {
                RewardDetailsScreen.openScreen(bought ? value.boughtScreen : value.screen, reward, params);
                return;
            }
        }
    }
}
