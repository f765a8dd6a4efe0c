/*
 * Shows one sponsor banner in the event overview and opens the sponsor's site when it is tapped.
 * bind stores the partner, loads its banner image and installs a click handler. The handler opens
 * the site in a custom tab and records an ad-open analytics event, but only when the partner has
 * details with a non-empty site. getItem returns the partner from the latest bind.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.sponsor;

import android.text.TextUtils;
import android.view.View;

import com.telranor.sdk.model.PartnerSimple;
import com.pelnotro.label.databinding.EventOverviewSponsorBinding;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.logic.services.analitycs.AwsAnalyticsTracker;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsAction;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsType;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsValue;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.analitycs.types.AwsAnalyticAd;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.image.load.AppImage;

public class EventOverviewSponsor extends EventOverviewBase<EventOverviewSponsorBinding, EventOverviewAdapter> {
    /**
     * Partner from the most recent bind, read back through getItem.
     */
    private PartnerSimple item;

    public EventOverviewSponsor(EventOverviewSponsorBinding binding, EventOverviewAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(final PartnerSimple item) {
        // Stored before anything else so getItem reflects this row even if image loading fails.
        this.item = item;
        addData(item);

        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without details or a site the tap does nothing, and no analytics event is sent.
                if (item.getDetails() != null && !TextUtils.isEmpty(item.getDetails().getSite())) {
                    // The analytics event below is created only after the tab is requested, so it
                    // is tied to an actual open.
                    CustomTabs.getInstance().openCustomTab(item.getDetails().getSite());

                    //analytics
                    AwsAnalyticsTracker.getInstance()
                            .createEvent(
                                    AwsAnalyticAd.AD.getEvent(
                                            new AwsAnalyticsParams.Builder()
                                                    .withType(AwsAnalyticsType.AD)
                                                    .withAction(AwsAnalyticsAction.OPEN)
                                                    .withValue(new AwsAnalyticsValue.Builder().withValue(item).build())
                                                    .build()
                                    ));
                }
            }
        });
    }

    /**
     * Chooses one banner: the large banner when present, otherwise the thumbnail.
     */
    private void addData(PartnerSimple item) {
        if (item != null) {
            // The same false flag is passed both when building the unsigned URL and when loading
            // the image, so the two calls agree on format handling.
            boolean isFormatAvailable = false;

            // With neither banner set, or with a null partner, the image view is not touched and
            // keeps whatever it already shows.
            if (item.getLargeBanner() != null) {
                AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(item.getLargeBanner(), isFormatAvailable),
                        getBinding().itemImage,
                        null,
                        isFormatAvailable);

            } else if (item.getThumbBanner() != null) {
                AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(item.getThumbBanner(), isFormatAvailable),
                        getBinding().itemImage,
                        null,
                        isFormatAvailable);
            }
        }
    }

    /**
     * Returns null until bind has run.
     */
    public PartnerSimple getItem() {
        return item;
    }
}
