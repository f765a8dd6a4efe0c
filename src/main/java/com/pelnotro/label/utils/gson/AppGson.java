/*
 * Process-wide Gson wrapper that converts objects to JSON and checks whether a string parses as
 * JSON. A holder class creates it on the first getInstance() call, and failures are logged to
 * AppExceptionManager instead of being thrown.
 */
package com.pelnotro.label.utils.gson;

import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class AppGson {

    private final Gson gson;

    private AppGson() {
        this.gson = new Gson();
    }

    public static AppGson getInstance() {
        return AppGson.Loader.INSTANCE;
    }

    public String objectToJson(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            AppExceptionManager.getInstance().logException(e);
        }

        // Reached only when serialization threw, so callers must handle a null result.
        return null;
    }

    public boolean isJSONValid(String jsonInString) {
        try {
            // Parses into a generic Object only to see whether parsing throws; the parsed result
            // is discarded.
            gson.fromJson(jsonInString, Object.class);
            return true;
        } catch (JsonSyntaxException e) {
            AppExceptionManager.getInstance().logException(e);
            return false;
        }
    }

    public Gson getGson() {
        return gson;
    }

    private static class Loader {

        static volatile AppGson INSTANCE = new AppGson();
    }
}
