/*
 * Lets the user write a text to place on a photo, choose its colour and alignment, and return it
 * to the starting activity. openScreen may pass an earlier result as JSON, and onBundle uses it to
 * prefill the fields. The colour and alignment buttons only change fields. Done packs the text,
 * alignment, typeface and colour into a CameraTxtResult, which goes back as JSON with RESULT_OK
 * under the same extra key.
 */
package com.pelnotro.label.gui.screens.camera.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnotro.label.databinding.CameraTxtScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.camera.model.CameraTxtResult;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

/**
 * Edits a text for the photo: the text, its colour and its alignment. It returns the result as
 * JSON under "EXTRA_CAMERA_TXT_RESULT".
 */
public class CameraTxtScreen extends BaseScreen<CameraTxtScreenBinding> {

    /**
     * Colour used when no earlier result is given.
     */
    private int color = Color.WHITE;
    /**
     * Default alignment is the start edge, centred vertically. The three alignment buttons switch
     * among combined Gravity flags.
     */
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    /**
     * Null unless an earlier result set it. CameraTxtResult then stores the NORMAL style.
     */
    private Typeface typeface;

    /** Starts the screen for a result from the top activity, filled from the given text or blank. */
    public static void openScreen(CameraTxtResult result, int requestCode) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, CameraTxtScreen.class);
            if (result != null) {
                // The same key carries the input here and the output in the result, so a returned
                // result can be passed straight back to reopen the editor with its values.
                intent.putExtra("EXTRA_CAMERA_TXT_RESULT", AppGson.getInstance().objectToJson(result));
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected CameraTxtScreenBinding getContent(LayoutInflater inflater) {
        return CameraTxtScreenBinding.inflate(inflater);
    }

    @Override
    public void onBundle(Bundle bundle) {
        String json = bundle != null ? bundle.getString("EXTRA_CAMERA_TXT_RESULT") : null;
        // Gson fills CameraTxtResult from its fields, so the typeface comes back only as a style.
        // getSelectedFont then rebuilds the default typeface for that style.
        CameraTxtResult result = json != null ? AppGson.getInstance().getGson().fromJson(json, CameraTxtResult.class) : null;
        if (result != null) {
            color = result.getSelectedColor();
            gravity = result.getSelectedGravity();
            typeface = result.getSelectedFont();
            getBinding().cameraTxtValue.setText(result.getSelectedTxt());
        }
    }

    @Override
    public void onScreenReady(CameraTxtScreenBinding binding) {
        binding.cameraTxtWhite.setOnClickListener(v -> color = Color.WHITE);
        binding.cameraTxtBlack.setOnClickListener(v -> color = Color.BLACK);
        binding.cameraTxtRed.setOnClickListener(v -> color = Color.RED);
        binding.cameraTxtStart.setOnClickListener(v -> gravity = Gravity.START | Gravity.CENTER_VERTICAL);
        binding.cameraTxtCenter.setOnClickListener(v -> gravity = Gravity.CENTER);
        binding.cameraTxtEnd.setOnClickListener(v -> gravity = Gravity.END | Gravity.CENTER_VERTICAL);
        binding.cameraTxtDone.setOnClickListener(v -> {
            // An empty or null field gives an empty string, so the result always carries a text.
            String text = binding.cameraTxtValue.getText() != null ? binding.cameraTxtValue.getText().toString() : "";
            setResult(RESULT_OK, new Intent().putExtra("EXTRA_CAMERA_TXT_RESULT",
                    AppGson.getInstance().objectToJson(new CameraTxtResult(gravity, typeface, color, text))));
            finish();
        });
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
