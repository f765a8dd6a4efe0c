/*
 * Wrapper whose single items array Gson turns into a List of Reward; the list is null when the
 * JSON has no items key.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class RewardList {

    @SerializedName("items")
    public List<Reward> items;

    public RewardList() {
    }

    public List<Reward> getItems() {
        return items;
    }

    public void setItems(List<Reward> items) {
        this.items = items;
    }
}
