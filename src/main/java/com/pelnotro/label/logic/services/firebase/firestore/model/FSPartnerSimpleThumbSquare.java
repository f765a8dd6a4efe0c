/*
 * Firestore and Gson shape of a partner's square thumbnail, one url field, which
 * FSHomePageListener.getPartner copies into PartnerSimple's URL.
 */
package com.pelnotro.label.logic.services.firebase.firestore.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class FSPartnerSimpleThumbSquare {

    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
