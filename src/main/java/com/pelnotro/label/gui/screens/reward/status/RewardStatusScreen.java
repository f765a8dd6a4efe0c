/*
 * Shows the final state of a redeemed reward. openScreen serialises a Redeem to JSON in the
 * intent, onBundle parses it back into the redeem field, and onScreenReady fills the toolbar,
 * image, title, partner, cross mark, status label, status date line and code area from it. Each
 * add step branches on the reward's details type against the RewardType experience, voucher, order
 * and eshop values. A QR or barcode voucher with a non-empty code, or an eshop reward with a code,
 * shows the code and hides the cross and status texts. The window is marked secure.
 */
package com.pelnotro.label.gui.screens.reward.status;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Redeem;
import com.telranor.sdk.model.Reward;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.RewardRedeemStatus;
import com.pelnotro.label.config.internal.RewardType;
import com.pelnotro.label.databinding.RewardStatusEshopCodeBinding;
import com.pelnotro.label.databinding.RewardStatusScreenBinding;
import com.pelnotro.label.databinding.RewardStatusVoucherBarecodeBinding;
import com.pelnotro.label.databinding.RewardStatusVoucherQrcodeBinding;
import com.pelnotro.label.gui.screens.reward.base.RewardBaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.textview.MaterialTextView;
import com.google.zxing.BarcodeFormat;

public class RewardStatusScreen extends RewardBaseScreen<RewardStatusScreenBinding> {

