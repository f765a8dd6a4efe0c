/*
 * Holds one answer record whose public, nullable fields Gson fills by the JSON keys in each
 * @SerializedName, and which Firestore can map while skipping document fields it has no match for.
 * Accessors read and write the fields directly, except the responded getter, which turns a missing
 * value into false.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Answer {

    @SerializedName("id")
    public String id;

    @SerializedName("count")
    public Integer count;

    @SerializedName("image")
    public String image;

    @SerializedName("responded")
    public Boolean responded;

    @SerializedName("text")
    public String text;

    @SerializedName("text_translations")
    public List<StringTranslation> text_translations;

    public Answer() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * A null responded, as when the key is absent from the JSON, reads as false here, while the
     * field itself stays null.
     */
    public Boolean getResponded() {
        return responded != null ? responded : false;
    }

    public void setResponded(Boolean responded) {
        this.responded = responded;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<StringTranslation> getTextTranslations() {
        return text_translations;
    }

    public void setTextTranslations(List<StringTranslation> text_translations) {
        this.text_translations = text_translations;
    }
}
