/*
 * One custom seating entry with a key, a label and a value, all strings, listed in TicketSeating's
 * custom array and filled by Gson.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketSeatingField {

    /**
     * Nothing here makes key unique within the custom list; duplicate keys survive as separate
     * items.
     */
    @SerializedName("key")
    public String key;

    @SerializedName("label")
    public String label;

    @SerializedName("value")
    public String value;

    public TicketSeatingField() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
