/*
 * Shows one food or drink product in a bottom sheet. newInstance serializes the product and the
 * analytics params to JSON in the arguments bundle, and onBundle reads only the product back into
 * foodDrinkProduct. onCreateView inflates the data-bound layout with the current organization.
 * onViewCreated fills the image, title, price, description, URL button and sales locations through
 * helpers. Each helper passes a field's translations together with its plain value to
 * AppTranslate, and skips the work, or hides the view, when the product is null. onViewCreated
 * also sets the sheet's peek height to most of the screen.
 */
package com.pelnotro.label.gui.screens.snack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telranor.sdk.model.FoodDrinkProduct;
import com.pelnotro.label.databinding.SnackProductScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.sheet.BaseBottomSheet;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Locale;

public class SnackProductScreen extends BaseBottomSheet {

    private SnackProductScreenBinding binding;
    private FoodDrinkProduct foodDrinkProduct;

    public static SnackProductScreen newInstance(FoodDrinkProduct foodDrinkProduct, AwsAnalyticsParams awsAnalyticsParams) {
        Bundle bundle = new Bundle();
        // The values are stored as JSON strings under fixed keys; onBundle must use the same
        // product key to read it back.
        bundle.putString("EXTRA_SNACK_BAR_PRODUCT", AppGson.getInstance().objectToJson(foodDrinkProduct));
        bundle.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(awsAnalyticsParams));

        SnackProductScreen fragment = new SnackProductScreen();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing key yields an empty string, for which Gson returns null. A null bundle
            // also leaves the field null, which is why every helper checks the product for null.
            String jsonExtra = bundle.getString("EXTRA_SNACK_BAR_PRODUCT", "");
            foodDrinkProduct = AppGson.getInstance().getGson()
                    .fromJson(jsonExtra, FoodDrinkProduct.class);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SnackProductScreenBinding.inflate(inflater, container, false);
        // The layout's data binding receives the organization object directly, for bindings
        // declared in the XML.
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        addImage(getFoodDrinkProduct(), binding.itemImage);
        addTitle(getFoodDrinkProduct(), binding.itemName);
        addPrice(getFoodDrinkProduct(), binding.itemPrice);
        addDescription(getFoodDrinkProduct(), binding.itemDescription);
        addUrl(getFoodDrinkProduct(), binding.itemUrl);
        addLocations(getFoodDrinkProduct(), binding.itemLocationsParent, binding.itemLocations);

        binding.itemClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses even after the host's state has been saved, where a plain dismiss
                // would throw.
                dismissAllowingStateLoss();
            }
        });

        // Behaviour cast
        if (((View) binding.getRoot().getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            // Example: with a 2400 px screen, an 80 px status bar and a 150 px action bar, the
            // peek height is 2400 − 80 − 450 = 1870 px.
            if (behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setPeekHeight(
                        ScreenUtils.getScreenHeight()
                                - BarUtils.getStatusBarHeight()
                                - BarUtils.getActionBarHeight() * 3
                );
            }
        }
    }

    private void addImage(FoodDrinkProduct foodDrinkProduct, AppCompatImageView imageView) {
        if (foodDrinkProduct != null) {
            // The unsigned asset URL of the plain image is passed to AppTranslate together with
            // the image translations to pick the URL that is loaded.
            String imageURL = AppTranslate.getInstance().getTranslatedImage(
                    foodDrinkProduct.getImageTranslations(),
                    AppAssets.getInstance().getUnSignedImageUrl(foodDrinkProduct.getImage(), false));
            AppImage.getInstance().
                    imageWithoutPlaceholder(imageURL, imageView, null, false);
        }
    }

    private void addTitle(FoodDrinkProduct foodDrinkProduct, MaterialTextView textView) {
        if (foodDrinkProduct != null) {
            textView.setText(
                    AppTranslate.getInstance()
                            .getTranslatedValue(foodDrinkProduct.getTitleTranslations(), foodDrinkProduct.getTitle())
            );
        }
    }

    private void addPrice(FoodDrinkProduct foodDrinkProduct, MaterialTextView textView) {
        if (foodDrinkProduct != null) {
            // A null price makes the view INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            if (foodDrinkProduct.getPrice() != null) {
                textView.setVisibility(View.VISIBLE);

                String priceCurrency = AppTranslate.getInstance().getTranslatedValue(
                        foodDrinkProduct.getPriceCurrencyTranslations(),
                        foodDrinkProduct.getPriceCurrency());
                // The price is formatted with two decimals in the device locale, so 3.5 becomes
                // 3.50 or 3,50.
                String productPrice = String.format(Locale.getDefault(),
                        "%.2f",
                        AppTranslate.getInstance().getTranslatedValue(
                                foodDrinkProduct.getPriceTranslations(),
                                foodDrinkProduct.getPrice()));

                // The currency is appended without a space, and € is used when the translated
                // currency is empty, e.g. 3.50€.
                textView.setText(productPrice + (!TextUtils.isEmpty(priceCurrency) ? priceCurrency : "€"));
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void addUrl(FoodDrinkProduct foodDrinkProduct, MaterialButton urlButton) {
        if (foodDrinkProduct != null) {
            // The URL button is hidden when the plain URL is empty; a click sends the translated
            // URL to a custom tab.
            urlButton.setVisibility(TextUtils.isEmpty(foodDrinkProduct.getUrl()) ?
                    View.GONE
                    : View.VISIBLE);
            urlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomTabs.getInstance().openCustomTab(
                            AppTranslate.getInstance().getTranslatedValue(
                                    foodDrinkProduct.getUrlTranslations(),
                                    foodDrinkProduct.getUrl())
                    );
                }
            });
        }
    }

    private void addDescription(FoodDrinkProduct foodDrinkProduct, MaterialTextView descriptionTextView) {
        if (foodDrinkProduct != null) {
            // The translated description goes through AppEncode.fromHtml, and String.valueOf turns
            // the result into a plain String before it is set on the view.
            descriptionTextView.setText(String.valueOf(
                            AppEncode.fromHtml(AppTranslate.getInstance().getTranslatedValue(
                                    foodDrinkProduct.getDescriptionTranslations(),
                                    foodDrinkProduct.getDescription())
                            )
                    )
            );
        }
    }

    private void addLocations(FoodDrinkProduct foodDrinkProduct, MaterialCardView
            locationsParent,
                              MaterialTextView locationsTextView) {
        if (foodDrinkProduct != null) {
            List<String> locations = AppTranslate.getInstance().getTranslatedValue(
                    foodDrinkProduct.getSalesLocationsTranslations(),
                    foodDrinkProduct.getSalesLocations());
            StringBuilder locationText = new StringBuilder();

            // The locations are joined with a comma and a space before every entry except the
            // first, so [Hall A, Gate 3] becomes "Hall A, Gate 3".
            for (int z = 0; z < locations.size(); z++) {
                String location = locations.get(z);
                if (z != 0) {
                    locationText.append(", ").append(location);
                } else {
                    locationText.append(location);
                }
            }

            locationsTextView.setText(locationText.toString());
            // An empty list hides the whole card rather than showing a blank line.
            locationsParent.setVisibility(locations.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            locationsParent.setVisibility(View.GONE);
        }
    }

    private FoodDrinkProduct getFoodDrinkProduct() {
        return foodDrinkProduct;
    }
}
