/*
 * Gson-filled notification payload with a title, body and link. It has no constructor or setters,
 * so its fields are set only by deserialization.
 */
package com.pelnotro.label.logic.models;

import com.google.gson.annotations.SerializedName;

public class AppNotification {

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getLink() {
        return link;
    }
}
