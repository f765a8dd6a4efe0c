package com.pelnotro.label.config;

import android.os.Environment;

import com.amazonaws.regions.Regions;

import java.io.File;

/**
 * Build-wide constants of the app.
 */
public class AppConfig {
    public static final Regions REGION = Regions.EU_WEST_1;
    public static final String ORGANIZATION_ID = "jlbourg";
    public static final String STORAGE_TICKETS_LOCATION = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Tickets";
}
