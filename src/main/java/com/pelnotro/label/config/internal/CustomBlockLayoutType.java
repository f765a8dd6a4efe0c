package com.pelnotro.label.config.internal;

import com.telranor.sdk.model.CustomBlock;

/**
 * Layout of a custom home block, named by the "layout" of its details.
 */
public enum CustomBlockLayoutType {
    SINGLE_LANDSCAPE("single_landscape"), SINGLE_SQUARE("single_square"), ALTERNATE("alternate"),
    GRID_2_3("grid_2_3"), CAROUSEL_LANDSCAPE("carousel_landscape"), CAROUSEL_SQUARE("carousel_square");

    private final String type;

    CustomBlockLayoutType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Never null: an unknown or missing layout gives SINGLE_LANDSCAPE.
     */
    public static CustomBlockLayoutType getTypeByResponse(CustomBlock block) {
        for (CustomBlockLayoutType layout : values()) if (layout.type.equals(block.getLayout())) return layout;
        return SINGLE_LANDSCAPE;
    }
}
