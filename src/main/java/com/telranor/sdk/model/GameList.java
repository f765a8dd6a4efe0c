/*
 * Carries a page of games plus an optional sponsor. Gson fills it by the keys in the annotations,
 * and Firestore can map a document onto it through the no-argument constructor, skipping any
 * fields the class does not declare.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class GameList {

    @SerializedName("items")
    public List<Game> items;

    @SerializedName("sponsor")
    public PartnerSimple sponsor;

    public GameList() {
    }

    public List<Game> getItems() {
        return items;
    }

    public void setItems(List<Game> items) {
        this.items = items;
    }

    public PartnerSimple getSponsor() {
        return sponsor;
    }

    public void setSponsor(PartnerSimple sponsor) {
        this.sponsor = sponsor;
    }
}
