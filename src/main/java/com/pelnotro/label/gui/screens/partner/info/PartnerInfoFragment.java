/*
 * Shows one custom section's body as formatted HTML inside a partner screen. newInstance
 * serializes the CustomSections to JSON in the fragment arguments, onBundle reads it back into the
 * customSections field, and onFragmentReady translates the body and renders it. The text appears
 * only if onBundle has filled the field by the time onFragmentReady runs. The other callbacks are
 * empty.
 */
package com.pelnotro.label.gui.screens.partner.info;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telranor.sdk.model.CustomSections;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.PartnerInfoFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.language.AppTranslate;

public class PartnerInfoFragment extends BaseFragment<PartnerInfoFragmentBinding> {

    private CustomSections customSections;

    public static PartnerInfoFragment newInstance(final CustomSections customSections) {
        Bundle bundle = new Bundle();

        // Sections are passed as JSON and deserialized in onBundle
        bundle.putString("EXTRA_CUSTOM_SECTION", AppGson.getInstance().objectToJson(customSections));

        PartnerInfoFragment fragment = new PartnerInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Malformed JSON is logged rather than thrown, so the fragment still opens with
        // customSections left null. A missing key also ends in null, because Gson returns null for
        // null input.
        if (bundle != null) {
            try {
                String customSectionsJson = bundle.getString("EXTRA_CUSTOM_SECTION");
                customSections =
                        AppGson.getInstance().getGson().fromJson(customSectionsJson, CustomSections.class);
            } catch (Exception exception) {
                AppExceptionManager.getInstance().logException(exception);
            }
        }
    }

    @Override
    public void onInitActionBar() {
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public PartnerInfoFragmentBinding getContent(
            LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return PartnerInfoFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onFragmentReady(PartnerInfoFragmentBinding binding) {
        // Guards against the null left by a failed or missing deserialization; in that case
        // itemValue keeps whatever text the layout gave it.
        if (getCustomSections() != null) {
            // Get value from translations
            String value = AppTranslate.getInstance().getTranslatedValue(
                    getCustomSections().getBodyTranslations(), getCustomSections().getBody());
            // The body may hold HTML markup, so it is parsed into styled text; the legacy flag
            // separates block-level elements with blank lines.
            binding.itemValue.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {

    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }

    private CustomSections getCustomSections() {
        return customSections;
    }
}
