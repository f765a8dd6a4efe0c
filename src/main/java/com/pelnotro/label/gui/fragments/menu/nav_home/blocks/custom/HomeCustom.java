/*
 * Turns one home-page structure block into views. The block's details string is parsed as JSON
 * into a CustomBlock. A block with no items asks the shared home adapter to drop it; any other
 * block is drawn into the binding's item container. The layout type derived from the parsed
 * content picks one of six builders, and each one clears the container, inflates its own binding,
 * fills titles, images and restricted-content overlays, attaches the new view and then styles the
 * background and title colors through the base class. Single and alternate layouts wire clicks on
 * individual views, grid and carousel layouts hand the list to a RecyclerView adapter, and every
 * click listener created here ends in CustomBlockItemType.onCustomBlockAction with the tapped
 * item.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.CustomBlock;
import com.telranor.sdk.model.CustomBlockItem;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.CustomBlockItemType;
import com.pelnotro.label.config.internal.CustomBlockLayoutType;
import com.pelnotro.label.config.internal.HomeBlockType;
import com.pelnotro.label.databinding.HomeCustomAlternateBinding;
import com.pelnotro.label.databinding.HomeCustomBinding;
import com.pelnotro.label.databinding.HomeCustomCarouselBinding;
import com.pelnotro.label.databinding.HomeCustomGridBinding;
import com.pelnotro.label.databinding.HomeCustomSingleLandscapeBinding;
import com.pelnotro.label.databinding.HomeCustomSingleSquareBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.adapter.HomeAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.adapter.HomeCustomCarouselAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.adapter.HomeCustomGridAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.GridSpacingItemDecoration;
import com.pelnotro.label.gui.view.recylerview.decoration.HorizontalItemDecoration;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.Locale;

/**
 * Holder for a custom home block; the binding and adapter go straight to HomeBase, whose accessors
 * (getBinding, getAdapter, getInflater, getBaseScreen, getItemView) and styling helpers every
 * builder below depends on.
 */