    /**
     * OPEN SCREEN
     */
    public static void openScreen(Redeem redeem, AwsAnalyticsParams analitycs) {
        // A null redeem opens nothing; the analytics params are serialised as given, null
        // included.
        if (redeem != null) {
            Intent intent = new Intent(getIntentContext(), RewardStatusScreen.class);
            // The key must match the one onBundle reads back, or the screen starts with no redeem.
            intent.putExtra("EXTRA_REDEEM", AppGson.getInstance().objectToJson(redeem));
            intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(analitycs));
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * LISTENER
     */
    @Override
    public void onLoginStatusChanged(LoginStatusChanged changed) { }

    /**
     * The screen shows the redeem passed at open time and does not react to later organization,
     * user or login changes.
     */
    @Override
    public void onOrganizationUpdate(Organization organization) { }

    @Override
    public void onUserUpdate(User user) { }

    /**
     * EXTRAS
     */
    @Override
    public void onBundle(Bundle savedInstanceState) {
        // A null bundle leaves redeem null, and every step run by onScreenReady dereferences
        // getRedeem() without a check, so the redeem must be set here before the screen is ready.
        if (savedInstanceState != null) {
            String redeem = savedInstanceState.getString("EXTRA_REDEEM");
            this.redeem = AppGson.getInstance().getGson().fromJson(redeem, Redeem.class);
        }
    }

    /**
     * VARS
     */
    private Redeem redeem;

    /**
     * LIFECYCLE
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window, and the codes shown in it, out of screenshots and
        // non-secure displays; it is set before the base onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RewardStatusScreenBinding getContent(LayoutInflater inflater) {
        return RewardStatusScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(RewardStatusScreenBinding binding) {
        // Each step reads the same redeem and writes a separate view, so their order only matters
        // for the toolbar, which is set up first.
        addInitActionBar();
        addBGImage(getRedeem(), getBinding().itemImage);
        addRewardTitle(getRedeem().getReward(), getBinding().itemTitle);
        addRewardPartner(getRedeem().getReward(), getBinding().itemPartner);
        addCross(getRedeem(), binding.itemCross);
        addStatus(getRedeem(), getBinding().itemStatus);
        addStatusInfo(getRedeem(), getBinding().itemStatusInfo);
        addCodeBaseType(getRedeem(), getBinding().itemContainer);
        addContact(getRedeem(), getBinding().rewardStatusContactContent);
    }

    /**
     * ACTION BAR
     */
    private void addInitActionBar() {
        setActionBar(findViewById(R.id.toolbar), "");
    }

    /**
     * BG IMAGE
     */
    private void addBGImage(Redeem redeem, AppCompatImageView itemImage) {
        // The reward's redeemed-state image is preferred; when its URL is null or empty the
        // reward's own image is loaded instead.
        String url = AppAssets.getInstance().getUnSignedImageUrl(redeem.getReward().getRedeemed(), false);
        String backup = AppAssets.getInstance().getUnSignedImageUrl(redeem.getReward(), false);
        AppImage.getInstance().image(TextUtils.isEmpty(url) ? backup : url, itemImage, null, false);
    }

    /**
     * CROSS
     */
    private void addCross(Redeem redeem, AppCompatImageView itemCross) {
        Reward reward = redeem.getReward();

        // Set color for cross
        itemCross.setImageTintList(RewardRedeemStatus.isRedeemUsed(redeem) ?
                ColorStateList.valueOf(ColorUtils.getColor(R.color.success_700)) :
                ColorStateList.valueOf(ColorUtils.getColor(R.color.neutral_500)));

        // Set visibility
        if (reward.getDetails().getType().equals(RewardType.VOUCHER.getType())) {
            boolean qrcode = RewardType.isQRCodeVoucher(reward);
            boolean barcode = RewardType.isBarcodeVoucher(reward);
            itemCross.setVisibility((qrcode || barcode) && !TextUtils.isEmpty(redeem.getCode())  ? View.GONE : View.VISIBLE);
        } else if (reward.getDetails().getType().equals(RewardType.ORDER.getType())) {
            itemCross.setVisibility(View.GONE);
        } else if (reward.getDetails().getType().equals(RewardType.ESHOP.getType())) {
            itemCross.setVisibility(!TextUtils.isEmpty(redeem.getCode()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * STATUS
     */
    private void addStatus(Redeem redeem, MaterialTextView itemStatus) {
        Reward reward = redeem.getReward();

        // Title
        boolean used = RewardRedeemStatus.isRedeemUsed(redeem);
        // Each type has its own used and expired text, except eshop, which always shows the
        // perished text whatever the used state.
        if (reward.getDetails().getType().equals(RewardType.EXPERIENCE.getType())) {
            itemStatus.setText(used ? getString(R.string.reward_status_experience_used) : getString(R.string.reward_status_experience_expired));
        } else if (reward.getDetails().getType().equals(RewardType.VOUCHER.getType())) {
            itemStatus.setText(used ? getString(R.string.reward_status_voucher_used) : getString(R.string.reward_status_voucher_expired));
        } else if (reward.getDetails().getType().equals(RewardType.ORDER.getType())) {
            itemStatus.setText(used ? getString(R.string.reward_status_order_used) : getString(R.string.reward_status_order_expired));
        } else if (reward.getDetails().getType().equals(RewardType.ESHOP.getType())) {
            itemStatus.setText(getString(R.string.reward_status_eshop_perished));
        }

        // Color Background
        itemStatus.setBackgroundColor(used ?
                ColorUtils.getColor(R.color.success_700) :
                ColorUtils.getColor(R.color.neutral_500));

        // Visibility
        if (reward.getDetails().getType().equals(RewardType.VOUCHER.getType())) {
            boolean qrcode = RewardType.isQRCodeVoucher(reward);
            boolean barcode = RewardType.isBarcodeVoucher(reward);
            itemStatus.setVisibility(((qrcode || barcode) && !TextUtils.isEmpty(redeem.getCode())) ? View.GONE : View.VISIBLE);
        } else if (reward.getDetails().getType().equals(RewardType.ESHOP.getType())) {
            itemStatus.setVisibility(TextUtils.isEmpty(redeem.getCode()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * STATUS INFO
     */
    private void addStatusInfo(Redeem redeem, MaterialTextView itemStatusInfo) {
        Reward reward = redeem.getReward();

        // This date is shown for unused experience and order rewards: the reward's expiry time
        // when present, otherwise the redeem's update time.
        long expiresOrRedeemedTime = redeem.getReward() != null
                && redeem.getReward().getDetails() != null
                && redeem.getReward().getDetails().getExpires() != null ?
                redeem.getReward().getDetails().getExpires() :
                redeem.getUpdateTime();

        // Each branch formats a date string and a time string from the same milliseconds into a
        // string resource, date first and time second, then renders the result through
        // Html.fromHtml so the resource may hold markup.
        if (reward.getDetails().getType().equals(RewardType.EXPERIENCE.getType())) {
            String date = "";
            String time = "";

            // A used redeem shows its update time, which is taken as the moment of use; otherwise
            // the expiry or fallback time is shown.
            if (RewardRedeemStatus.isRedeemUsed(redeem)) {
                date = AppDate.DATE.fromMilliseconds(redeem.getUpdateTime());
                time = AppDate.TIME.fromMilliseconds(redeem.getUpdateTime());

                date = String.format(getString(R.string.rewards_status_experience_used_on), date, time);
            } else {
                date = AppDate.DATE.fromMilliseconds(expiresOrRedeemedTime);
                time = AppDate.TIME.fromMilliseconds(expiresOrRedeemedTime);

                date = String.format(getString(R.string.rewards_status_experience_expired_on), date, time);
            }

            itemStatusInfo.setText(Html.fromHtml(date));
        } else if (reward.getDetails().getType().equals(RewardType.VOUCHER.getType())) {
            String date = "";
            String time = "";

            // Vouchers look first at the perishable time, then the expiry time, then the update
            // time. If the perishable time is null and an expiry is set, the expiry is shown.
            long expiresOrRedeemedTimeVocuher = redeem.getReward() != null
                    && redeem.getReward().getDetails() != null
                    && redeem.getReward().getDetails().getPerishableTime() != null ?
                    redeem.getReward().getDetails().getPerishableTime() :
                    redeem.getReward() != null
                            && redeem.getReward().getDetails() != null
                            && redeem.getReward().getDetails().getExpires() != null ?
                            redeem.getReward().getDetails().getExpires() :
                            redeem.getUpdateTime();

            // Used vouchers show the update time, as for experiences.
            if (RewardRedeemStatus.isRedeemUsed(redeem)) {
                date = AppDate.DATE.fromMilliseconds(redeem.getUpdateTime());
                time = AppDate.TIME.fromMilliseconds(redeem.getUpdateTime());

                date = String.format(getString(R.string.rewards_status_voucher_used_on), date, time);
            } else {
                date = AppDate.DATE.fromMilliseconds(expiresOrRedeemedTimeVocuher);
                time = AppDate.TIME.fromMilliseconds(expiresOrRedeemedTimeVocuher);

                date = String.format(getString(R.string.rewards_status_voucher_expired_on), date, time);
            }

            itemStatusInfo.setText(Html.fromHtml(date));
        } else if (reward.getDetails().getType().equals(RewardType.ORDER.getType())) {
            String date = "";
            String time = "";

            // Orders use the same used or expired choice as experiences, with order texts.
            if (RewardRedeemStatus.isRedeemUsed(redeem)) {
                date = AppDate.DATE.fromMilliseconds(redeem.getUpdateTime());
                time = AppDate.TIME.fromMilliseconds(redeem.getUpdateTime());

                date = String.format(getString(R.string.rewards_status_order_used_on), date, time);
            } else {
                date = AppDate.DATE.fromMilliseconds(expiresOrRedeemedTime);
                time = AppDate.TIME.fromMilliseconds(expiresOrRedeemedTime);

                date = String.format(getString(R.string.rewards_status_order_expired_on), date, time);
            }

            itemStatusInfo.setText(Html.fromHtml(date));
        } else if (reward.getDetails().getType().equals(RewardType.ESHOP.getType())) {
            String date = "";
            String time = "";

            // Eshop rewards have no used branch: the perishable time is shown when set, otherwise
            // the update time.
            long expiresOrRedeemedTimeEshop = redeem.getReward() != null
                    && redeem.getReward().getDetails() != null
                    && redeem.getReward().getDetails().getPerishableTime() != null ?
                    redeem.getReward().getDetails().getPerishableTime() :
                    redeem.getUpdateTime();

            date = AppDate.DATE.fromMilliseconds(expiresOrRedeemedTimeEshop);
            time = AppDate.TIME.fromMilliseconds(expiresOrRedeemedTimeEshop);

            date = String.format(getString(R.string.rewards_status_eshop_perished_on), date, time);
            itemStatusInfo.setText(Html.fromHtml(date));
        }

        // The date line hides under the same conditions as the status label, so both give way to a
        // rendered code.
        if (reward.getDetails().getType().equals(RewardType.VOUCHER.getType())) {
            boolean qrcode = RewardType.isQRCodeVoucher(reward);
            boolean barcode = RewardType.isBarcodeVoucher(reward);
            itemStatusInfo.setVisibility(((qrcode || barcode) && !TextUtils.isEmpty(redeem.getCode())) ? View.GONE : View.VISIBLE);
        } else if (reward.getDetails().getType().equals(RewardType.ESHOP.getType())) {
            itemStatusInfo.setVisibility(TextUtils.isEmpty(redeem.getCode()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * BASETYPE
     */
    private void addCodeBaseType(Redeem redeem, LinearLayoutCompat itemContainer) {
        Reward reward = redeem.getReward();
        // Clearing first means a repeated call replaces the code view rather than stacking a
        // second one.
        itemContainer.removeAllViews();

        // A voucher flagged as both QR and barcode is drawn as a QR code, since that branch is
        // checked first.
        if (reward != null && reward.getDetails().getType().equals(RewardType.VOUCHER.getType())) {
            boolean qrcode = RewardType.isQRCodeVoucher(reward);
            boolean barcode = RewardType.isBarcodeVoucher(reward);

            if (qrcode && !TextUtils.isEmpty(redeem.getCode())) {
                // INFLATE
                RewardStatusVoucherQrcodeBinding viewBind = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.reward_status_voucher_qrcode, itemContainer, false);

                // QRCODE LISTENER
                viewBind.itemQrCode.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The view has no size until it has been laid out, so the QR
                                // bitmap is built in the first global layout callback at the
                                // measured width and height.
                                int width = viewBind.itemQrCode.getWidth();
                                int height = viewBind.itemQrCode.getHeight();
                                // Removing the listener first makes the bitmap get encoded only
                                // once, not on every later layout pass.
                                viewBind.itemQrCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                // The inherited encodeBitmap draws the redeem code as a QR code
                                // filling the view.
                                Bitmap bitmap = encodeBitmap(redeem.getCode(), BarcodeFormat.QR_CODE, width, height);
                                viewBind.itemQrCode.setImageBitmap(bitmap);
                            }
                        });

                // ADD
                itemContainer.addView(viewBind.getRoot());
                itemContainer.setVisibility(View.VISIBLE);
            } else if (barcode && !TextUtils.isEmpty(redeem.getCode())) {
                // INFLATE
                RewardStatusVoucherBarecodeBinding viewBind = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.reward_status_voucher_barecode, itemContainer, false);

                // BARCODE LISTENER
                viewBind.itemBareCode.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Same deferred sizing as the QR branch, here for the linear
                                // barcode view.
                                int width = viewBind.itemBareCode.getWidth();
                                int height = viewBind.itemBareCode.getHeight();
                                viewBind.itemBareCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                // CODE_128 is a linear barcode format that can encode the full
                                // ASCII character set.
                                Bitmap bitmap = encodeBitmap(redeem.getCode(), BarcodeFormat.CODE_128, width, height);
                                viewBind.itemBareCode.setImageBitmap(bitmap);
                            }
                        });

                // ADD
                itemContainer.addView(viewBind.getRoot());
                itemContainer.setVisibility(View.VISIBLE);
            } else {
                // Vouchers with an empty code, or with neither code type, show no code area;
                // addCross, addStatus and addStatusInfo keep their views visible in that case.
                itemContainer.setVisibility(View.GONE);
            }
        } else if (reward != null && reward.getDetails().getType().equals(RewardType.ESHOP.getType()) && !TextUtils.isEmpty(redeem.getCode())) {
            // INFLATE
            RewardStatusEshopCodeBinding viewBind = DataBindingUtil.inflate(
                    getLayoutInflater(), R.layout.reward_status_eshop_code, itemContainer, false);

            // The eshop code is shown as plain text rather than an image; this branch is only
            // reached when the code is non-empty.
            viewBind.itemCode.setText(!TextUtils.isEmpty(redeem.getCode()) ? String.valueOf(redeem.getCode()) : "");

            // ADD
            itemContainer.addView(viewBind.getRoot());
            itemContainer.setVisibility(View.VISIBLE);
        } else {
            // Experience and order rewards, eshop rewards without a code, and a null reward all
            // leave the code area hidden.
            itemContainer.setVisibility(View.GONE);
        }
    }

    /**
     * GETTER
     */
    private Redeem getRedeem() {
        // Returns the redeem parsed in onBundle, or null if none was provided.
        return redeem;
    }
}
