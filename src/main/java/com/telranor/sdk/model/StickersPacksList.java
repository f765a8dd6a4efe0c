/*
 * Wraps a list of Sticker entries. Unlike the other list wrappers here, the JSON key is stickers,
 * not items, so an items array leaves the list null.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class StickersPacksList {

    @SerializedName("stickers")
    public List<Sticker> stickers;

    public StickersPacksList() {
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }
}