public class HomeCustom extends HomeBase<HomeCustomBinding, HomeAdapter> {
    public HomeCustom(HomeCustomBinding binding, HomeAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * Entry point for each bind: parses the block, then either removes it from the home adapter or
     * rebuilds the container. The position is used only to build the removal key from the custom
     * block type, an underscore and the position, so a failing block bound at position 4 is
     * removed under that type followed by "_4".
     */
    public void bind(HomePageStructureBlock block, int position) {

        // Parse the custom block details
        CustomBlock content = addPrepareResponse(block);

        // A null content covers an empty details string, unparseable JSON and JSON that maps to
        // null. Together with the null and empty list checks, this guarantees that every builder
        // reached through addContent gets at least one item, which is why the single layouts read
        // get(0) without a size check.
        if (content == null || content.getItems() == null || content.getItems()
                                                                    .isEmpty()) {

            // Remove the block
            getAdapter().onRemoveItem(HomeBlockType.BLOCK_CUSTOM.getType() + "_" + position);
        } else {
            // Add the block
            addContent(block, content);
        }
    }

    /**
     * Returns the parsed CustomBlock, or null when the details are null or empty, when parsing
     * throws, or when Gson maps the text to null (the JSON literal null, for example).
     */
    private CustomBlock addPrepareResponse(HomePageStructureBlock block) {

        // Parse data
        CustomBlock result = null;

        // TextUtils.isEmpty treats null and the empty string alike, so neither one reaches Gson.
        if (!TextUtils.isEmpty(block.getDetails())) {
            try {
                // Uses the app-wide Gson instance, so parsing follows whatever configuration that
                // shared instance carries.
                result = AppGson.getInstance()
                                .getGson()
                                .fromJson(block.getDetails(), CustomBlock.class);
            } catch (Exception e) {
                // A parse failure is logged, not rethrown. The result stays null and bind then
                // removes the block, so the home list does not crash.
                AppExceptionManager.getInstance()
                                   .logException(e);
            }
        }

        // The value can be null on three paths: empty details, an exception, or a JSON null;
        // callers must handle it, as bind does.
        return result;
    }

    /**
     * Dispatches on the layout type derived from the whole response. Every case draws into the
     * same itemContainer, and each builder starts by clearing it, so after a rebind only the
     * latest layout remains.
     */
    private void addContent(HomePageStructureBlock block, CustomBlock content) {

        // Get layout type
        CustomBlockLayoutType contentType = CustomBlockLayoutType.getTypeByResponse(content);

        // A type that matches no case here leaves the container exactly as it was, still holding
        // the previous layout if there was one.
        switch (contentType) {

            // Single landscape
            case SINGLE_LANDSCAPE:
                addSingleLandscape(block, content, getBinding().itemContainer);
                break;

            // Single square
            case SINGLE_SQUARE:
                addSingleSquare(block, content, getBinding().itemContainer);
                break;

            // Alternate
            case ALTERNATE:
                addAlternate(block, content, getBinding().itemContainer);
                break;

            // Grid
            case GRID_2_3:
                addGrid(block, content, getBinding().itemContainer);
                break;

            // Carousel landscape
            case CAROUSEL_LANDSCAPE:
                addCarouselLandscape(block, content, getBinding().itemContainer);
                break;

            // Carousel square
            case CAROUSEL_SQUARE:
                addCarouselSquare(block, content, getBinding().itemContainer);
                break;
        }
    }

    /**
     * Draws the first item alone, with its landscape image. The steps run in a fixed order that
     * every builder repeats: clear the container, inflate without attaching (attachToParent false)
     * so the view can be filled first, fill it, add it, then style it. "See more" is shown only
     * when the first item has a non-empty link type, and the root view carries the click for that
     * item.
     */
    private void addSingleLandscape(HomePageStructureBlock block, CustomBlock content, FrameLayout parent) {

        // Reset
        parent.removeAllViews();

        // Inflate
        HomeCustomSingleLandscapeBinding binding = DataBindingUtil.inflate(
            getInflater(),
            R.layout.home_custom_single_landscape,
            parent,
            false
        );

        // Add the details
        binding.setOrganization(GlobalOrganization.getInstance()
                                                  .getAWSOrganization());

        // Set title
        binding.itemTitle.setText(
            AppTranslate.getInstance()
                        .getTranslatedValue(block.getLabelTranslations(), block.getLabel())
        );
        // The title text is always set; whether it shows depends only on the block's display-title
        // flag.
        binding.itemTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);

        // Add Image
        AppImage.getInstance()
                .image(content.getItems()
                              .get(0)
                              .getLandscapeImage(),
                       binding.itemChildImage,
                       null,
                       false
                );

        // Set Child title
        binding.itemChildTitle.setText(
            AppTranslate.getInstance()
                        .getTranslatedValue(
                            content.getItems()
                                   .get(0)
                                   .getTitleTranslations(),
                            content.getItems()
                                   .get(0)
                                   .getTitle()
                        )
        );

        // Show/hide title
        binding.itemChildTitleParent.setVisibility(block.getDisplayBlockItemsTitle() ? View.VISIBLE : View.GONE);

        // Set click
        addItemAction(
            binding.getRoot(),
            content.getItems() != null && !content.getItems()
                                                  .isEmpty() ? content.getItems()
                                                                      .get(0) : null
        );

        // See more
        binding.itemSeeMore.setVisibility(
            content.getItems() == null || content.getItems()
                                                 .isEmpty() || TextUtils.isEmpty(
            content.getItems()
                   .get(0)
                   .getLinkType())
                ? View.GONE : View.VISIBLE
        );

        // Locked content
        addRestrictedContent(content, binding.generalRestrictedContent.restrictedContent);

        // Added only after all bindings are filled. The container was emptied above, so this view
        // is its only child.
        parent.addView(binding.getRoot());

        // Configure background
        boolean isLightTheme = isLightTheme(block);
        // The block background is applied to the outer container and the item background to
        // itemParent inside the inflated layout, so the two styles land on different views.
        addBlockBackground(block, parent);
        addBlockItemBackground(block, binding.itemParent);
        // The title color follows the theme computed from the block: neutral_700 when the theme is
        // light, plain white otherwise.
        binding.itemTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
    }

