/*
 * Turns the current organization's branding strings into colour ints and applies them to views
 * through data binding adapters. The colour getters read the organization from the
 * GlobalOrganization singleton and parse hex strings, falling back to app colour resources. The
 * business variants fall back to the regular branding colours when unset. The sign-in adapters
 * load logos through AppImage, and BR_colorShape builds a rounded background from radii given in
 * dp.
 */
package com.pelnotro.label.global;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.utils.image.load.AppImage;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;

/**
 * Branding colours of the organization and the binding adapters that apply them.
 */
public class GlobalBRBinding {

    private GlobalBRBinding() {
    }

    /**
     * Accepts values with or without a leading '#': "FF0000" becomes "#FF0000" and parses to
     * opaque red. Null, empty or unparseable input such as "zz" yields the colour of fallbackRes
     * instead.
     */
    private static int parse(String color, int fallbackRes) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return ContextCompat.getColor(AppApplication.getContext(), fallbackRes);
    }

    private static Organization org() {
        return GlobalOrganization.getInstance().getAWSOrganization();
    }

    public static int getPrimaryColor() {
        Organization o = org();
        // A null organization or branding passes null to parse, which then returns the app_primary
        // resource.
        return parse(o != null && o.getBranding() != null ? o.getBranding().getPrimaryColor() : null, R.color.app_primary);
    }

    public static int getSecondaryColor() {
        Organization o = org();
        return parse(o != null && o.getBranding() != null ? o.getBranding().getSecondaryColor() : null, R.color.app_secondary);
    }

    public static int getBusinessPrimaryColor() {
        Organization o = org();
        // Uses the business colour only when it is non-empty. An unparseable business value falls
        // back to the app_primary resource rather than to the regular primary colour, while a
        // missing one falls back to getPrimaryColor.
        return o != null && o.getBrandingBusiness() != null && !TextUtils.isEmpty(o.getBrandingBusiness().getPrimaryColor())
                ? parse(o.getBrandingBusiness().getPrimaryColor(), R.color.app_primary) : getPrimaryColor();
    }

    public static int getBusinessSecondaryColor() {
        Organization o = org();
        return o != null && o.getBrandingBusiness() != null && !TextUtils.isEmpty(o.getBrandingBusiness().getSecondaryColor())
                ? parse(o.getBrandingBusiness().getSecondaryColor(), R.color.app_secondary) : getSecondaryColor();
    }

    @BindingAdapter("primaryColorAsButton")
    public static void BR_primaryColorAsButton(MaterialButton view, Organization organization) {
        // The tint comes from getPrimaryColor, so it reflects the singleton's organization at the
        // time the adapter runs.
        if (view != null) view.setBackgroundTintList(ColorStateList.valueOf(getPrimaryColor()));
    }

    @BindingAdapter("primaryColorAsCardViewBg")
    public static void BR_primaryColorAsCardViewBg(MaterialCardView view, Organization organization) {
        if (view != null) view.setCardBackgroundColor(getPrimaryColor());
    }

    @BindingAdapter("primaryColorAsCardViewStroke")
    public static void BR_primaryColorAsCardViewStroke(MaterialCardView view, Organization organization) {
        if (view != null) view.setStrokeColor(getPrimaryColor());
    }

    @BindingAdapter({"organization", "event"})
    public static void BR_eventHeaderBranding(AppCompatImageView view, Organization organization, Event event) {
        if (view != null) {
            // Clears any earlier image so that the header shows only the primary colour as its
            // background.
            view.setImageDrawable(null);
            view.setBackgroundColor(getPrimaryColor());
        }
    }

    @BindingAdapter("signInBranding")
    public static void BR_signInBranding(AppCompatImageView view, Organization organization) {
        // Nothing is loaded when the organization or its branding is null, so the view keeps
        // whatever it showed before.
        if (view != null && organization != null && organization.getBranding() != null) {
            AppImage.getInstance().image(organization.getBranding().getLogo(), view, null, false);
        }
    }

    @BindingAdapter("signInBusinessBranding")
    public static void BR_signInBusinessBranding(AppCompatImageView view, Organization organization) {
        // The business logo is used only when it is non-empty; otherwise BR_signInBranding loads
        // the regular branding logo.
        if (view != null && organization != null && organization.getBrandingBusiness() != null
                && !TextUtils.isEmpty(organization.getBrandingBusiness().getLogo())) {
            AppImage.getInstance().image(organization.getBrandingBusiness().getLogo(), view, null, false);
        } else {
            BR_signInBranding(view, organization);
        }
    }

    /**
     * A rounded background of the colour; radii in dp: top-left, top-right, bottom-right, bottom-left.
     */
    public static void BR_colorShape(View view, int color, float r1, float r2, float r3, float r4) {
        if (view == null) return;
        // The dp radii are converted to pixels: with a density of 2.0, r1 = 8 gives 16 px.
        float d = view.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // GradientDrawable takes an x and a y radius for each corner, in the order top-left,
        // top-right, bottom-right, bottom-left, so each value appears twice.
        shape.setCornerRadii(new float[]{r1 * d, r1 * d, r2 * d, r2 * d, r3 * d, r3 * d, r4 * d, r4 * d});
        view.setBackground(shape);
    }
}
