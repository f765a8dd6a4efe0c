/*
 * A team with a name and two logo strings, logo and url_logo, used for both sides of a TicketEvent
 * and filled by Gson.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketTeam {

    @SerializedName("name")
    public String name;

    @SerializedName("logo")
    public String logo;

    /**
     * Read from its own key apart from logo; both are kept as sent and either may be null.
     */
    @SerializedName("url_logo")
    public String url_logo;

    public TicketTeam() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrlLogo() {
        return url_logo;
    }

    public void setUrlLogo(String url_logo) {
        this.url_logo = url_logo;
    }
}
