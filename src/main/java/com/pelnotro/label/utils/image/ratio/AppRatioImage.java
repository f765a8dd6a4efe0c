package com.pelnotro.label.utils.image.ratio;

/**
 * An image source with its width and height, giving the "W:H" ratio for a ConstraintSet.
 */
public class AppRatioImage {
    private final Object object;
    private final int width;
    private final int height;

    public AppRatioImage(Object object, int width, int height, boolean isWidthFixed, boolean isHeightFixed) {
        this.object = object;
        this.width = width;
        this.height = height;
    }

    public Object getObject() {
        return object;
    }

    public String getConstraintRatio() {
        return width + ":" + height;
    }
}
