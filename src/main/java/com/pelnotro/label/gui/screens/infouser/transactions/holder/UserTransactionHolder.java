/*
 * Fills one transaction row from a UserTransaction: icon, optional label, update date and a points
 * delta. The label and date views are hidden when their text is empty, and missing values are
 * turned into empty text or zero before binding.
 */
package com.pelnotro.label.gui.screens.infouser.transactions.holder;

import android.text.TextUtils;
import android.view.View;

import com.telranor.sdk.model.UserTransaction;
import com.pelnotro.label.databinding.UserTransactionItemBinding;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.screens.infouser.transactions.adapter.UserTransactionsAdapter;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.image.load.AppImage;

import java.text.MessageFormat;

/**
 * User transactions items holder.
 */
public class UserTransactionHolder extends BaseHolder<UserTransactionItemBinding, UserTransactionsAdapter> {

    public UserTransactionHolder(UserTransactionItemBinding binding, UserTransactionsAdapter adapter) {
        super(binding, adapter);
    }

    // ------------------------------------------------------------------------
    // Bind data
    // ------------------------------------------------------------------------
    public void bind(UserTransaction transaction) {
        // A null icon is turned into an empty string so the image loader always gets a non-null
        // source.
        String icon = TextUtils.isEmpty(transaction.getIcon()) ? "" : transaction.getIcon();
        AppImage.getInstance().imageWithoutPlaceholder(icon, getBinding().itemImage, null, false);

        String label = !TextUtils.isEmpty(transaction.getLabel()) ? transaction.getLabel() : "";
        getBinding().itemLabel.setText(label);
        getBinding().itemLabel.setVisibility(!TextUtils.isEmpty(label) ? View.VISIBLE : View.GONE);

        String date = "";

        if (transaction.getUpdated() != null) {
            // updated is a millisecond timestamp; when it is absent the date stays empty and its
            // view is hidden below.
            date = AppDate.DATE.fromMilliseconds(transaction.getUpdated());
        }

        getBinding().itemDate.setText(date);
        getBinding().itemDate.setVisibility(!TextUtils.isEmpty(date) ? View.VISIBLE : View.GONE);

        int points = transaction.getLastDelta() != null ? transaction.getLastDelta() : 0;
        // Zero and negative deltas print as plain numbers, and only gains get a plus sign and the
        // "pts" suffix. For example, 0 gives "0" and -5 gives "-5", while 1500 gives "+1,500 pts"
        // in an English locale, since MessageFormat groups digits and String.valueOf does not.
        getBinding().itemPoints.setText(points == 0 ? String.valueOf(points) : points < 0 ? String.valueOf(points) : MessageFormat.format("+{0} pts", points));
    }
}
