package com.pelnotro.label.gui.screens.camera.model;

/**
 * The sticker picked on the stickers screen: the path of its downloaded image file.
 */
public class CameraStickerResult {
    private final String resource;

    public CameraStickerResult(String resource) {
        this.resource = resource;
    }

    public String getResource() {
        return resource;
    }
}
