/*
 * Binds one data block of the home page. It resolves the block's HomeBlockType, styles the title
 * and see-all from the block theme, and fills a horizontal RecyclerView. The adapter for that list
 * is chosen by type and fed from the shared HomeBlocksData. Matches, socials, videos and store
 * blocks get their own adapters; last results and every remaining type use HomeSimpleAdapter, with
 * a click action per type. The inner list's layout manager and spacing are set once per holder and
 * survive recycling, but a new adapter is made on every bind.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.list;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.HomeBlockType;
import com.pelnotro.label.config.internal.SocialType;
import com.pelnotro.label.databinding.HomeBlockListBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.fragments.menu.nav_home.adapter.HomeAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.matches.adapter.HomeMatchesAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.social.adapter.HomeSocialsAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.store.adapter.HomeStoreAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.videos.adapter.HomeVideosAdapter;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.gui.screens.store.StoreProductScreen;
import com.pelnotro.label.gui.view.recylerview.decoration.HorizontalItemDecoration;
import com.pelnotro.label.logic.models.HomeBlocksData;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A data block of the home page: its title, "see all" (the block type's action) and a horizontal
 * list of the items its observer fetched.
 */
public class HomeListBlock extends HomeBase<HomeBlockListBinding, HomeAdapter> {

    public HomeListBlock(HomeBlockListBinding binding, HomeAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(HomePageStructureBlock block, HomeBlocksData data) {
        // An unknown type string resolves to BLOCK_CUSTOM. That reaches the default branch below
        // and gets an empty item list.
        HomeBlockType type = getType(block);
        boolean isLight = isLightTheme(block);
        addBlockBackground(block, getBinding().getRoot());
        getBinding().itemTitle.setText(AppTranslate.getInstance().getTranslatedValue(block.getLabelTranslations(), block.getLabel()));
        getBinding().itemTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);
        // Light blocks use the neutral colour for the title and the primary colour for see-all.
        // Dark blocks use white for both.
        getBinding().itemTitle.setTextColor(isLight ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        getBinding().itemSeeAll.setTextColor(isLight ? GlobalBRBinding.getPrimaryColor() : Color.WHITE);
        // See-all runs the type's own action for the block, whatever the item list holds.
        getBinding().itemSeeAll.setOnClickListener(v -> type.onAction(block));

        RecyclerView rv = getBinding().recyclerView;
        // A recycled holder already has its layout manager, so this setup runs once per holder.
        // Without the check, each bind would stack another item decoration.
        if (rv.getLayoutManager() == null) {
            // Nested scrolling is turned off so the inner horizontal list does not join the outer
            // page's nested scrolling.
            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(new LinearLayoutManager(getItemView().getContext(), RecyclerView.HORIZONTAL, false));
            // The three spacing values, 16, 16 and 8 dp, are converted to pixels for the
            // decoration.
            rv.addItemDecoration(new HorizontalItemDecoration(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16), ConvertUtils.dp2px(8)));
        }
        switch (type) {
            case BLOCK_NEXT_MATCHES:
                // Tapping a match opens its event centre through openEvent.
                rv.setAdapter(new HomeMatchesAdapter(rv, block, data.getEvents(), this::openEvent));
                break;
            case BLOCK_SOCIALS:
                // Every post opens through SocialType.TWITTER.
                rv.setAdapter(new HomeSocialsAdapter(rv, block, data.getPosts(), post -> SocialType.TWITTER.openPost(getBaseScreen(), post)));
                break;
            case BLOCK_VIDEOS:
                // A video tap runs the block's action, the same as see-all, rather than opening
                // that video.
                rv.setAdapter(new HomeVideosAdapter(rv, block, data.getVideos(), video -> type.onAction(block)));
                break;
            case BLOCK_STORE:
                // A product tap shows its product screen through the activity's fragment manager
                // under the tag "STORE_PRODUCT", with the home page as analytics source.
                rv.setAdapter(new HomeStoreAdapter(rv, block, data.getProducts(), product -> StoreProductScreen
                        .newInstance(product, new AwsAnalyticsParams.Builder().withSource(AwsAnalyticsSource.HOMEPAGE).build())
                        .show(getBaseScreen().getSupportFragmentManager(), "STORE_PRODUCT")));
                break;
            case BLOCK_LAST_RESULTS:
                // The results are copied into a List<Object> to fit HomeSimpleAdapter. The click
                // casts each item back to Event, which holds while the list contains only events.
                rv.setAdapter(new HomeSimpleAdapter(rv, block, new ArrayList<>(data.getLastResults()), item -> openEvent((Event) item)));
                break;
            default:
                // The other types get their list from getItems, and their taps run the block's
                // action.
                rv.setAdapter(new HomeSimpleAdapter(rv, block, getItems(type, data), item -> type.onAction(block)));
        }
    }

    private void openEvent(Event event) {
        // The event centre opens with analytics marking the event-centre page and the home page as
        // source.
        EventCenterScreen.openScreen(event, new AwsAnalyticsParams.Builder()
                .withPage(AwsAnalyticsPage.EVENT_CENTER)
                .withSource(AwsAnalyticsSource.HOMEPAGE)
                .build());
    }

    /**
     * Each list is copied into a fresh List<Object>, as HomeSimpleAdapter needs. A type with no
     * case here gets an empty list, so its block shows no items.
     */
    private static List<Object> getItems(HomeBlockType type, HomeBlocksData data) {
        switch (type) {
            case BLOCK_NEWS: return new ArrayList<>(data.getNews());
            case BLOCK_PARTNERS: return new ArrayList<>(data.getPartners());
            case BLOCK_PHOTOS: return new ArrayList<>(data.getPhotos());
            case BLOCK_REWARDS: return new ArrayList<>(data.getRewards());
            case BLOCK_COM_CARDS: return new ArrayList<>(data.getComCards());
            default: return new ArrayList<>();
        }
    }

    private static HomeBlockType getType(HomePageStructureBlock block) {
        // A linear scan over every enum value, comparing type strings; the first match wins.
        for (HomeBlockType type : HomeBlockType.values()) if (type.getType().equals(block.getType())) return type;
        return HomeBlockType.BLOCK_CUSTOM;
    }
}
