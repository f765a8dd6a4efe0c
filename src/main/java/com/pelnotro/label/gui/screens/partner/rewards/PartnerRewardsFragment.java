/*
 * Shows a partner's rewards as a horizontal list and opens a reward when it is tapped. newInstance
 * stores the RewardList as JSON in the arguments, onBundle restores it into the rewardList field,
 * and onFragmentReady hands it to addRewardsData. That method builds the RecyclerView setup and
 * PartnerRewardsAdapter on the first call and only pushes new items on later calls. A tap derives
 * analytics parameters from the reward's type and opens the reward through RewardType, and an
 * organization change rebinds the rows.
 */
package com.pelnotro.label.gui.screens.partner.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Reward;
import com.telranor.sdk.model.RewardList;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.internal.RewardType;
import com.pelnotro.label.databinding.PartnerRewardsFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.view.recylerview.decoration.HorizontalItemDecoration;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsType;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;

public class PartnerRewardsFragment extends BaseFragment<PartnerRewardsFragmentBinding> {

    private RewardList rewardList;

    public static PartnerRewardsFragment newInstance(RewardList rewards) {
        Bundle bundle = new Bundle();

        // With null rewards no key is written. onBundle then reads a null string, Gson returns
        // null for it, and the list is never built.
        if (rewards != null) {
            // Rewards are passed as JSON and deserialized in onBundle
            bundle.putString("EXTRA_REWARD_LIST", AppGson.getInstance().objectToJson(rewards));
        }

        PartnerRewardsFragment fragment = new PartnerRewardsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Malformed JSON is logged and leaves rewardList null, which addRewardsData treats as
        // nothing to show.
        if (bundle != null) {
            try {
                String rewardListJson = bundle.getString("EXTRA_REWARD_LIST");
                rewardList = AppGson.getInstance().getGson().fromJson(rewardListJson, RewardList.class);
            } catch (Exception exception) {
                AppExceptionManager.getInstance().logException(exception);
            }
        }
    }

    @Override
    public PartnerRewardsFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return PartnerRewardsFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onFragmentReady(PartnerRewardsFragmentBinding binding) {
        addRewardsData(binding.recyclerView, getRewardList());
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged statusChanged) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onInitActionBar() {
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Before the list is built there is no adapter, so nothing is refreshed; after that, every
        // row is rebound.
        if (getBinding().recyclerView.getAdapter() != null) {
            getBinding().recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void addRewardsData(RecyclerView recyclerView, RewardList rewardList) {
        // A null list leaves the RecyclerView untouched: it is neither set up nor cleared.
        if (rewardList != null) {
            // The existing adapter marks the list as already configured. Setup, the layout manager
            // and the item decoration happen only once, because adding the decoration again on a
            // second call would stack the spacing. Later calls instead pass the new items to the
            // existing adapter's onUpdate.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setHasFixedSize(true);
                // Nested scrolling is turned off so the horizontal list does not take part in the
                // parent's nested scrolling.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                        RecyclerView.HORIZONTAL, false));
                // The spacing values are given in dp and converted to pixels, so the gaps keep the
                // same physical size across screen densities.
                recyclerView.addItemDecoration(new HorizontalItemDecoration(
                        ConvertUtils.dp2px(16), ConvertUtils.dp2px(16),
                        ConvertUtils.dp2px(8)));
                recyclerView.setAdapter(new PartnerRewardsAdapter(rewardList.getItems(),
                        new OnItemClickListener<Reward>() {
                            @Override
                            public void onItemClick(Reward reward) {
                                // The reward type selects both analytics attributes using the same
                                // checks in the same order: experience, voucher, order, eshop. For
                                // example, a voucher reward gets page REWARD_VOUCHER and type
                                // VOUCHER. A type that matches none of the four leaves both page
                                // and type null.
                                String type = RewardType.getType(reward);

                                AwsAnalyticsParams.Builder params = new AwsAnalyticsParams.Builder()
                                        .withPage(type.equals(RewardType.EXPERIENCE.getType()) ?
                                                AwsAnalyticsPage.REWARD_EXPERIENCE :
                                                type.equals(RewardType.VOUCHER.getType()) ?
                                                        AwsAnalyticsPage.REWARD_VOUCHER :
                                                        type.equals(RewardType.ORDER.getType()) ?
                                                                AwsAnalyticsPage.REWARD_ORDER :
                                                                type.equals(RewardType.ESHOP.getType()) ?
                                                                        AwsAnalyticsPage.REWARD_ESHOP : null)
                                        .withSource(AwsAnalyticsSource.PARTNERS)
                                        .withType(type.equals(RewardType.EXPERIENCE.getType()) ?
                                                AwsAnalyticsType.EXPERIENCE :
                                                type.equals(RewardType.VOUCHER.getType()) ?
                                                        AwsAnalyticsType.VOUCHER :
                                                        type.equals(RewardType.ORDER.getType()) ?
                                                                AwsAnalyticsType.ORDER :
                                                                type.equals(RewardType.ESHOP.getType()) ?
                                                                        AwsAnalyticsType.ESHOP : null);

                                // The parameters are built here so they travel with the reward
                                // when RewardType opens it.
                                RewardType.openReward(reward, false, params.build());
                            }
                        }));
            } else {
                ((PartnerRewardsAdapter) recyclerView.getAdapter()).onUpdate(rewardList.getItems());
            }
        }
    }

    private RewardList getRewardList() {
        return rewardList;
    }

}
