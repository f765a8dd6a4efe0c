/*
 * Shows one shop product in a bottom sheet that opens at full screen height. newInstance stores
 * the product as a JSON string in the fragment arguments, and onBundle parses it back into data.
 * onViewCreated reads data through getData and passes it to one helper per view: image,
 * struck-through original price with discount badge, final price, title, description and buy
 * button. The discount badge and the final price are both worked out from the same price, discount
 * value and discount type fields. When data is null, most helpers leave their views untouched,
 * while the discount row is hidden.
 */
package com.pelnotro.label.gui.screens.store;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telranor.sdk.model.ShopProduct;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.StoreProductScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.sheet.BaseBottomSheet;
import com.pelnotro.label.gui.view.toolbar.AppToolbar;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;

import java.util.Locale;

public class StoreProductScreen extends BaseBottomSheet {
    /**
     * Argument keys; both values are JSON strings produced by AppGson rather than parcelables.
     */
    private static final String EXTRA_STORE_PRODUCT_DATA = "EXTRA_STORE_PRODUCT_DATA";
    private static final String EXTRA_ANALITYC_PARAMS = "EXTRA_ANALITYC_PARAMS";

    private ShopProduct data;

    private StoreProductScreenBinding binding;

    public static StoreProductScreen newInstance(ShopProduct store, AwsAnalyticsParams params) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_STORE_PRODUCT_DATA, AppGson.getInstance().objectToJson(store));
        bundle.putString(EXTRA_ANALITYC_PARAMS, AppGson.getInstance().objectToJson(params));
        StoreProductScreen fragment = new StoreProductScreen();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing key yields an empty string, for which Gson returns null, so data stays
            // null and the view helpers skip their work.
            String dataJSON = bundle.getString(EXTRA_STORE_PRODUCT_DATA, "");
            this.data = AppGson.getInstance().getGson().fromJson(dataJSON, ShopProduct.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached to the container. The organization is handed
        // to the layout so its binding expressions can read it.
        binding = StoreProductScreenBinding.inflate(inflater, container, false);
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helpers write separate views, so their order does not matter. addDiscountInfo and
        // addPrice both read the price, but each does its own arithmetic.
        addStoreProductImage(getData(), getBinding().itemImage);
        addDiscountInfo(getData(), getBinding().itemTotalPrice, getBinding().itemDiscountValue);
        addPrice(getData(), getBinding().itemPrice);
        addStoreProductName(getData(), getBinding().itemName);
        addStoreProductInfo(getData(), getBinding().itemInfo);
        addStoreProductBuy(getData(), getBinding().itemBuy);
        getBinding().itemClose.setOnClickListener(v -> dismissAllowingStateLoss());
        //Fullscreen
        if (((View) binding.getRoot().getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams()).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setPeekHeight(ScreenUtils.getScreenHeight(), true);
            }
        }
    }

    private void addInitActionBar(AppToolbar actionBar, ShopProduct data) {
        if (actionBar != null) {
            actionBar.setNavigationIcon(R.drawable.baseline_arrow_down_white_24);
            actionBar.setNavigationOnClickListener(v -> dismissAllowingStateLoss());
        }
    }

    /**
     * Builds the unsigned URL from the product image, lets AppTranslate choose among the image
     * translations with that URL as the second argument, then loads the result into the view.
     */
    private void addStoreProductImage(ShopProduct shop, AppCompatImageView image) {
        if (shop != null && image != null) {
            String unSignedUrl = AppAssets.getInstance().getUnSignedImageUrl(shop.getImage(), false);
            String translatedUrl = AppTranslate.getInstance().getTranslatedImage(shop.getImageTranslations(), unSignedUrl);
            AppImage.getInstance().image(translatedUrl, image, null, false);
        }
    }

    /**
     * Shows or hides the discount row, which is itemDiscount's parent view. It is called with
     * itemTotalPrice as itemPrice, which gets the undiscounted price struck through. For price 20
     * with a percent discount of 25, this shows "20.00 €" struck through and "-25.00 %"; with
     * discount type "currency", it shows "-25.00" plus the currency. The number formats follow the
     * device locale, so the decimal separator may be a comma.
     */
    protected void addDiscountInfo(ShopProduct storeProduct, MaterialTextView itemPrice, MaterialTextView itemDiscount) {
        View view = (View) itemDiscount.getParent();
        if (storeProduct != null && storeProduct.getDiscountValue() != null) {
            view.setVisibility(View.VISIBLE);
            String discountType = storeProduct.getDiscountType();
            String priceCurrency = AppTranslate.getInstance().getTranslatedValue(storeProduct.getPriceCurrencyTranslations(), storeProduct.getPriceCurrency());
            // Only the exact type "currency" uses the currency text; any other type, including
            // null, gets "%".
            String discountSymbol = (discountType != null && discountType.equals("currency")) ? AppTranslate.getInstance().getTranslatedValue(storeProduct.getPriceCurrencyTranslations(), storeProduct.getPriceCurrency()) : "%";
            double itemPriceValue = (storeProduct.getPrice() != null) ? ((Number) storeProduct.getPrice()).doubleValue() : 0.0;
            double itemDiscountValue = (storeProduct.getDiscountValue() != null) ? ((Number) storeProduct.getDiscountValue()).doubleValue() : 0.0;
            // The leading space separates the number from its symbol. An empty translated currency
            // falls back to the euro sign.
            String currency = " " + ((!TextUtils.isEmpty(priceCurrency)) ? priceCurrency : "\u20ac");

            String discountFormat = "-%.2f%s";
            itemPrice.setText(String.format(Locale.getDefault(), "%.2f%s", itemPriceValue, currency));
            // The strike-through flag is ORed in so the other paint flags are kept.
            itemPrice.setPaintFlags(itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            String symbol = " " + ((!TextUtils.isEmpty(discountSymbol)) ? discountSymbol : "\u20ac");
            itemDiscount.setText(String.format(Locale.getDefault(), discountFormat, itemDiscountValue, symbol));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Helper method to add price to item
     *
     * @param storeProduct - ShopProduct object
     * @param itemPrice    - MaterialTextView item
     */
    protected void addPrice(ShopProduct storeProduct, MaterialTextView itemPrice) {
        // The discount type decides the final price. With "currency", price 20 and discount 5 give
        // 20 - 5 = 15.00. With "percent", price 20 and discount 25 give 20 - 20/100*25 = 15.00.
        // Any other type, or a null price, leaves the value at 0.0.
        if (storeProduct != null) {
            double itemPriceValue = 0.0;
            String currency = AppTranslate.getInstance().getTranslatedValue(storeProduct.getPriceCurrencyTranslations(), storeProduct.getPriceCurrency());
            if (storeProduct.getDiscountValue() != null) {
                String discountType = storeProduct.getDiscountType();
                if ("currency".equals(discountType) && storeProduct.getPrice() != null) {
                    double newPrice = ((Number) storeProduct.getPrice()).doubleValue() - ((Number) storeProduct.getDiscountValue()).doubleValue();
                    itemPriceValue = newPrice;
                } else if ("percent".equals(discountType) && storeProduct.getPrice() != null) {
                    double newPrice = ((Number) storeProduct.getPrice()).doubleValue() - (((Number) storeProduct.getPrice()).doubleValue() / 100 * ((Number) storeProduct.getDiscountValue()).doubleValue());
                    itemPriceValue = newPrice;
                }
            } else {
                itemPriceValue = (storeProduct.getPrice() != null) ? ((Number) storeProduct.getPrice()).doubleValue() : 0.0;
            }
            // A result of exactly zero hides the price with INVISIBLE, so the view still keeps its
            // layout space.
            if (itemPriceValue != 0.0) {
                itemPrice.setVisibility(View.VISIBLE);
                String itemCurrency = " " + (!TextUtils.isEmpty(currency) ? currency : "\u20ac");
                itemPrice.setText(String.format(Locale.getDefault(), "%.2f%s", itemPriceValue, itemCurrency));
            } else {
                itemPrice.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void addStoreProductName(ShopProduct shop, AppCompatTextView text) {
        if (shop != null && text != null) {
            // Emptiness is judged on the untranslated title; the translated text is then decoded
            // by AppEncode before display.
            if (!TextUtils.isEmpty(shop.getTitle())) {
                text.setVisibility(View.VISIBLE);
                text.setText(AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(shop.getTitleTranslations(), shop.getTitle())));
            } else {
                text.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void addStoreProductInfo(ShopProduct shop, AppCompatTextView text) {
        if (shop != null && text != null) {
            // The description is checked untranslated, then the translated text is rendered as
            // HTML.
            if (!TextUtils.isEmpty(shop.getDescription())) {
                text.setVisibility(View.VISIBLE);
                text.setText(AppEncode.fromHtml(AppTranslate.getInstance().getTranslatedValue(shop.getDescriptionTranslations(), shop.getDescription())));
            } else {
                text.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void addStoreProductBuy(ShopProduct shopProduct, AppCompatButton button) {
        if (shopProduct != null && button != null) {
            // The URL is chosen at click time: the translated product URL if the product has one,
            // otherwise the organization's store URL.
            button.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(shopProduct.getUrl())) {
                    CustomTabs.getInstance().openCustomTab(AppTranslate.getInstance().getTranslatedValue(shopProduct.getUrlTranslations(), shopProduct.getUrl()));
                } else if (GlobalOrganization.getInstance().getUrls() != null) {
                    CustomTabs.getInstance().openCustomTab(GlobalOrganization.getInstance().getUrls().getStore());
                }
            });
            // Visibility is fixed when the view is set up: the button is hidden only when the
            // product URL is empty and there is either no URL set or its store entry is empty.
            button.setVisibility(TextUtils.isEmpty(shopProduct.getUrl()) && (GlobalOrganization.getInstance().getUrls() == null || TextUtils.isEmpty(GlobalOrganization.getInstance().getUrls().getStore())) ? View.GONE : View.VISIBLE);
        }
    }


    private ShopProduct getData() {
        return data;
    }

    private StoreProductScreenBinding getBinding() {
        return binding;
    }
}
