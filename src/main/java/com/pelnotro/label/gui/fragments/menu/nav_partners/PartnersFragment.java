/*
 * Lists partners in the shared GeneralListFragment screen. onLoad starts a PartnersObserver with
 * the fragment's lifecycle and maps the PartnerList response to its items. onBindRow shows each
 * partner's square thumbnail, name and category, and onItemClick opens PartnerDetailsScreen with
 * analytics params set to the partner-details page.
 */
package com.pelnotro.label.gui.fragments.menu.nav_partners;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GeneralListItemBinding;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.gui.screens.partner.PartnerDetailsScreen;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.PartnersObserver;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.telranor.sdk.model.Partner;
import com.telranor.sdk.model.PartnerList;

import java.util.List;

/**
 * The organization's partners; a partner opens its details.
 */
public class PartnersFragment extends GeneralListFragment<Partner> {

    public static PartnersFragment newInstance(AwsAnalyticsParams params) {
        return withParams(new PartnersFragment(), params);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_partners);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<Partner>> callback) {
        new PartnersObserver(GeneralListFragment.<PartnerList, Partner>mapped(callback, PartnerList::getItems)).start(getLifecycle());
    }

    @Override
    protected void onBindRow(Partner item, GeneralListItemBinding row) {
        // getUnSignedImageUrl turns the square thumbnail into a URL before AppImage loads it.
        AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(item.getThumbSquare(), false), row.itemImage, null, false);
        // Details can be null. Title and subtitle are then set to empty text rather than left with
        // a recycled row's old values; otherwise the name is chosen from its translations.
        row.itemTitle.setText(item.getDetails() != null ? AppTranslate.getInstance().getTranslatedValue(item.getDetails().getNameTranslations(), item.getDetails().getName()) : "");
        row.itemSubtitle.setText(item.getDetails() != null ? item.getDetails().getCategory() : "");
    }

    @Override
    protected void onItemClick(Partner item) {
        // The second argument is passed as null, and only the page attribute is set on the
        // analytics params.
        PartnerDetailsScreen.openScreen(item, null, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.PARTNER_DETAILS).build());
    }
}
