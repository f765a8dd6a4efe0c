/*
 * Renders one shop product card in a home block: theme colors, the product image without a
 * placeholder, a price with currency, and a title or HTML description, with cell taps sent to the
 * listener. Each text and image lookup goes through AppTranslate, passing the translations along
 * with the product's own field. The description is written only when the product has a price. A
 * product without a price therefore hides its price view but keeps the description text from an
 * earlier bind.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.store.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.ShopProduct;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.HomeStoreItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.store.adapter.HomeStoreAdapter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;

import java.util.Locale;

/**
 * HomeStoreItem
 *
 * @see HomeBase
 * Use this class to load Store item UI and perform
 * actions on it
 */
public class HomeStoreItem extends HomeBase<HomeStoreItemBinding, HomeStoreAdapter> {

    /**
     * Main Constructor
     */
    public HomeStoreItem(HomeStoreItemBinding binding, HomeStoreAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * Price is set before the description. The two are independent, but both skip a null product.
     */
    public void bind(HomePageStructureBlock block, ShopProduct item, OnItemClickListener<ShopProduct> listener) {
        addStyle(block);
        addImage(item);
        addPrice(item);
        addDescription(item);

        // ON item Click
        getItemView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (listener != null)
                    listener.onItemClick(item);

            }
        });

    }

    private void addStyle(HomePageStructureBlock block) {

        // Light theme gives neutral description text and the primary price color. Dark theme gives
        // white text and the secondary price color.
        boolean isLight = isLightTheme(block);

        // Text color
        getBinding().itemDescription.setTextColor(isLight ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);

        // Price color
        getBinding().itemPrice.setTextColor(isLight ? GlobalBRBinding.getPrimaryColor() : GlobalBRBinding.getSecondaryColor());
    }

    private void addImage(ShopProduct product) {

        if (product != null) {

            // The unsigned URL of the product image is built first and passed as the second
            // argument to the translated-image lookup.
            String uri = AppTranslate.getInstance().getTranslatedImage(product.getImageTranslations(),
                    AppAssets.getInstance().getUnSignedImageUrl(product.getImage(), false));

            AppImage.getInstance().imageWithoutPlaceholder(uri, getBinding().itemImage, null, false);
        }
    }

    private void addDescription(ShopProduct product) {

        // A product without a price leaves the description untouched, even when it has a title.
        if (product != null && product.getPrice() != null) {

            // A non-empty title takes precedence. The description is rendered from HTML only when
            // the title is null or empty.
            if (!TextUtils.isEmpty(product.getTitle())) {

                String title = AppTranslate.getInstance().getTranslatedValue(product.getTitleTranslations(), product.getTitle());

                getBinding().itemDescription.setText(title);

            } else {

                SpannableString description = AppEncode.fromHtml(AppTranslate.getInstance().getTranslatedValue(product.getDescriptionTranslations(), product.getDescription()));

                getBinding().itemDescription.setText(description);
            }
        }
    }

    private void addPrice(ShopProduct product) {

        if (product != null) {

            if (product.getPrice() != null) {

                String priceCurrency = AppTranslate.getInstance().getTranslatedValue(product.getPriceCurrencyTranslations(), product.getPriceCurrency());

                // The price uses two decimals in the device locale, so 12.5 becomes "12.50", or
                // "12,50" in a comma-decimal locale.
                String priceFormat = String.format(Locale.getDefault(), "%.2f", AppTranslate.getInstance().getTranslatedValue(product.getPriceTranslations(), product.getPrice()));

                // The currency follows after a space. An empty currency falls back to the euro
                // sign, giving "12.50 €".
                String price = String.format(Locale.getDefault(), "%s%s", priceFormat, !TextUtils.isEmpty(priceCurrency) ? " " + priceCurrency : " \u20ac");

                getBinding().itemPrice.setText(price);
                getBinding().itemPrice.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the price slot's space, so cells with and without prices line
                // up.
                getBinding().itemPrice.setVisibility(View.INVISIBLE);
            }
        }
    }
}
