/*
 * Pairs a thumbnail and its image translations with a nested CustomLinksEventDetails, so one JSON
 * object holding a details sub-object maps into two classes in a single pass.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class CustomLinksEvent {

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("thumbnail_translations")
    public List<ImageTranslation> thumbnail_translations;

    /**
     * Null when the details key is absent, so check it before reading its name or URL.
     */
    @SerializedName("details")
    public CustomLinksEventDetails details;

    public CustomLinksEvent() {
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public List<ImageTranslation> getThumbnailTranslations() {
        return thumbnail_translations;
    }

    public void setThumbnailTranslations(List<ImageTranslation> thumbnail_translations) {
        this.thumbnail_translations = thumbnail_translations;
    }

    public CustomLinksEventDetails getDetails() {
        return details;
    }

    public void setDetails(CustomLinksEventDetails details) {
        this.details = details;
    }
}
