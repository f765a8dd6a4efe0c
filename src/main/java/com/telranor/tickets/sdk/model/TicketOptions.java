/*
 * Per-ticket options from JSON: whether the ticket can be opened, a short order string, the type,
 * date and dematerialize date of its displayed code, and a code format, all mapped by Gson.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketOptions {

    @SerializedName("can_open_ticket")
    public Boolean can_open_ticket;

    @SerializedName("data_order_short")
    public String data_order_short;

    @SerializedName("display_code_type")
    public String display_code_type;

    /**
     * Boxed Long kept as received with no unit applied; null when display_code_date is missing.
     */
    @SerializedName("display_code_date")
    public Long display_code_date;

    /**
     * Handled like display_code_date: null when absent, no conversion.
     */
    @SerializedName("display_code_dematerialize_date")
    public Long display_code_dematerialize_date;

    /**
     * A free string like display_code_type; no allowed values are checked here.
     */
    @SerializedName("code_format")
    public String code_format;

    public TicketOptions() {
    }

    /**
     * Null can_open_ticket reads as false, so the result is true only when the JSON sends true.
     */
    public Boolean getCanOpenTicket() {
        return can_open_ticket != null ? can_open_ticket : false;
    }

    public void setCanOpenTicket(Boolean can_open_ticket) {
        this.can_open_ticket = can_open_ticket;
    }

    public String getDataOrderShort() {
        return data_order_short;
    }

    public void setDataOrderShort(String data_order_short) {
        this.data_order_short = data_order_short;
    }

    public String getDisplayCodeType() {
        return display_code_type;
    }

    public void setDisplayCodeType(String display_code_type) {
        this.display_code_type = display_code_type;
    }

    public Long getDisplayCodeDate() {
        return display_code_date;
    }

    public void setDisplayCodeDate(Long display_code_date) {
        this.display_code_date = display_code_date;
    }

    public Long getDisplayCodeDematerializeDate() {
        return display_code_dematerialize_date;
    }

    public void setDisplayCodeDematerializeDate(Long display_code_dematerialize_date) {
        this.display_code_dematerialize_date = display_code_dematerialize_date;
    }

    public String getCodeFormat() {
        return code_format;
    }

    public void setCodeFormat(String code_format) {
        this.code_format = code_format;
    }
}
