/*
 * Fills the shared GeneralListFragment list with news posts. onLoad starts a NewsObserver with the
 * fragment's lifecycle and unwraps the NewsPostsList response to its items through mapped before
 * they reach the callback. onBindRow then fills each row, and onItemClick opens the post's URL in
 * a custom tab.
 */
package com.pelnotro.label.gui.fragments.menu.nav_news;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GeneralListItemBinding;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.NewsObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.telranor.sdk.model.NewsPost;
import com.telranor.sdk.model.NewsPostsList;

import java.util.List;

/**
 * The organization's news posts; a post opens its page.
 */
public class NewsFragment extends GeneralListFragment<NewsPost> {

    /**
     * The analytics params go to the fragment through withParams; no other argument is stored.
     */
    public static NewsFragment newInstance(AwsAnalyticsParams params) {
        return withParams(new NewsFragment(), params);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_news);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<NewsPost>> callback) {
        new NewsObserver(GeneralListFragment.<NewsPostsList, NewsPost>mapped(callback, NewsPostsList::getItems)).start(getLifecycle());
    }

    @Override
    protected void onBindRow(NewsPost item, GeneralListItemBinding row) {
        AppImage.getInstance().image(item.getImage(), row.itemImage, null, false);
        // Title and description are each chosen from their translations, with the plain text as
        // the second argument. Each then goes through AppEncode.decode before it is shown.
        row.itemTitle.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(item.getTitleTranslations(), item.getTitle())));
        row.itemSubtitle.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(item.getDescriptionTranslations(), item.getDescription())));
    }

    @Override
    protected void onItemClick(NewsPost item) {
        CustomTabs.getInstance().openCustomTab(item.getUrl());
    }
}
