/*
 * Holds organization settings: mandatory field names, a type string, a map of feature flags and a
 * support email.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class OrganizationSettings {

    @SerializedName("mandatory_fields")
    public List<String> mandatory_fields;

    @SerializedName("type")
    public String type;

    /**
     * Only mandatory_fields has accessors; type, features and support_email are read through the
     * public fields, and features.get on an absent flag name gives null, not false.
     */
    @SerializedName("features")
    public java.util.Map<String, Boolean> features;

    @SerializedName("support_email")
    public String support_email;

    public OrganizationSettings() {
    }

    public List<String> getMandatoryFields() {
        return mandatory_fields;
    }

    public void setMandatoryFields(List<String> mandatory_fields) {
        this.mandatory_fields = mandatory_fields;
    }
}
