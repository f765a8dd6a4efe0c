/*
 * Wraps an items array of FoodDrinkProduct entries; items is null, not empty, when the key is
 * absent.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class FoodDrinksProductList {

    @SerializedName("items")
    public List<FoodDrinkProduct> items;

    public FoodDrinksProductList() {
    }

    public List<FoodDrinkProduct> getItems() {
        return items;
    }

    public void setItems(List<FoodDrinkProduct> items) {
        this.items = items;
    }
}
