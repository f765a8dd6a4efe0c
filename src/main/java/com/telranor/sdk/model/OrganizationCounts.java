/*
 * Holds an organization's follower count as a nullable Integer, left null when the source JSON or
 * document has no followers key.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class OrganizationCounts {

    @SerializedName("followers")
    public Integer followers;

    public OrganizationCounts() {
    }

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }
}
