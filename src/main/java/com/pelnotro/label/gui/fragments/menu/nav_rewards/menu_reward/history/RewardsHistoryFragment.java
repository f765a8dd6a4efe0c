/*
 * Lists the signed-in user's point transactions. onLoad passes the identity id from GlobalUser to
 * a UserTransactionsObserver started with the fragment's lifecycle and maps the response to its
 * items. onBindRow shows each transaction's icon, its label, and a line with the point change and
 * the date.
 */
package com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.history;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GeneralListItemBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.UserTransactionsObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.image.load.AppImage;
import com.telranor.sdk.model.UserTransaction;
import com.telranor.sdk.model.UserTransactions;

import java.util.List;

/**
 * The user's points history: each transaction with its change of points and its date.
 */
public class RewardsHistoryFragment extends GeneralListFragment<UserTransaction> {

    public static RewardsHistoryFragment newInstance(AwsAnalyticsParams params) {
        return withParams(new RewardsHistoryFragment(), params);
    }

    @Override
    protected String getTitle() {
        // Shares the rewards title with the other reward tabs.
        return getString(R.string.menu_rewards);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<UserTransaction>> callback) {
        new UserTransactionsObserver(GlobalUser.getInstance().getIdentityId(),
                GeneralListFragment.<UserTransactions, UserTransaction>mapped(callback, UserTransactions::getItems)).start(getLifecycle());
    }

    @Override
    protected void onBindRow(UserTransaction item, GeneralListItemBinding row) {
        AppImage.getInstance().image(item.getIcon(), row.itemImage, null, false);
        row.itemTitle.setText(item.getLabel());
        // %+d always prints a sign, so a delta of 50 gives "+50", -20 gives "-20" and a null delta
        // gives "+0". The points label and the date follow, with two spaces before the date.
        row.itemSubtitle.setText(String.format("%+d %s  %s", item.getLastDelta() != null ? item.getLastDelta() : 0,
                getString(R.string.points_pts), AppDate.DATE.fromMilliseconds(item.getUpdated())));
    }
}
