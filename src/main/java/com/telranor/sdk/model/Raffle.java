/*
 * Describes a raffle with an id, a title and its translations, the linked EventSimple and a joined
 * flag whose getter treats absence as false.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Raffle {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    /**
     * Null when event_info is absent.
     */
    @SerializedName("event_info")
    public EventSimple event_info;

    /**
     * Boxed so a missing key leaves null; the field can then differ from getJoined, which never
     * returns null.
     */
    @SerializedName("joined")
    public Boolean joined;

    public Raffle() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<StringTranslation> getTitleTranslations() {
        return title_translations;
    }

    public void setTitleTranslations(List<StringTranslation> title_translations) {
        this.title_translations = title_translations;
    }

    public EventSimple getEventInfo() {
        return event_info;
    }

    public void setEventInfo(EventSimple event_info) {
        this.event_info = event_info;
    }

    /**
     * Example: JSON without joined leaves the field null and this returns false, while joined set
     * to true returns true.
     */
    public Boolean getJoined() {
        return joined != null ? joined : false;
    }

    public void setJoined(Boolean joined) {
        this.joined = joined;
    }
}
