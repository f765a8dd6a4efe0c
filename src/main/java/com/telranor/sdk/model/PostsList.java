/*
 * Pairs a list of Post items with one PartnerSimple sponsor from the same response; either is null
 * when its key is absent, and an empty items array gives an empty list rather than null.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class PostsList {

    @SerializedName("items")
    public List<Post> items;

    @SerializedName("sponsor")
    public PartnerSimple sponsor;

    public PostsList() {
    }

    public List<Post> getItems() {
        return items;
    }

    public void setItems(List<Post> items) {
        this.items = items;
    }

    public PartnerSimple getSponsor() {
        return sponsor;
    }

    public void setSponsor(PartnerSimple sponsor) {
        this.sponsor = sponsor;
    }
}
