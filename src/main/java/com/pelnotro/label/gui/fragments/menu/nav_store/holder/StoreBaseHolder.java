/*
 * Provides shared binding helpers that store-product view holders call to fill their views from
 * one ShopProduct: image, buy button, name, description, struck-through original price with
 * discount, and final price. Each helper reads text through AppTranslate, passing the untranslated
 * product field as the fallback, and name and description text also pass through AppEncode.decode.
 * A null product leaves the views untouched in every helper except addDiscountInfo, which hides
 * the discount group.
 */
package com.pelnotro.label.gui.fragments.menu.nav_store.holder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.telranor.sdk.model.ShopProduct;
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

public abstract class StoreBaseHolder<ViewBinding, BaseAdapter> extends BaseHolder<ViewBinding, BaseAdapter> {

    public StoreBaseHolder(ViewBinding binding, BaseAdapter adapter) {
        super(binding, adapter);
    }

    protected void addImage(final ShopProduct item, final AppCompatImageView ivImage) {
        // SET IMAGE
        if (item != null) {
            // The translated image list wins; the fallback is the unsigned URL built from the
            // product's default image.
            String image = AppTranslate.getInstance().getTranslatedImage(item.getImageTranslations(), AppAssets.getInstance().getUnSignedImageUrl(item.getImage(), false));

            AppImage.getInstance().imageWithoutPlaceholder(image, ivImage, null, false);
        }
    }

    protected void addBuy(final ShopProduct item, final MaterialButton btBuy) {
        // BUY BUTTON ACTION
        if (item != null) {
            // The listener prefers the product's own URL, opened in its translated form, and
            // otherwise opens the organization's store URL when the organization has a URL set.
            btBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        CustomTabs.getInstance().openCustomTab(AppTranslate.getInstance().getTranslatedValue(item.getUrlTranslations(), item.getUrl()));

                    } else
                        if (GlobalOrganization.getInstance().getUrls() != null) {
                            CustomTabs.getInstance().openCustomTab(GlobalOrganization.getInstance().getUrls().getStore());
                        }
                }
            });

            // The button shows when either link exists: a non-empty product URL, or a non-empty
            // store URL on the organization. Otherwise it is GONE and takes no space.
            btBuy.setVisibility((!TextUtils.isEmpty(item.getUrl()) || (GlobalOrganization.getInstance().getUrls() != null && !TextUtils.isEmpty(GlobalOrganization.getInstance().getUrls().getStore()))) ? View.VISIBLE : View.GONE);
        }
    }

    protected void addName(final ShopProduct item, final MaterialTextView tvName) {
        // SET NAME
        if (item != null) {
            // Emptiness is tested on the untranslated title, so a product with only translated
            // titles still hides the name. INVISIBLE, unlike GONE, keeps the view's space in the
            // layout.
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(item.getTitleTranslations(), item.getTitle())));

            } else {
                tvName.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void addInfo(final ShopProduct item, final MaterialTextView tvInfo) {
        // SET DESCRIPTION
        if (item != null) {
            // The same rule applies as for the name: the untranslated description decides
            // visibility, and an empty one leaves a blank view that still holds its space.
            if (!TextUtils.isEmpty(item.getDescription())) {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(item.getDescriptionTranslations(), item.getDescription())));

            } else {
                tvInfo.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void addDiscountInfo(final ShopProduct item, final MaterialTextView tvPrice, final MaterialTextView tvDiscount) {
        // SET DISCOUNT
        View view = ((View)tvDiscount.getParent());

        // The group appears whenever a discount value exists, whatever the discount type.
        if (item != null && item.getDiscountValue() != null) {
            view.setVisibility(View.VISIBLE);
            String discountType = item.getDiscountType();
            String symbol = AppTranslate.getInstance().getTranslatedValue(item.getPriceCurrencyTranslations(), item.getPriceCurrency());
            // Only the type "currency" uses the currency symbol. Any other type, including null,
            // is shown with "%".
            String discountSymbol = discountType != null && discountType.equals("currency") ? AppTranslate.getInstance().getTranslatedValue(item.getPriceCurrencyTranslations(), item.getPriceCurrency()) : "%";
            // A missing price is shown as 0.00.
            double price = item.getPrice() != null ? item.getPrice().doubleValue() : 0;
            double discount = item.getDiscountValue().doubleValue();

            // Example: with price 20 and an empty currency symbol, tvPrice reads "20.00 €" and is
            // struck through. The decimal separator follows the default locale, so some locales
            // show "20,00 €".
            tvPrice.setText(String.format(Locale.getDefault(), "%.2f%s", price, !TextUtils.isEmpty(symbol) ? (" " + symbol) : (" " + "€")));
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // With a percent discount of 10, this shows "-10.00 %": the raw discount value, not
            // the amount saved.
            tvDiscount.setText(String.format(Locale.getDefault(), "-%.2f%s", discount, !TextUtils.isEmpty(discountSymbol) ? (" " + discountSymbol) : (" " + "€")));

        } else {
            view.setVisibility(View.GONE);
        }
    }

    protected void addPrice(final ShopProduct item, final MaterialTextView tvPrice) {
        // SET PRICE
        if (item != null) {
            double price = 0;
            String symbol = AppTranslate.getInstance().getTranslatedValue(item.getPriceCurrencyTranslations(), item.getPriceCurrency());
            // Any other discount type, or a missing price, leaves price at 0, which hides the
            // view.
            if (item.getDiscountValue() != null) {
                String discountType = item.getDiscountType();
                if ("currency".equals(discountType) && item.getPrice() != null) {
                    // Currency example: price 20 and discount 5 give 15.00.
                    price = item.getPrice().doubleValue() - item.getDiscountValue().doubleValue();

                } else
                    if ("percent".equals(discountType) && item.getPrice() != null) {
                        // Percent example: price 20 and discount 10 give 20 - (20 / 100) * 10 =
                        // 18.00.
                        price = item.getPrice().doubleValue() - ((item.getPrice().doubleValue() / 100) * item.getDiscountValue().doubleValue());
                    }

            } else {
                price = item.getPrice() != null ? item.getPrice().doubleValue() : 0;
            }

            // A discount equal to the price also yields 0, so the price is hidden rather than
            // shown as 0.00. A negative result is still displayed.
            if (price != 0) {
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(String.format(Locale.getDefault(), "%.2f%s", price, !TextUtils.isEmpty(symbol) ? (" " + symbol) : (" " + "€")));

            } else {
                tvPrice.setVisibility(View.INVISIBLE);
            }
        }
    }
}
