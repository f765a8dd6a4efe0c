/*
 * Wrapper that Gson fills with Season entries from items; it has no setter and no Firestore
 * annotation.
 */
package com.telranor.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SeasonList {

    @SerializedName("items")
    public List<Season> items;

    public List<Season> getItems() {
        return items;
    }
}
