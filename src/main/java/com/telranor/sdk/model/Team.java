/*
 * Team record with ids, a name, a logo string, a score, a list of TeamSet entries, and a
 * TeamDataConfig whose five string fields sit under data_config.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Team {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("org_id")
    public String org_id;

    @SerializedName("logo")
    public String logo;

    @SerializedName("score")
    public Integer score;

    @SerializedName("sets")
    public List<TeamSet> sets;

    @SerializedName("data_config")
    public TeamDataConfig data_config;

    public Team() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * The only defaulted getter here: a null or missing score reads as 0, so a team with no score
     * and one scoring 0 look the same. TeamSet.getPoints, by contrast, returns null.
     */
    public Integer getScore() {
        return score != null ? score : 0;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Returns the stored list itself, or null when sets was absent.
     */
    public List<TeamSet> getSets() {
        return sets;
    }

    public void setSets(List<TeamSet> sets) {
        this.sets = sets;
    }

    public TeamDataConfig getDataConfig() {
        return data_config;
    }

    public void setDataConfig(TeamDataConfig data_config) {
        this.data_config = data_config;
    }
}
