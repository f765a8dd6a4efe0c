/*
 * Groups an event's link data: a list of CustomLinksEvent entries, a ticket URL with translations
 * and a nested EventBroadcast, so one links object in JSON fills all three types in a single pass.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class EventLinks {

    /**
     * Null rather than an empty list when the key is absent, so check it before iterating.
     */
    @SerializedName("custom_links")
    public List<CustomLinksEvent> custom_links;

    @SerializedName("ticket_url")
    public String ticket_url;

    @SerializedName("ticket_url_translations")
    public List<StringTranslation> ticket_url_translations;

    @SerializedName("broadcast")
    public EventBroadcast broadcast;

    public EventLinks() {
    }

    public List<CustomLinksEvent> getCustomLinks() {
        return custom_links;
    }

    public void setCustomLinks(List<CustomLinksEvent> custom_links) {
        this.custom_links = custom_links;
    }

    public String getTicketUrl() {
        return ticket_url;
    }

    public void setTicketUrl(String ticket_url) {
        this.ticket_url = ticket_url;
    }

    public List<StringTranslation> getTicketUrlTranslations() {
        return ticket_url_translations;
    }

    public void setTicketUrlTranslations(List<StringTranslation> ticket_url_translations) {
        this.ticket_url_translations = ticket_url_translations;
    }

    /**
     * Null when no broadcast object was present.
     */
    public EventBroadcast getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(EventBroadcast broadcast) {
        this.broadcast = broadcast;
    }
}
