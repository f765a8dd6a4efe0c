/*
 * Food and drink products split into a highlighted list and an others list. The lists are stored
 * and returned as passed, not copied, so a change made through a getter changes this object.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.FoodDrinkProduct;

import java.util.List;

public class BarResponse {

    private final List<FoodDrinkProduct> highlighted;
    private final List<FoodDrinkProduct> others;

    public BarResponse(List<FoodDrinkProduct> highlighted, List<FoodDrinkProduct> others) {
        this.highlighted = highlighted;
        this.others = others;
    }

    public List<FoodDrinkProduct> getHighlighted() {
        return highlighted;
    }

    public List<FoodDrinkProduct> getOthers() {
        return others;
    }
}
