/*
 * Wraps the items list of NewsPost entries under the items key; the getter returns the same list
 * instance, not a copy.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class NewsPostsList {

    @SerializedName("items")
    public List<NewsPost> items;

    public NewsPostsList() {
    }

    public List<NewsPost> getItems() {
        return items;
    }

    public void setItems(List<NewsPost> items) {
        this.items = items;
    }
}