    /**
     * Same flow as the landscape builder. It differs only in the layout resource and in reading
     * the first item's square image instead of its landscape image; the visibility rules for the
     * title, see-more and click are the same.
     */
    private void addSingleSquare(HomePageStructureBlock block, CustomBlock content, FrameLayout parent) {

        // Reset
        parent.removeAllViews();

        // Inflate
        HomeCustomSingleSquareBinding binding = DataBindingUtil.inflate(
            getInflater(),
            R.layout.home_custom_single_square,
            parent,
            false
        );

        // Add the details
        binding.setOrganization(GlobalOrganization.getInstance()
                                                  .getAWSOrganization());

        // Set title
        binding.itemTitle.setText(
            AppTranslate.getInstance()
                        .getTranslatedValue(block.getLabelTranslations(), block.getLabel())
        );
        // As in the landscape builder, the block title is filled even when the display flag hides
        // it.
        binding.itemTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);


        // Add Image
        AppImage.getInstance()
                .image(
                    content.getItems()
                           .get(0)
                           .getSquareImage(),
                    binding.itemChildImage,
                    null,
                    false
                );

        // Set Child title
        binding.itemChildTitle.setText(
            AppTranslate.getInstance()
                        .getTranslatedValue(
                            content.getItems()
                                   .get(0)
                                   .getTitleTranslations(),
                            content.getItems()
                                   .get(0)
                                   .getTitle()
                        )
        );

        // Show/hide title
        binding.itemChildTitleParent.setVisibility(block.getDisplayBlockItemsTitle() ? View.VISIBLE : View.GONE);

        // Set click
        addItemAction(
            binding.getRoot(),
            content.getItems() != null && !content.getItems()
                                                  .isEmpty() ? content.getItems()
                                                                      .get(0) : null
        );

        // See more
        binding.itemSeeMore.setVisibility(
            content.getItems() == null || content.getItems()
                                                 .isEmpty() || TextUtils.isEmpty(
                content.getItems()
                       .get(0)
                       .getLinkType()) ? View.GONE : View.VISIBLE
        );

        // Locked content
        addRestrictedContent(content, binding.generalRestrictedContent.restrictedContent);

        // Attached after restricted content is set up, so the view enters the container already
        // complete.
        parent.addView(binding.getRoot());

