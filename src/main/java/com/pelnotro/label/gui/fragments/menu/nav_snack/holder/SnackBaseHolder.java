/*
 * Shared binding helpers for snack list rows: subclasses call each add method with a product and
 * the view it fills, and every method does nothing when the product is null. Text and image values
 * go through AppTranslate, with the untranslated product field as the fallback. The buy button and
 * the price decide their own visibility from the product and from the global organization's store
 * URL.
 */
package com.pelnotro.label.gui.fragments.menu.nav_snack.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.telranor.sdk.model.FoodDrinkProduct;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Locale;

public abstract class SnackBaseHolder<ViewBinding, BaseAdapter> extends BaseHolder<ViewBinding, BaseAdapter> {

    public SnackBaseHolder(ViewBinding binding, BaseAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * Builds the unsigned image URL from the product image and passes it as the fallback to the
     * translated image lookup, then loads the result into the view with no placeholder.
     */
    protected void addImage(final FoodDrinkProduct item, final AppCompatImageView imageView) {
        if (item != null) {
            String url = AppTranslate.getInstance().getTranslatedImage(item.getImageTranslations(),
                    AppAssets.getInstance().getUnSignedImageUrl(item.getImage(), false));
            AppImage.getInstance().imageWithoutPlaceholder(url, imageView, null, false);
        }
    }

    protected void addBuy(final FoodDrinkProduct item, final MaterialButton buttonBuy) {
        if (item != null) {
            // The target is chosen when the button is tapped, not when the row is bound: the
            // product's own URL, translated, wins, and the organization's store URL is used only
            // when the product has none.
            buttonBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!TextUtils.isEmpty(item.getUrl())) {
                        CustomTabs.getInstance().openCustomTab(
                                AppTranslate.getInstance().getTranslatedValue(item.getUrlTranslations(), item.getUrl()));
                    } else if (GlobalOrganization.getInstance().getUrls() != null) {
                        CustomTabs.getInstance().openCustomTab(GlobalOrganization.getInstance().getUrls().getStore());
                    }
                }
            });

            // Hidden with GONE only when the product URL is empty and the organization has either
            // no URL object or an empty store URL, so a visible button has something to open at
            // bind time.
            buttonBuy.setVisibility((TextUtils.isEmpty(item.getUrl()) && (GlobalOrganization.getInstance().getUrls() == null ||
                    TextUtils.isEmpty(GlobalOrganization.getInstance().getUrls().getStore()))) ? View.GONE : View.VISIBLE);
        }
    }

    protected void addName(final FoodDrinkProduct item, final MaterialTextView textView) {
        if (item != null) {
            textView.setText(AppTranslate.getInstance().getTranslatedValue(item.getTitleTranslations(), item.getTitle()));
        }
    }

    protected void addInfo(final FoodDrinkProduct item, final MaterialTextView textView) {
        if (item != null) {
            // DESCRIPTION
            if (!TextUtils.isEmpty(item.getDescription())) {
                // Visibility is decided on the untranslated description, while the shown text is
                // the translated one run through AppEncode.decode; an empty description leaves the
                // view INVISIBLE, so it keeps its layout space.
                textView.setVisibility(View.VISIBLE);
                textView.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(item.getDescriptionTranslations(), item.getDescription())));
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void addPrice(final FoodDrinkProduct item, final MaterialTextView textView) {
        if (item != null) {
            // PRICE
            if (item.getPrice() != null) {
                textView.setVisibility(View.VISIBLE);
                String priceCurrency = AppTranslate.getInstance().getTranslatedValue(item.getPriceCurrencyTranslations(),
                        item.getPriceCurrency());
                // The translated price must be a float, double or BigDecimal for %.2f, or
                // String.format throws; the default locale picks the decimal mark, so 3.5 becomes
                // 3.50 or 3,50.
                String priceValue = String.format(Locale.getDefault(), "%.2f",
                        AppTranslate.getInstance().getTranslatedValue(item.getPriceTranslations(), item.getPrice()));

                // With no currency text the euro sign is appended, giving 3.50€; otherwise the
                // translated currency follows the number directly, as in 3.50USD.
                textView.setText((TextUtils.isEmpty(priceCurrency) ? (priceValue + "€") : (priceValue + priceCurrency)));
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
