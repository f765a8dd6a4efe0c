/*
 * Records a prediction for an event: its id, the EventSimple it concerns, a PredictionResponse
 * score pair and a responded flag.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class Prediction {

    @SerializedName("id")
    public String id;

    @SerializedName("event_info")
    public EventSimple event_info;

    /**
     * response and responded are separate keys, and nothing here keeps them consistent, so
     * responded can be true while response is null.
     */
    @SerializedName("response")
    public PredictionResponse response;

    @SerializedName("responded")
    public Boolean responded;

    public Prediction() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public EventSimple getEventInfo() {
        return event_info;
    }

    public void setEventInfo(EventSimple event_info) {
        this.event_info = event_info;
    }

    public PredictionResponse getResponse() {
        return response;
    }

    public void setResponse(PredictionResponse response) {
        this.response = response;
    }

    /**
     * A null responded reads as false, so callers always get a non-null Boolean.
     */
    public Boolean isResponded() {
        return responded != null ? responded : false;
    }

    public void setResponded(Boolean responded) {
        this.responded = responded;
    }
}
