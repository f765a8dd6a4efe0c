/*
 * Holds a user's business profile (company, company logo, job title and photo URL) as plain
 * strings, filled by Gson from the JSON keys in @SerializedName or by Firestore's object mapper;
 * @IgnoreExtraProperties makes Firestore drop document fields that have no matching property
 * instead of warning.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class UserBusinessData {

    @SerializedName("company")
    public String company;

    @SerializedName("company_logo")
    public String company_logo;

    @SerializedName("job_title")
    public String job_title;

    @SerializedName("photoURL")
    public String photoURL;

    /**
     * Firestore's mapper needs a public no-argument constructor; every field starts null until
     * mapping or a setter fills it.
     */
    public UserBusinessData() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyLogo() {
        return company_logo;
    }

    public void setCompanyLogo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getJobTitle() {
        return job_title;
    }

    public void setJobTitle(String job_title) {
        this.job_title = job_title;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }
}
