/*
 * Shows the details of one reward that is passed as JSON in the intent: image, title, partner,
 * point cost and expiry. A "show code" button appears only for a redeemed reward; it loads the
 * redeem and opens the status screen. A missing reward closes the screen. The login, user and
 * organization events are ignored.
 */
package com.pelnotro.label.gui.screens.reward.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Redeem;
import com.telranor.sdk.model.Reward;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.RewardStatusScreenBinding;
import com.pelnotro.label.gui.screens.reward.status.RewardStatusScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.RedeemObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.Locale;

/**
 * Details of a reward (offered or bought): image, title, partner, cost and validity. Each reward
 * type has its own subclass.
 */
public abstract class RewardDetailsScreen extends RewardBaseScreen<RewardStatusScreenBinding> {

    /**
     * Read from the intent in onBundle; it stays null when the extra is absent.
     */
    private Reward reward;

    /**
     * The caller picks the concrete subclass to start; a null reward opens nothing.
     */
    public static void openScreen(Class<? extends RewardDetailsScreen> screen, Reward reward, AwsAnalyticsParams params) {
        if (reward == null) return;
        Intent intent = new Intent(getIntentContext(), screen);
        intent.putExtra("EXTRA_REWARD", AppGson.getInstance().objectToJson(reward));
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // The reward is parsed only when the extra exists, otherwise it stays null and
        // onScreenReady closes the screen.
        if (bundle != null && bundle.getString("EXTRA_REWARD") != null) {
            reward = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_REWARD"), Reward.class);
        }
    }

    @Override
    protected RewardStatusScreenBinding getContent(LayoutInflater inflater) {
        return RewardStatusScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(RewardStatusScreenBinding binding) {
        // The toolbar is set up before the null check, so even a screen that closes at once has an
        // action bar.
        setActionBar(findViewById(R.id.toolbar), "");
        if (reward == null) {
            finish();
            return;
        }
        // The image comes from the reward's unsigned URL.
        AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(reward, false), binding.itemImage, null, false);
        addRewardTitle(reward, binding.itemTitle);
        addRewardPartner(reward, binding.itemPartner);
        // The cross icon and the contact block are always hidden on this screen, whatever the
        // reward holds.
        binding.itemCross.setVisibility(View.GONE);
        binding.rewardStatusContactContent.getRoot().setVisibility(View.GONE);
        // A cost of 150 is formatted through the info_user_points string with the default locale;
        // no cost leaves the status text empty.
        Integer cost = reward.getDetails() != null ? reward.getDetails().getCost() : null;
        binding.itemStatus.setText(cost != null ? String.format(Locale.getDefault(), getString(R.string.info_user_points), cost) : null);
        Long expires = reward.getDetails() != null ? reward.getDetails().getExpires() : null;
        // The date and the time are both taken from the same expiry milliseconds and rendered as
        // HTML; with no expiry the text stays null.
        binding.itemStatusInfo.setText(expires != null ? HtmlCompat.fromHtml(String.format(getString(R.string.rewards_status_voucher_expired_on),
                AppDate.DATE.fromMilliseconds(expires), AppDate.TIME.fromMilliseconds(expires)), HtmlCompat.FROM_HTML_MODE_LEGACY) : null);
        // Visibility is checked after the text is set, so a reward without an expiry hides this
        // line.
        binding.itemStatusInfo.setVisibility(TextUtils.isEmpty(binding.itemStatusInfo.getText()) ? View.GONE : View.VISIBLE);
        // Only a reward that has a redeemed value gets the button that shows its code.
        binding.itemShowCode.setVisibility(reward.getRedeemed() != null ? View.VISIBLE : View.GONE);
        // Each tap starts a new redeem request tied to this screen's lifecycle; success opens the
        // status screen with empty analytics params, and failure goes to the shared error display.
        binding.itemShowCode.setOnClickListener(v -> new RedeemObserver(reward.getId(), new BaseObs.BaseObsCallback<Redeem>() {
            @Override
            public void onSuccess(@NonNull Redeem redeem) {
                RewardStatusScreen.openScreen(redeem, new AwsAnalyticsParams.Builder().build());
            }

            @Override
            public void onFailure(@NonNull Throwable error) {
                onShowError(error);
            }
        }).start(getLifecycle()));
    }

    /**
     * Reward details do not change with login, user or organization events, so the handlers do
     * nothing.
     */
    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
