/*
 * Gson-mapped record of an advertising intro: its url, the link it opens and when it was shown,
 * under the JSON keys url, link and shown_at. All are set by the constructor or by
 * deserialization.
 */
package com.pelnotro.label.logic.models;

import com.google.gson.annotations.SerializedName;

public class AdvertisingIntroData {

    @SerializedName("url")
    private String url;

    @SerializedName("link")
    private String link;

    @SerializedName("shown_at")
    private long shownAt;

    public AdvertisingIntroData(String url, String link, long shownAt) {
        this.url = url;
        this.link = link;
        this.shownAt = shownAt;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    public long getShownAt() {
        return shownAt;
    }
}
