/*
 * Five string settings read from the keys stats, results, calendar, compositions and actions under
 * a team's data_config. Each is stored and returned as given, with no parsing or checking, and a
 * missing key leaves its field null. Firestore's mapper skips extra document fields because of
 * @IgnoreExtraProperties.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class TeamDataConfig {

    @SerializedName("stats")
    public String stats;

    @SerializedName("results")
    public String results;

    @SerializedName("calendar")
    public String calendar;

    @SerializedName("compositions")
    public String compositions;

    @SerializedName("actions")
    public String actions;

    public TeamDataConfig() {
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getCompositions() {
        return compositions;
    }

    public void setCompositions(String compositions) {
        this.compositions = compositions;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }
}
