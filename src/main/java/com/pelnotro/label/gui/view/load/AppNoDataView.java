/*
 * Shows or hides the general_no_data_content view found under a fragment's view or in an activity.
 * Both overloads end in setVisible, which ignores a layout without that view.
 */
package com.pelnotro.label.gui.view.load;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelnotro.label.R;

/**
 * Shows or hides the included general_no_data view of a fragment or a screen.
 */
public class AppNoDataView {

    public static AppNoDataView getInstance() {
        return Loader.INSTANCE;
    }

    private AppNoDataView() {
    }

    private void setVisible(View noData, boolean visible) {
        // Hiding uses GONE, so the view leaves no empty space behind.
        if (noData != null) noData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showLoadNoData(Fragment fragment) {
        // A fragment has no view before its view is created or after it is destroyed, and then the
        // call does nothing.
        if (fragment.getView() != null) setVisible(fragment.getView().findViewById(R.id.general_no_data_content), true);
    }

    public void hideLoadNoData(Fragment fragment) {
        if (fragment.getView() != null) setVisible(fragment.getView().findViewById(R.id.general_no_data_content), false);
    }

    public void showLoadNoData(Activity activity) {
        setVisible(activity.findViewById(R.id.general_no_data_content), true);
    }

    public void hideLoadNoData(Activity activity) {
        setVisible(activity.findViewById(R.id.general_no_data_content), false);
    }

    private static class Loader {
        static final AppNoDataView INSTANCE = new AppNoDataView();
    }
}
