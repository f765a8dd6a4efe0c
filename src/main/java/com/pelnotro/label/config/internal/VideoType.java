package com.pelnotro.label.config.internal;

/**
 * Video kinds opened by the video screen.
 */
public enum VideoType {
    VIDEO_ASSET("asset");

    private final String type;

    VideoType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
