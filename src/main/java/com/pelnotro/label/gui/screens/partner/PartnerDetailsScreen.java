/*
 * Shows one partner's detail page, with rotating header images, an info block with name, category,
 * call-to-action, address and contact buttons, and a tab pager of rewards and custom sections.
 * openScreen serializes the partner, reward list and analytics params into JSON intent extras.
 * onBundle parses the partner and reward list back into fields, and onScreenReady reads those
 * fields to build the views. If no reward list arrived and rewards are enabled for the
 * organization, the list is fetched by partner id before the tabs are built. The image rotation
 * Timer is cancelled in onDestroy.
 */
package com.pelnotro.label.gui.screens.partner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telranor.sdk.model.Coordinates;
import com.telranor.sdk.model.CustomSections;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Partner;
import com.telranor.sdk.model.PartnerDetailsAddress;
import com.telranor.sdk.model.PartnerDetailsCta;
import com.telranor.sdk.model.RewardList;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.PartnerDetailsInfoBinding;
import com.pelnotro.label.databinding.PartnerDetailsScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralViewPagerAdapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.screens.partner.images.PartnerDetailImagesAdapter;
import com.pelnotro.label.gui.screens.partner.info.PartnerInfoFragment;
import com.pelnotro.label.gui.screens.partner.rewards.PartnerRewardsFragment;
import com.pelnotro.label.gui.view.pager.WrapContentViewPager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.RewardsListObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.language.AppTranslate;
import com.pelnotro.label.utils.permisions.AppPermissions;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PartnerDetailsScreen extends BaseScreen<PartnerDetailsScreenBinding> {
    /**
     * Parsed from the intent extras in onBundle. It stays null when the bundle is null or parsing
     * fails, and every add method then skips its work, so the screen stays empty.
     */
    private Partner partner;
    /**
     * May be null even when a partner is present; a null list with rewards enabled makes
     * addDynamicData fetch one from the server.
     */
    private RewardList rewardList;
    /**
     * Created only when the partner has header images; otherwise it stays null, which is why
     * onDestroy checks it before cancelling.
     */
    private Timer partnerDetailsImagesTimer;


    // Static
    public static void openScreen(Partner partner, RewardList rewardList, AwsAnalyticsParams awsAnalyticsParams) {
        // With a null partner no screen is started; the reward list and analytics params are
        // serialized whether or not they are null.
        if (partner != null) {
            Intent intent = new Intent(getIntentContext(), PartnerDetailsScreen.class);
            // These extra keys must match the ones read back in onBundle, including the
            // "EXTRA_PARTNERT" spelling; renaming one side alone leaves the field null.
            intent.putExtra("EXTRA_PARTNERT",
                    AppGson.getInstance().objectToJson(partner));
            intent.putExtra("EXTRA_REWARD_LIST",
                    AppGson.getInstance().objectToJson(rewardList));
            intent.putExtra("EXTRA_ANALITYC_PARAMS",
                    AppGson.getInstance().objectToJson(awsAnalyticsParams));

            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * The screen ignores login, organization and user updates; its content depends only on what
     * was passed in at open time.
     */
    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onBundle(Bundle bundle) {
        // A null bundle leaves both fields null, which results in an empty screen.
        if (bundle != null) {
            // Both values are parsed inside one try. If the partner parses but the reward list
            // throws, partner keeps its value and rewardList stays null, so the fetch path in
            // addDynamicData is taken.
            try {
                String partnerString = bundle.getString("EXTRA_PARTNERT");
                partner = AppGson.getInstance().getGson().fromJson(partnerString, Partner.class);

                String rewardListString = bundle.getString("EXTRA_REWARD_LIST");
                rewardList = AppGson.getInstance().getGson().fromJson(rewardListString, RewardList.class);
            } catch (Exception exception) {
                AppExceptionManager.getInstance().logException(exception);
            }
        }
    }

    @Override
    protected PartnerDetailsScreenBinding getContent(LayoutInflater layoutInflater) {
        return PartnerDetailsScreenBinding.inflate(layoutInflater);
    }

    @Override
    public void onScreenReady(PartnerDetailsScreenBinding binding) {
        // The toolbar gets an empty title, because the partner name is shown in the info block
        // instead.
        addInitActionBar();

        addPartnerImages(getPartner(), binding.itemImagesViewPager);
        addPartnerInfo(getPartner(), binding.partnerDetailsInfo);

        // Tabs are built last, and possibly later still, once the reward list request finishes.
        addDynamicData(getPartner(), getRewardList());
    }

    private void addInitActionBar() {
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar, "");
    }

    private void addPartnerImages(Partner partner, ViewPager viewPager) {
        // Without header images neither the adapter nor the timer is created, so the pager shows
        // nothing and never rotates.
        if (partner != null && viewPager != null && partner.getHeaderImages() != null) {
            PartnerDetailImagesAdapter partnerDetailImagesAdapter = new PartnerDetailImagesAdapter(
                    partner.getHeaderImages());
            viewPager.setAdapter(partnerDetailImagesAdapter);

            // Cycle through the header images every 5 seconds
            partnerDetailsImagesTimer = new Timer();
            // The first advance comes after 5 seconds and then every 5 seconds. TimerTask runs on
            // a background thread, so the page change is posted to the UI thread, which is the
            // only thread allowed to touch views.
            partnerDetailsImagesTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    getCompactActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The pager wraps back to the first image after the last one. For
                            // example, with 3 images (indices 0 to 2) and the current item at 2,
                            // the check 2 < 2 is false, so it jumps to 0.
                            if (viewPager.getCurrentItem() < partner.getHeaderImages().size() - 1) {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    });
                }
            }, 5000, 5000);
        }
    }

    private void addPartnerInfo(Partner partner, PartnerDetailsInfoBinding binding) {
        if (partner != null) {
            // Add title
            String title = "";
            if (partner.getDetails() != null) {
                title = AppTranslate.getInstance().getTranslatedValue(
                        partner.getDetails().getNameTranslations(),
                        partner.getDetails().getName()
                ).trim();
            }
            binding.itemName.setText(title);
            // Each field here follows the same rule: an empty or null text hides its view (GONE),
            // so it takes no layout space.
            binding.itemName.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            // Add category
            String category = "";
            if (partner.getDetails() != null && partner.getDetails().getCategory() != null) {
                category = partner.getDetails().getCategory().trim();
            }
            binding.itemCategory.setText(category);
            binding.itemCategory.setVisibility(TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE);

            // Add cta
            PartnerDetailsCta partnerDetailsCta = null;
            if (partner.getDetails() != null && partner.getDetails().getCta() != null) {
                partnerDetailsCta = partner.getDetails().getCta();
            }

            // cta stays null when no CTA object exists; TextUtils.isEmpty treats null as empty, so
            // the button is hidden.
            String cta = null;
            if (partnerDetailsCta != null) {
                cta = AppTranslate.getInstance().getTranslatedValue(
                        partnerDetailsCta.getTitleTranslations(),
                        partnerDetailsCta.getTitle());
            }
            binding.itemCta.setText(cta);
            binding.itemCta.setVisibility(TextUtils.isEmpty(cta) ? View.GONE : View.VISIBLE);

            // A final copy is needed because partnerDetailsCta is reassigned above, and the
            // anonymous listener can only capture effectively final locals.
            final PartnerDetailsCta finalPartnerDetailsCta = partnerDetailsCta;
            binding.itemCta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click does nothing when there is no action. Otherwise the translated
                    // action, with the plain action as fallback, is opened in a custom tab.
                    if (finalPartnerDetailsCta != null && finalPartnerDetailsCta.getAction() != null) {
                        CustomTabs.getInstance().openCustomTab(
                                AppTranslate.getInstance().getTranslatedValue(
                                finalPartnerDetailsCta.getActionTranslations(),
                                finalPartnerDetailsCta.getAction())
                        );
                    }
                }
            });

            // Add location
            PartnerDetailsAddress partnerDetailsAddress = null;
            if (partner.getDetails() != null && partner.getDetails().getAddress() != null) {
                partnerDetailsAddress = partner.getDetails().getAddress();
            }

            String fullAddress = "";
            // getFormattedAddress may itself return null; the isEmpty check below treats that the
            // same as no address.
            if (partnerDetailsAddress != null) {
                fullAddress = partnerDetailsAddress.getFormattedAddress();
            }
            binding.itemLocation.setText(fullAddress);
            binding.itemLocation.setVisibility(TextUtils.isEmpty(fullAddress) ? View.GONE : View.VISIBLE);

            // Call action
            binding.itemActionCall.setVisibility(
                    partner.getDetails() == null || TextUtils.isEmpty(partner.getDetails().getPhone())
                            ? View.GONE : View.VISIBLE
            );
            binding.itemActionCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialing runs only after the "PHONE" permission is granted. A denial or a
                    // missing device feature shows a snack bar instead.
                    AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                        @Override
                        public void onGranted() {
                            try {
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call. Any exception here, such as null details, is
                                // logged rather than crashing.
                                String phoneNumber = partner.getDetails().getPhone();

                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + phoneNumber));
                                startActivity(intent);
                            } catch (Exception exception) {
                                AppExceptionManager.getInstance().logException(exception);
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            AppPermissions.onDeniedSnackBar(deniedPermissions);
                        }

                        @Override
                        public void onFeatureMissing(String feature) {
                            AppPermissions.onMissingFeatureSnackBar(feature);
                        }
                    }, "PHONE");
                }
            });

            // Email action
            binding.itemActionEmail.setVisibility(
                    partner.getDetails() == null || TextUtils.isEmpty(partner.getDetails().getEmail())
                            ? View.GONE : View.VISIBLE
            );
            binding.itemActionEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String partnerEmail = AppTranslate.getInstance().getTranslatedValue(
                                partner.getDetails().getEmailTranslations(),
                                partner.getDetails().getEmail());
                        String mailTo = "mailto:" + partnerEmail +
                                "?cc=" +
                                "&subject=" + Uri.encode("") +
                                "&body=" + Uri.encode("");

                        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                        // that scheme. If no such app exists, startActivity throws, and the catch
                        // logs it.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse(mailTo));
                        startActivity(intent);
                    } catch (Exception exception) {
                        AppExceptionManager.getInstance().logException(exception);
                    }
                }
            });

            // Map action location
            binding.itemActionLocation.setVisibility(
                    partner.getDetails() == null ||
                            partner.getDetails().getAddress() == null ||
                            partner.getDetails().getAddress().getCoordinates() == null
                            ? View.GONE : View.VISIBLE
            );
            binding.itemActionLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Coordinates coordinates = partner.getDetails().getAddress().getCoordinates();

                        // The geo URI puts the coordinates in the path and repeats them in the
                        // encoded q parameter, followed by the address name in parentheses, which
                        // map apps commonly show as the label.
                        String geoUri = "geo:" + coordinates.getLat() + "," + coordinates.getLng();
                        Uri uri = Uri.parse(geoUri
                                + "?q="
                                + Uri.encode( coordinates.getLat() + ","
                                        + coordinates.getLng()
                                        + "(" + partner.getDetails().getAddress().getName() + ")")
                        );

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception exception) {
                        AppExceptionManager.getInstance().logException(exception);
                    }
                }
            });

            // Action web
            binding.itemActionWeb.setVisibility(
                    partner.getDetails() == null ||
                            partner.getDetails().getSite() == null
                            ? View.GONE : View.VISIBLE
            );
            binding.itemActionWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomTabs.getInstance().openCustomTab(
                            AppTranslate.getInstance().getTranslatedValue(
                            partner.getDetails().getSiteTranslations(),
                            partner.getDetails().getSite()));
                }
            });
        }
    }

    private void addDynamicData(Partner partner, RewardList rewardList) {
        if (partner != null) {
            // The fetch happens only when no list was passed and rewards are enabled. In every
            // other case, tabs are built at once with whatever list was passed, possibly null.
            if (rewardList == null && GlobalOrganization.getInstance().isRewardsEnable()) {
                // The observer is keyed by the partner id and is tied to the screen lifecycle
                // through start(getLifecycle()).
                RewardsListObserver rewardsListObserver = new RewardsListObserver(partner.getId(), new BaseObs.BaseObsCallback<RewardList>() {
                    @Override
                    public void onSuccess(RewardList data) {
                        addPartnerTabs(partner, data, getBinding().tabLayout, getBinding().viewPager);
                    }

                    @Override
                    public void onFailure(Throwable exception) {
                        // A failed fetch still builds the tabs, just without the rewards tab, so
                        // the custom sections are shown anyway.
                        addPartnerTabs(partner, null, getBinding().tabLayout, getBinding().viewPager);
                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
                rewardsListObserver.start(getLifecycle());
            } else {
                addPartnerTabs(partner, rewardList, getBinding().tabLayout, getBinding().viewPager);
            }
        }
    }

    private void addPartnerTabs(Partner partner, RewardList rewardList, TabLayout tabLayout, WrapContentViewPager viewPager) {
        // A partner without custom sections gets no tabs at all, even if a non-empty reward list
        // exists.
        if (partner != null && partner.getCustomSections() != null) {
            List<GeneralTab> generalTabs = addGetPreparedTabs(partner, rewardList);

            // Keeping every page offscreen keeps all tab fragments alive. With zero tabs the value
            // is 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(generalTabs.size());
            GeneralViewPagerAdapter viewPagerAdapter = new GeneralViewPagerAdapter(getSupportFragmentManager(), 1, generalTabs);
            viewPager.setAdapter(viewPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // setupWithViewPager already links tabs and pages; this listener also moves the pager
            // to the selected tab's position.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab != null) {
                        viewPager.setCurrentItem(tab.getPosition());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    private List<GeneralTab> addGetPreparedTabs(Partner partner, RewardList rewardList) {
        // An empty list is returned when there are no partner sections, and the caller passes it
        // to the adapter unchanged.
        List<GeneralTab> generalTabs = new ArrayList<>();

        if (partner != null && partner.getCustomSections() != null) {
            // The rewards tab comes first and appears only when the list has at least one item.
            if (rewardList != null && rewardList.getItems() != null && !rewardList.getItems().isEmpty()) {
                generalTabs.add(new GeneralTab(PartnerRewardsFragment.newInstance(rewardList),
                        getString(R.string.tab_rewards_offers)));
            }

            // One tab is added per section with a non-empty body, in section order. For example, 3
            // sections with one empty body plus 2 rewards gives 3 tabs: rewards, then the two
            // filled sections.
            for (CustomSections customSections : partner.getCustomSections()) {
                if (!TextUtils.isEmpty(customSections.getBody())) {
                    generalTabs.add(new GeneralTab(PartnerInfoFragment.newInstance(customSections),
                            AppTranslate.getInstance().getTranslatedValue(
                                    customSections.getTitleTranslations(),
                                    customSections.getTitle())));
                }
            }
        }
        return generalTabs;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from posting page changes after the screen is gone; the
        // timer is null when no images were shown.
        if (getPartnerDetailsImagesTimer() != null) {
            getPartnerDetailsImagesTimer().cancel();
        }
        super.onDestroy();
    }

    // Getters
    private RewardList getRewardList() {
        return rewardList;
    }

    private Partner getPartner() {
        return partner;
    }

    private Timer getPartnerDetailsImagesTimer() {
        return partnerDetailsImagesTimer;
    }
}
