/*
 * Describes one menu entry: its id, title, URL, icon, type, translations, segment visibility list,
 * access flags and a visibility start and end value. Gson maps the snake_case JSON keys to the
 * fields. The Boolean getters turn null into false. The List and Long getters return stored values
 * that may be null.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@IgnoreExtraProperties
public class OrganizationMenuItem {
    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * List of per-language titles; null when the key is absent. An empty list is kept as it is.
     */
    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("url")
    public String url;

    @SerializedName("url_translations")
    public List<StringTranslation> url_translations;

    @SerializedName("icon")
    public String icon;

    @SerializedName("type")
    public String type;

    /**
     * List of segment identifiers as plain strings. This class never filters by it; callers read
     * it as stored, and it can be null.
     */
    @SerializedName("segments_visibility")
    public List<String> segments_visibility;

    @SerializedName("sso_webview")
    public Boolean sso_webview;

    @SerializedName("logged_access")
    public Boolean logged_access;

    @SerializedName("is_auto_added")
    public Boolean is_auto_added;

    /**
     * Start and end are boxed Long values with no default, no ordering check and no unit applied
     * here; either can be null.
     */
    @SerializedName("visibility_date_start")
    public Long visibility_date_start;

    @SerializedName("visibility_date_end")
    public Long visibility_date_end;

    @SerializedName("embedded")
    public Boolean embedded;

    /**
     * No-argument constructor needed for reflective creation by Firestore mapping and Gson.
     */
    public OrganizationMenuItem() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this item.
     */
    public List<StringTranslation> getUrlTranslations() {
        return url_translations;
    }

    public void setUrlTranslations(List<StringTranslation> url_translations) {
        this.url_translations = url_translations;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getSegmentsVisibility() {
        return segments_visibility;
    }

    public void setSegmentsVisibility(List<String> segments_visibility) {
        this.segments_visibility = segments_visibility;
    }

    /**
     * Example: sso_webview null gives false, and TRUE gives true. The same rule holds for
     * logged_access, is_auto_added and embedded.
     */
    public Boolean getSsoWebview() {
        return sso_webview != null ? sso_webview : false;
    }

    public void setSsoWebview(Boolean sso_webview) {
        this.sso_webview = sso_webview;
    }

    public Boolean getLoggedAccess() {
        return logged_access != null ? logged_access : false;
    }

    public void setLoggedAccess(Boolean logged_access) {
        this.logged_access = logged_access;
    }

    public Boolean getIsAutoAdded() {
        return is_auto_added != null ? is_auto_added : false;
    }

    public void setIsAutoAdded(Boolean is_auto_added) {
        this.is_auto_added = is_auto_added;
    }

    /**
     * Returns null when no start value was set, so unboxing to long without a null check throws
     * NullPointerException.
     */
    public Long getVisibilityDateStart() {
        return visibility_date_start;
    }

    public void setVisibilityDateStart(Long visibility_date_start) {
        this.visibility_date_start = visibility_date_start;
    }

    public Long getVisibilityDateEnd() {
        return visibility_date_end;
    }

    public void setVisibilityDateEnd(Long visibility_date_end) {
        this.visibility_date_end = visibility_date_end;
    }

    public Boolean getEmbedded() {
        return embedded != null ? embedded : false;
    }

    public void setEmbedded(Boolean embedded) {
        this.embedded = embedded;
    }
}
