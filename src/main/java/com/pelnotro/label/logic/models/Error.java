package com.pelnotro.label.logic.models;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of the API; errorMessage names a string resource.
 */
public class Error {

    @SerializedName("errorMessage")
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
