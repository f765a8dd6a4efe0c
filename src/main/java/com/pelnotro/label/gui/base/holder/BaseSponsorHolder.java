/*
 * Base RecyclerView holder for sponsor cards built from PartnerSimple or TicketPartnerSimple
 * models. It keeps the item's binding, or null when built from a plain View, plus an inflater for
 * the item view's context. addLoadImage finds a banner URL through AppAssets and loads it with
 * AppImage. addOnClickAction makes the whole item open the partner's site in a custom tab and
 * record an ad-open analytics event. An object of any other type leaves the image untouched and
 * gets a click listener that does nothing.
 */
package com.pelnotro.label.gui.base.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.PartnerSimple;
import com.telranor.tickets.sdk.model.TicketPartnerSimple;
import com.pelnotro.label.logic.services.analitycs.AwsAnalyticsTracker;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsAction;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsType;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsValue;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.analitycs.types.AwsAnalyticAd;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.image.load.AppImage;

public abstract class BaseSponsorHolder<ViewBinding> extends RecyclerView.ViewHolder {
    private final ViewBinding binding;
    private final LayoutInflater inflater;

    public BaseSponsorHolder(ViewBinding binding) {
        // The binding must be a ViewDataBinding at runtime, or this cast throws
        // ClassCastException.
        super(((ViewDataBinding) binding).getRoot());
        this.binding = binding;
        // super has already set itemView, so its context is available here.
        this.inflater = LayoutInflater.from((getItemView().getContext()));
    }

    public BaseSponsorHolder(View binding) {
        super(binding);
        // getBinding returns null for holders built through this constructor.
        this.binding = null;
        this.inflater = LayoutInflater.from(getItemView().getContext());
    }

    public ViewBinding getBinding() {
        return binding;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected View getItemView() {
        return this.itemView;
    }

    public void addLoadImage(Object object, AppCompatImageView img) {
        String url = "";
        // The large banner wins over the thumb; with neither, url stays empty and nothing is
        // loaded.
        if (object instanceof PartnerSimple)
            if (((PartnerSimple) object).getLargeBanner() != null)
                url = AppAssets.getInstance().getUnSignedImageUrl(((PartnerSimple) object).getLargeBanner(), false);
            else if (((PartnerSimple) object).getThumbBanner() != null)
                url = AppAssets.getInstance().getUnSignedImageUrl(((PartnerSimple) object).getThumbBanner(), false);
        if (object instanceof TicketPartnerSimple)
            if (((TicketPartnerSimple) object).getLargeBanner() != null)
                url = AppAssets.getInstance().getUnSignedImageUrl(((TicketPartnerSimple) object).getLargeBanner(), false);
            else if (((TicketPartnerSimple) object).getThumbBanner() != null)
                url = AppAssets.getInstance().getUnSignedImageUrl(((TicketPartnerSimple) object).getThumbBanner(), false);
        // Loading is skipped when no URL was found or there is no target view, which leaves the
        // view's current image in place.
        if (!TextUtils.isEmpty(url) && img != null)
            AppImage.getInstance().imageWithoutPlaceholder(url, img, null, false);
    }

    public void addOnClickAction(Object object) {
        String site = null;
        if (object instanceof PartnerSimple) {
            site = ((PartnerSimple) object).getDetails().getSite();
        }
        if (object instanceof TicketPartnerSimple) {
            site = ((TicketPartnerSimple) object).getDetails().getSite();
        }
        // site is reassigned above, so it is copied into a variable that the anonymous listener
        // can capture.
        String finalUrl = site;
        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no site the click does nothing and no event is sent; otherwise the tab
                // opens first, then an AD/OPEN event carrying the clicked model is logged.
                if (!TextUtils.isEmpty(finalUrl)) {
                    CustomTabs.getInstance().openCustomTab(finalUrl);
                    AwsAnalyticsTracker.getInstance()
                            .createEvent(AwsAnalyticAd.AD.getEvent(new AwsAnalyticsParams.Builder()
                                    .withType(AwsAnalyticsType.AD)
                                    .withAction(AwsAnalyticsAction.OPEN)
                                    .withValue(
                                            new AwsAnalyticsValue.Builder().withValue(object).build()).build()));
                }
            }
        });
    }
}
