/*
 * Plain data holder for a redeem record. Gson fills each public field from the JSON key named in
 * its @SerializedName, and the reward key becomes a nested Reward object. The public no-argument
 * constructor lets Firestore's mapper build it too.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * Makes Firestore's mapper skip document fields that have no matching property here, instead of
 * logging a warning for each.
 */
@IgnoreExtraProperties
public class Redeem {

    @SerializedName("id")
    public String id;

    @SerializedName("code")
    public String code;

    @SerializedName("reward")
    public Reward reward;

    @SerializedName("update_time")
    public Long update_time;

    public Redeem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Reward getReward() {
        return reward;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public Long getUpdateTime() {
        return update_time;
    }

    public void setUpdateTime(Long update_time) {
        this.update_time = update_time;
    }
}
