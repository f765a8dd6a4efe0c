/*
 * Base for onboarding slides: it restores an OnboardingScreen from the fragment bundle and offers
 * helpers that fill a background, an illustration, a title and a description from that screen.
 * Each helper takes the screen as a parameter, so subclasses pass getScreen(), and each helper
 * tolerates a null view or a null screen. Dark mode, read from the screen, switches text to white
 * and a missing background image to the global primary color.
 */
package com.pelnotro.label.gui.screens.intro.sliders;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telranor.sdk.model.OnboardingScreen;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;

public abstract class IntroBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    private OnboardingScreen screen;

    @Override
    public void onBundle(Bundle bundle) {

        // The JSON is read under "EXTRA_ONBOARDING_SCREEN", the key that
        // IntroCustomFragment.newInstance writes. Without a bundle the screen stays null and every
        // helper falls back to its default.
        if (bundle != null) {
            screen = AppGson.getInstance()
                            .getGson().fromJson(bundle.getString("EXTRA_ONBOARDING_SCREEN"),
                                                OnboardingScreen.class
                                               );
        }
    }

    public void addScreenBackground(AppCompatImageView view, OnboardingScreen screen) {

        if (view == null) return;

        if (screen == null) {
            view.setBackgroundColor(Color.WHITE);
            return;
        }

        // An empty background image URL falls back to a solid fill: the primary color for dark
        // screens and white otherwise. When a URL is present, it wins over dark mode.
        if (TextUtils.isEmpty(screen.getBackgroundImage())) {
            view.setBackgroundColor(isDarkMode(screen) ? GlobalBRBinding.getPrimaryColor() : Color.WHITE);
        } else {
            String url = screen.getBackgroundImage();

            AppImage.getInstance().imageWithoutPlaceholder(url, view, null, false);
        }
    }

    public void addScreenIllustration(AppCompatImageView view, OnboardingScreen screen) {

        if (view == null) return;
        if (screen == null || TextUtils.isEmpty(screen.getIllustrationImage())) {
            // Clearing the drawable stops a previous image from lingering when the screen has no
            // illustration.
            view.setImageDrawable(null);
            return;
        }

        String url = screen.getIllustrationImage();

        AppImage.getInstance().imageWithoutPlaceholder(url, view, null, false);
    }

    public void addScreenTitle(AppCompatTextView view, OnboardingScreen screen, String defaultText) {

        if (view == null) return;

        // A null screen yields an empty title, so defaultText is shown; the same happens when the
        // translated value is empty.
        String title = screen != null ?
                       AppTranslate.getInstance()
                                   .getTranslatedValue(screen.getTitleTranslations(), screen.getTitle()) : "";
        view.setText(!TextUtils.isEmpty(title) ? title : defaultText);
        view.setTextColor(isDarkMode(screen) ? Color.WHITE : ColorUtils.getColor(R.color.neutral_700));
    }

    public void addScreenDescription(AppCompatTextView view, OnboardingScreen screen, String defaultText) {

        if (view == null) return;

        String description = screen != null ?
                             AppTranslate.getInstance()
                                         .getTranslatedValue(screen.getDescriptionTranslations(),
                                                             screen.getDescription()
                                                            ) : "";
        view.setText(!TextUtils.isEmpty(description) ? description : defaultText);
        view.setTextColor(isDarkMode(screen) ? Color.WHITE : ColorUtils.getColor(R.color.neutral_700));
    }

    public OnboardingScreen getScreen() {

        return screen;
    }

    /**
     * Reads the passed screen rather than the stored one, so each helper colors text from whatever
     * screen it was given.
     */
    private boolean isDarkMode(OnboardingScreen screen) {

        return screen != null ? screen.getDarkMode() : false;
    }

    public boolean isDarkMode() {

        return getScreen() != null ? getScreen().getDarkMode() : false;
    }
}
