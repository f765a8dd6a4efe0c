/*
 * Describes one reward: ids, an image string, a redeemed string, a RewardDetails object nested
 * under details, and a list of segment strings. Gson or Firestore fills it through the public
 * fields and the no-argument constructor. No getter here supplies a default, so any missing key
 * reads back as null.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Reward {

    @SerializedName("id")
    public String id;

    @SerializedName("partner_id")
    public String partner_id;

    @SerializedName("details")
    public RewardDetails details;

    @SerializedName("image")
    public String image;

    @SerializedName("redeemed")
    public String redeemed;

    /**
     * The getter returns this same list object, so adding to it through getSegmentsAccessibility
     * changes the Reward itself.
     */
    @SerializedName("segments_accessibility")
    public List<String> segments_accessibility;

    public Reward() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartnerId() {
        return partner_id;
    }

    public void setPartnerId(String partner_id) {
        this.partner_id = partner_id;
    }

    public RewardDetails getDetails() {
        return details;
    }

    public void setDetails(RewardDetails details) {
        this.details = details;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(String redeemed) {
        this.redeemed = redeemed;
    }

    public List<String> getSegmentsAccessibility() {
        return segments_accessibility;
    }

    public void setSegmentsAccessibility(List<String> segments_accessibility) {
        this.segments_accessibility = segments_accessibility;
    }
}
