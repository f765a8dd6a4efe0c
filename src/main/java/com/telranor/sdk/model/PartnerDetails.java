/*
 * Holds a partner's descriptive data: name, category, site, email and phone strings, a nested
 * address and a nested call-to-action. Name, site and email each pair a plain string with a
 * StringTranslation list, and the two are set separately, so nothing here chooses a language or
 * falls back from the list to the plain value. Partner and PartnerSimple both embed this type
 * under the details key.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class PartnerDetails {

    @SerializedName("name")
    public String name;

    /**
     * Stays null when name_translations is missing; an empty JSON array instead gives an empty
     * list.
     */
    @SerializedName("name_translations")
    public List<StringTranslation> name_translations;

    /**
     * category is a free string; no set of allowed values is enforced here.
     */
    @SerializedName("category")
    public String category;

    @SerializedName("site")
    public String site;

    @SerializedName("site_translations")
    public List<StringTranslation> site_translations;

    @SerializedName("email")
    public String email;

    @SerializedName("email_translations")
    public List<StringTranslation> email_translations;

    /**
     * phone has no translation list, unlike name, site and email.
     */
    @SerializedName("phone")
    public String phone;

    /**
     * address and cta are nested objects, each null when its key is absent.
     */
    @SerializedName("address")
    public PartnerDetailsAddress address;

    @SerializedName("cta")
    public PartnerDetailsCta cta;

    public PartnerDetails() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StringTranslation> getNameTranslations() {
        return name_translations;
    }

    public void setNameTranslations(List<StringTranslation> name_translations) {
        this.name_translations = name_translations;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public List<StringTranslation> getSiteTranslations() {
        return site_translations;
    }

    public void setSiteTranslations(List<StringTranslation> site_translations) {
        this.site_translations = site_translations;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<StringTranslation> getEmailTranslations() {
        return email_translations;
    }

    public void setEmailTranslations(List<StringTranslation> email_translations) {
        this.email_translations = email_translations;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the nested address, whose coordinates may in turn be null.
     */
    public PartnerDetailsAddress getAddress() {
        return address;
    }

    public void setAddress(PartnerDetailsAddress address) {
        this.address = address;
    }

    public PartnerDetailsCta getCta() {
        return cta;
    }

    public void setCta(PartnerDetailsCta cta) {
        this.cta = cta;
    }
}
