/*
 * Fetches two food-and-drink product lists for the organization, one requested with the string
 * "true" and one with "false", and pairs them with zip. It sorts each list by category and packs
 * both into a BarResponse, which BaseObs delivers to the callback. The sort runs inside the zip
 * function, so it starts only after both requests have emitted, and it reorders the API's own
 * lists in place.
 */
package com.pelnotro.label.logic.server.observers.api.sequentially;

import com.telranor.sdk.model.FoodDrinkProduct;
import com.telranor.sdk.model.FoodDrinksProductList;
import com.pelnotro.label.logic.models.BarResponse;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;
import com.pelnotro.label.utils.language.AppTranslate;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BarObserver extends BaseObs<BarResponse> {

    public BarObserver(BaseObsCallback<BarResponse> callback) {
        super(new BaseObsParams.Builder<>(getObserver()).build(), callback);
    }

    private static Observable<BarResponse> getObserver() {
        // zip waits for one emission from each source. If either request throws, the combined
        // stream errors and no BarResponse is built, because neither source has an error fallback.
        return Observable.zip(getHighlighted(), getNonHighlighted(), new BiFunction<FoodDrinksProductList, FoodDrinksProductList, BarResponse>() {
            @Override
            public BarResponse apply(FoodDrinksProductList products, FoodDrinksProductList products1) {

                // Sorting happens before the lists are handed to BarResponse, so both lists arrive
                // already ordered. A null product list is passed in safely, because
                // addSortCategories skips it.
                addSortCategories(products);
                addSortCategories(products1);

                // A null list object or null items become a fresh empty list, so BarResponse
                // always gets two non-null lists. The first argument is the list fetched with
                // "true", the second the one fetched with "false".
                return new BarResponse(products != null && products.getItems() != null ? products.getItems() : new ArrayList<>(),
                        products1 != null && products1.getItems() != null ? products1.getItems() : new ArrayList<>());

            }
        });
    }

    private static Observable<FoodDrinksProductList> getHighlighted() {
        return Observable.create(new ObservableOnSubscribe<FoodDrinksProductList>() {
            @Override
            public void subscribe(ObservableEmitter<FoodDrinksProductList> emitter) throws Exception {
                // Identical to the request in getNonHighlighted except for the third argument,
                // here the string "true".
                emitter.onNext(
                        getBfanApiService().foodDrinksOrgIdGet(getOrganizationId(), getBusinessType(), String.valueOf(true), getAppInfo())
                );
            }
        });
    }

    private static Observable<FoodDrinksProductList> getNonHighlighted() {
        return Observable.create(new ObservableOnSubscribe<FoodDrinksProductList>() {
            @Override
            public void subscribe(ObservableEmitter<FoodDrinksProductList> emitter) throws Exception {
                emitter.onNext(
                        getBfanApiService().foodDrinksOrgIdGet(getOrganizationId(), getBusinessType(), String.valueOf(false), getAppInfo())
                );
            }
        });
    }

    /**
     * Sort products by the leading number of their translated category, then by category name
     */
    private static void addSortCategories(FoodDrinksProductList data) {

        // Null data or null items leave nothing to sort. Collections.sort reorders the list
        // returned by getItems directly.
        if (data != null && data.getItems() != null) {

            Collections.sort(data.getItems(), new Comparator<FoodDrinkProduct>() {
                @Override
                public int compare(FoodDrinkProduct o1, FoodDrinkProduct o2) {

                    // Matches only digits at the very start of the translated category. For
                    // example, "12 Beers" yields 12, while "Beers 12" yields no match.
                    Pattern pattern = Pattern.compile("^\\d+");

                    // Categories are compared by their translated value, so the resulting order
                    // can differ between languages.
                    Matcher matcher = pattern.matcher(AppTranslate.getInstance().getTranslatedValue(o1.getCategoryTranslations(), o1.getCategory()));

                    if (matcher.find()) {

                        Integer first = Integer.parseInt(matcher.group());

                        Matcher matcher2 = pattern.matcher(AppTranslate.getInstance().getTranslatedValue(o2.getCategoryTranslations(), o2.getCategory()));

                        if (matcher2.find()) {

                            Integer second = Integer.parseInt(matcher2.group());

                            // Numeric comparison keeps "2 Wine" ahead of "10 Beer". Plain string
                            // order would put "10 Beer" first, because '1' sorts before '2'.
                            int result = first.compareTo(second);

                            // With the same leading number, for example "3 Soft" and "3 Hot", the
                            // comparison falls back to full string order, giving "3 Hot" then "3
                            // Soft".
                            if (result == 0){

                                return AppTranslate.getInstance().getTranslatedValue(o1.getCategoryTranslations(), o1.getCategory())
                                        .compareTo(AppTranslate.getInstance().getTranslatedValue(o2.getCategoryTranslations(), o2.getCategory()));
                            }
                            return result;
                        } else {

                            // Only the first category has a leading number, so the two are
                            // compared as whole strings.
                            return AppTranslate.getInstance().getTranslatedValue(o1.getCategoryTranslations(), o1.getCategory())
                                    .compareTo(AppTranslate.getInstance().getTranslatedValue(o2.getCategoryTranslations(), o2.getCategory()));
                        }
                    } else {

                        // The first category has no leading number, so whole-string order is used
                        // whatever the second one holds.
                        return AppTranslate.getInstance().getTranslatedValue(o1.getCategoryTranslations(), o1.getCategory())
                                .compareTo(AppTranslate.getInstance().getTranslatedValue(o2.getCategoryTranslations(), o2.getCategory()));
                    }
                }
            });
        }
    }
}
