/*
 * Wraps the items array of a response into a list of Avatar objects, which is left null when the
 * key is missing from the data.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class AvatarList {

    @SerializedName("items")
    public List<Avatar> items;

    public AvatarList() {
    }

    public List<Avatar> getItems() {
        return items;
    }

    public void setItems(List<Avatar> items) {
        this.items = items;
    }
}