        // Configure background
        boolean isLightTheme = isLightTheme(block);
        addBlockBackground(block, parent);
        addBlockItemBackground(block, binding.itemParent);
        binding.itemTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
    }

    /**
     * Shows up to three items: the first as a landscape tile, the second and third as square
     * tiles. Items past the third count toward the subtitle number but are not drawn. Each tile
     * gets its own click, see-more and restricted-content state from its own item, while the
     * single layouts pass the whole CustomBlock to addRestrictedContent.
     */
    private void addAlternate(HomePageStructureBlock block, CustomBlock content, FrameLayout parent) {

        // Reset
        parent.removeAllViews();

        // Inflate
        HomeCustomAlternateBinding binding = DataBindingUtil.inflate(
            getInflater(),
            R.layout.home_custom_alternate,
            parent,
            false
        );

        // Add the details
        binding.setOrganization(GlobalOrganization.getInstance()
                                                  .getAWSOrganization());

        // Set title
        binding.itemTitle.setText(
            AppTranslate.getInstance()
                        .getTranslatedValue(block.getLabelTranslations(), block.getLabel())
        );
        // Block title and subtitle below both use getDisplayBlockTitle, so they appear or
        // disappear together.
        binding.itemTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);

        // Set sub title
        binding.itemSubTitle.setText(
            String.format(
                Locale.getDefault(),
                getBaseScreen().getString(R.string.home_custom_subtitle),
                content.getItems()
                       .size()
            )
        );
        // The subtitle text is home_custom_subtitle formatted with the item count in the default
        // locale. With five items, 5 fills the placeholder, even though at most three tiles are
        // drawn.
        binding.itemSubTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);

        // Set the item 1
        if (content.getItems()
                   .size() > 0) {

            // Add Image
            AppImage.getInstance()
                    .image(
                        content.getItems()
                               .get(0)
                               .getLandscapeImage(),
                        binding.itemChild1Image,
                        null,
                        false
                    );

            // Set Child title
            binding.itemChild1Title.setText(
                AppTranslate.getInstance()
                            .getTranslatedValue(
                                content.getItems()
                                       .get(0)
                                       .getTitleTranslations(),
                                content.getItems()
                                       .get(0)
                                       .getTitle()
                            )
            );

            // Show/hide title
            binding.itemChild1TitleParent.setVisibility(
                block.getDisplayBlockItemsTitle() ? View.VISIBLE : View.GONE);

            // Set click
            addItemAction(
                binding.itemChild1Image,
                content.getItems()
                       .get(0)
            );

            // See more
            binding.itemChild1SeeMore.setVisibility(
                content.getItems() != null && !content.getItems()
                                                      .isEmpty() && !TextUtils.isEmpty(
                    content.getItems()
                           .get(0)
                           .getLinkType()) ? View.VISIBLE : View.GONE
            );

            // Locked content
            addRestrictedContent(
                content.getItems()
                       .get(0),
                binding.generalRestrictedContent1.restrictedContent
            );
        }

        // Set the item 2
        if (content.getItems()
                   .size() > 1) {

            // Add Image
            AppImage.getInstance()
                    .image(
                        content.getItems()
                               .get(1)
                               .getSquareImage(),
                        binding.itemChild2Image,
                        null,
                        false
                    );

            // Set Child title
            binding.itemChild2Title.setText(
                AppTranslate.getInstance()
                            .getTranslatedValue(
                                content.getItems()
                                       .get(1)
                                       .getTitleTranslations(),
                                content.getItems()
                                       .get(1)
                                       .getTitle()
                            )
            );

            // Show/hide title
            binding.itemChild2TitleParent.setVisibility(
                block.getDisplayBlockItemsTitle() ? View.VISIBLE : View.GONE);

            // Set click
            addItemAction(
                binding.itemChild2Image,
                content.getItems()
                       .get(1)
            );

            // See more
            binding.itemChild2SeeMore.setVisibility(
                content.getItems() != null && !content.getItems()
                                                      .isEmpty() && !TextUtils.isEmpty(
                    content.getItems()
                           .get(1)
                           .getLinkType()) ? View.VISIBLE : View.GONE
            );

            // Locked content
            addRestrictedContent(
                content.getItems()
                       .get(1),
                binding.generalRestrictedContent2.restrictedContent
            );
        }

        // Set the item 3
        if (content.getItems()
                   .size() > 2) {

            // Add Image
            AppImage.getInstance()
                    .image(
                        content.getItems()
                               .get(2)
                               .getSquareImage(),
                        binding.itemChild3Image,
                        null,
                        false
                    );

            // Set Child title
            binding.itemChild3Title.setText(
                AppTranslate.getInstance()
                            .getTranslatedValue(
                                content.getItems()
                                       .get(2)
                                       .getTitleTranslations(),
                                content.getItems()
                                       .get(2)
                                       .getTitle()
                            )
            );

            // Show/hide title
            binding.itemChild3TitleParent.setVisibility(
                block.getDisplayBlockItemsTitle() ? View.VISIBLE : View.GONE);

            // Set click
            addItemAction(
                binding.itemChild3Image,
                content.getItems()
                       .get(2)
            );

            // See more
            binding.itemChild3SeeMore.setVisibility(
                content.getItems() != null && !content.getItems()
                                                      .isEmpty() && !TextUtils.isEmpty(
                    content.getItems()
                           .get(2)
                           .getLinkType()) ? View.VISIBLE : View.GONE
            );

            // Locked content
            addRestrictedContent(
                content.getItems()
                       .get(2),
                binding.generalRestrictedContent3.restrictedContent
            );
        }

        // The square row is shown only when a second item exists. With exactly one item the block
        // shows just the landscape tile. With two items the third tile's views keep their freshly
        // inflated state, because the item-3 branch did not run.
        binding.itemSquareItems.setVisibility(content.getItems()
                                                     .size() > 1 ? View.VISIBLE : View.GONE);

        // Attached once all three item branches have run.
        parent.addView(binding.getRoot());

        // Configure background
        boolean isLightTheme = isLightTheme(block);
        addBlockBackground(block, parent);
        // Only the container background and the two text colors are styled here; this builder has
        // no addBlockItemBackground call.
        binding.itemTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        binding.itemSubTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
    }

    /**
     * Lays all items out in a three-column grid inside a RecyclerView. The grid adapter receives
     * the RecyclerView, the block and the items, and clicks come back through the listener given
     * to it.
     */
    private void addGrid(HomePageStructureBlock block, CustomBlock content, FrameLayout parent) {

        // Reset
        parent.removeAllViews();

        // Inflate
        HomeCustomGridBinding binding = DataBindingUtil.inflate(
            getInflater(),
            R.layout.home_custom_grid,
            parent,
            false
        );

        // Add the details
        binding.setOrganization(GlobalOrganization.getInstance()
                                                  .getAWSOrganization());

        // Set title
        binding.itemTitle.setText(
            AppTranslate.getInstance()
                        .getTranslatedValue(block.getLabelTranslations(), block.getLabel())
        );
        binding.itemTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);

        // Set sub title
        binding.itemSubTitle.setText(
            String.format(
                Locale.getDefault(),
                getBaseScreen().getString(R.string.home_custom_subtitle),
                content.getItems()
                       .size()
            )
        );
        binding.itemSubTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);

        // RecyclerView
        RecyclerView recyclerView = binding.recyclerView;

        // Layout manager, decoration and adapter are set only when no adapter exists yet, because
        // addItemDecoration appends to a list and a second call would stack the spacing. If an
        // adapter is already present, it gets the new block and items through onUpdate.
        if (recyclerView.getAdapter() == null) {
            // Nested scrolling is turned off, so the grid does not take part in nested scroll
            // handling with its scrolling parents.
            recyclerView.setNestedScrollingEnabled(false);
            // The column count 3 is also passed to the spacing decoration on the next line; the
            // two values are kept equal.
            recyclerView.setLayoutManager(new GridLayoutManager(getItemView().getContext(), 3));
            // The 4dp gap is converted to pixels for the screen density; at a density of 2.0 that
            // is 8 pixels.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(4), false));
            // The list reference from the parsed content goes to the adapter, so the grid shows
            // every item, unlike the alternate layout's limit of three.
            recyclerView.setAdapter(
                new HomeCustomGridAdapter(
                    recyclerView,
                    block,
                    content.getItems(),
                    new OnItemClickListener<CustomBlockItem>() {
                        @Override
                        public void onItemClick(CustomBlockItem item) {
                            // Grid clicks go to the same action handler used by the single and
                            // alternate layouts.
                            CustomBlockItemType.onCustomBlockAction(item);
                        }
                    }
                )
            );
        } else {
            ((HomeCustomGridAdapter) recyclerView.getAdapter()).onUpdate(block, content.getItems());
        }

        // Attached after the RecyclerView is configured; styling follows, as in the other
        // builders.
        parent.addView(binding.getRoot());

        // Configure background
        boolean isLightTheme = isLightTheme(block);
        addBlockBackground(block, parent);
        binding.itemTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        binding.itemSubTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
    }

    /**
     * Shows all items in a horizontal carousel that snaps to one item at a time, in the landscape
     * variant. It shares the home_custom_carousel layout with the square carousel and differs only
     * in the layout type handed to the adapter.
     */
    private void addCarouselLandscape(HomePageStructureBlock block, CustomBlock content, FrameLayout parent) {

        // Reset
        parent.removeAllViews();

        // Inflate
        HomeCustomCarouselBinding binding = DataBindingUtil.inflate(
            getInflater(),
            R.layout.home_custom_carousel,
            parent,
            false
        );

        // Add the details
        binding.setOrganization(GlobalOrganization.getInstance()
                                                  .getAWSOrganization());

        // Set title
        binding.itemTitle.setText(
            AppTranslate.getInstance()
                        .getTranslatedValue(block.getLabelTranslations(), block.getLabel())
        );
        binding.itemTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);

        // Set sub title
        binding.itemSubTitle.setText(
            String.format(
                Locale.getDefault(),
                getBaseScreen().getString(R.string.home_custom_subtitle),
                content.getItems()
                       .size()
            )
        );
        binding.itemSubTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);

        // RecyclerView
        RecyclerView recyclerView = binding.recyclerView;

        // Setup runs only while the RecyclerView has no adapter. This also protects the snap
        // helper: PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the view
        // already has a fling listener from an earlier helper.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setNestedScrollingEnabled(false);
            // Horizontal and not reversed, so item 0 sits at the start edge and the list scrolls
            // toward the end.
            recyclerView.setLayoutManager(new LinearLayoutManager(getItemView().getContext(),
                                                                  RecyclerView.HORIZONTAL,
                                                                  false
            ));
            // Three 16dp values, each converted to pixels for the current density, configure the
            // horizontal spacing decoration.
            recyclerView.addItemDecoration(new HorizontalItemDecoration(ConvertUtils.dp2px(16),
                                                                        ConvertUtils.dp2px(16),
                                                                        ConvertUtils.dp2px(16)
            ));
            // The layout type passed to the adapter is the only argument that differs from the
            // square carousel.
            recyclerView.setAdapter(
                new HomeCustomCarouselAdapter(
                    block,
                    content.getItems(),
                    CustomBlockLayoutType.CAROUSEL_LANDSCAPE,
                    new OnItemClickListener<CustomBlockItem>() {
                        @Override
                        public void onItemClick(CustomBlockItem item) {
                            // Carousel clicks end in the same item action as every other layout in
                            // this class.
                            CustomBlockItemType.onCustomBlockAction(item);
                        }
                    }
                )
            );
            // PagerSnapHelper settles the scroll on a single item after each fling or drag, so the
            // carousel moves page by page.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(recyclerView);
        }

        // Attached after the snap helper is in place, then styled like the other list-based
        // builders.
        parent.addView(binding.getRoot());

        // Configure background
        boolean isLightTheme = isLightTheme(block);
        addBlockBackground(block, parent);
        binding.itemTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        binding.itemSubTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
    }

    /**
     * Square variant of the carousel. Every step matches the landscape builder except the
     * CAROUSEL_SQUARE type given to the adapter; both use the same layout resource and the same
     * 16dp spacing.
     */
    private void addCarouselSquare(HomePageStructureBlock block, CustomBlock content, FrameLayout parent) {

        // Reset
        parent.removeAllViews();

        // Inflate
        HomeCustomCarouselBinding binding = DataBindingUtil.inflate(
            getInflater(),
            R.layout.home_custom_carousel,
            parent,
            false
        );

        // Add the details
        binding.setOrganization(GlobalOrganization.getInstance()
                                                  .getAWSOrganization());

        // Set title
        binding.itemTitle.setText(
            AppTranslate.getInstance()
                        .getTranslatedValue(block.getLabelTranslations(), block.getLabel())
        );
        binding.itemTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);

        // Set sub title
        binding.itemSubTitle.setText(
            String.format(
                Locale.getDefault(),
                getBaseScreen().getString(R.string.home_custom_subtitle),
                content.getItems()
                       .size()
            )
        );
        binding.itemSubTitle.setVisibility(block.getDisplayBlockTitle() ? View.VISIBLE : View.GONE);

        // RecyclerView
        RecyclerView recyclerView = binding.recyclerView;

        if (recyclerView.getAdapter() == null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getItemView().getContext(),
                                                                  RecyclerView.HORIZONTAL,
                                                                  false
            ));
            recyclerView.addItemDecoration(new HorizontalItemDecoration(ConvertUtils.dp2px(16),
                                                                        ConvertUtils.dp2px(16),
                                                                        ConvertUtils.dp2px(16)
            ));
            // The adapter is created only in this first-setup branch, together with the layout
            // manager and the decoration.
            recyclerView.setAdapter(
                new HomeCustomCarouselAdapter(
                    block,
                    content.getItems(),
                    CustomBlockLayoutType.CAROUSEL_SQUARE,
                    new OnItemClickListener<CustomBlockItem>() {
                        @Override
                        public void onItemClick(CustomBlockItem item) {
                            CustomBlockItemType.onCustomBlockAction(item);
                        }
                    }
                )
            );
            // Created and attached inside the same first-setup branch, so one RecyclerView never
            // gets a second snap helper.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(recyclerView);
        }

        // The title and subtitle colors below follow the same light-theme rule as the landscape
        // carousel.
        parent.addView(binding.getRoot());

        // Configure background
        boolean isLightTheme = isLightTheme(block);
        addBlockBackground(block, parent);
        binding.itemTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
        binding.itemSubTitle.setTextColor(isLightTheme ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
    }

    /**
     * Binds a click on the given view to the item's custom block action. A null view or a null
     * item returns at once and leaves any existing listener in place. Otherwise setOnClickListener
     * replaces an earlier listener, so calling this again on the same view keeps only the latest
     * item.
     */
    private void addItemAction(View view, final CustomBlockItem customBlockItem) {

        // Guards both inputs before any listener is created, so neither a missing view nor a
        // missing item throws.
        if (view == null || customBlockItem == null) return;

        // customBlockItem is final so the anonymous listener can capture it. A click acts on the
        // item given when the listener was set, not on later list contents.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same static handler receives items from the grid and carousel adapters, so
                // all layouts share one action path.
                CustomBlockItemType.onCustomBlockAction(customBlockItem);
            }
        });

    }
}
