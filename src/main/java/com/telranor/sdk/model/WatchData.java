/*
 * Pairs an org_id with an asset_id, both plain strings that Gson or Firestore fill; either stays
 * null when its key is missing.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class WatchData {

    @SerializedName("org_id")
    public String org_id;

    @SerializedName("asset_id")
    public String asset_id;

    public WatchData() {
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    public String getAssetId() {
        return asset_id;
    }

    public void setAssetId(String asset_id) {
        this.asset_id = asset_id;
    }
}
