/*
 * Describes one asset with identifiers, text, file and thumbnail keys, a type, an owning org id, a
 * creation value and a list of segment strings. Gson fills the public fields by their
 * @SerializedName keys, and Firestore mapping skips unknown document fields. Every getter and
 * setter passes its field through unchanged, so any of them can be null.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Asset {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("filename")
    public String filename;

    /**
     * custom_url sits beside filename and the key fields, but nothing in this class picks between
     * them or builds a URL from the keys.
     */
    @SerializedName("custom_url")
    public String custom_url;

    @SerializedName("thumb_hd_key")
    public String thumb_hd_key;

    @SerializedName("thumb_sd_key")
    public String thumb_sd_key;

    @SerializedName("key")
    public String key;

    @SerializedName("type")
    public String type;

    @SerializedName("org_id")
    public String org_id;

    /**
     * created is a boxed Long, so an absent key leaves it null, and callers that unbox it must
     * check for null first.
     */
    @SerializedName("created")
    public Long created;

    /**
     * The segment list is held by reference, so the getter and setter share one list object and
     * changes made through either show up in this asset.
     */
    @SerializedName("segments_accessibility")
    public List<String> segments_accessibility;

    public Asset() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getCustomUrl() {
        return custom_url;
    }

    public void setCustomUrl(String custom_url) {
        this.custom_url = custom_url;
    }

    public String getThumbHdKey() {
        return thumb_hd_key;
    }

    public void setThumbHdKey(String thumb_hd_key) {
        this.thumb_hd_key = thumb_hd_key;
    }

    public String getThumbSdKey() {
        return thumb_sd_key;
    }

    public void setThumbSdKey(String thumb_sd_key) {
        this.thumb_sd_key = thumb_sd_key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public List<String> getSegmentsAccessibility() {
        return segments_accessibility;
    }

    public void setSegmentsAccessibility(List<String> segments_accessibility) {
        this.segments_accessibility = segments_accessibility;
    }
}
