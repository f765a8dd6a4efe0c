/*
 * Shared helpers for reward screens: they fill the title, partner and contact views from a Reward
 * or Redeem and hide each view that has nothing to show. encodeBitmap turns text into a black and
 * white barcode image, returning null when the text cannot be encoded.
 */
package com.pelnotro.label.gui.screens.reward.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telranor.sdk.model.Redeem;
import com.telranor.sdk.model.Reward;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.RewardStatusContactContentBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.google.android.material.textview.MaterialTextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Base of the reward screens: title, partner and contact blocks, and the code images.
 */
public abstract class RewardBaseScreen<VB extends ViewBinding> extends BaseScreen<VB> {

    /**
     * A null reward, null details or empty title all end as a hidden view with no text.
     */
    protected void addRewardTitle(Reward reward, MaterialTextView itemTitle) {
        String title = reward != null && reward.getDetails() != null ? reward.getDetails().getTitle() : null;
        itemTitle.setText(title);
        itemTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    protected void addRewardPartner(Reward reward, MaterialTextView itemPartner) {
        // Shows the partner id as it is; a null reward or an empty id hides the view.
        String partner = reward != null ? reward.getPartnerId() : null;
        itemPartner.setText(partner);
        itemPartner.setVisibility(TextUtils.isEmpty(partner) ? View.GONE : View.VISIBLE);
    }

    /** The redeem reference, to be given when contacting the partner. */
    protected void addContact(Redeem redeem, RewardStatusContactContentBinding contact) {
        // The whole contact block is hidden unless the redeem has a non-empty id, and that id is
        // the text shown.
        boolean known = redeem != null && !TextUtils.isEmpty(redeem.getId());
        contact.getRoot().setVisibility(known ? View.VISIBLE : View.GONE);
        contact.itemContactTitle.setText(R.string.reward_contact);
        contact.itemContactInfo.setText(known ? redeem.getId() : null);
    }

    /**
     * Uses the matrix's own size for the pixel array and the bitmap; for a 3-wide matrix the
     * module at x=1, y=2 lands at index 2*3+1 = 7.
     */
    protected Bitmap encodeBitmap(String content, BarcodeFormat format, int width, int height) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
