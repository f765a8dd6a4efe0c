/*
 * Chooses the app's display locale, applies it to AppCompat, the JVM default and the application
 * resources, and stores it in preferences. init runs at startup and takes the saved choice first,
 * then the device locale, then English. setLocale(BaseScreen, Segment) later switches to the
 * locale code carried by a segment and saves it, so the next init restores it. getLocaleCode maps
 * the chosen locale back to the code format that AppTranslate compares translation entries
 * against.
 */
package com.pelnotro.label.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.telranor.sdk.model.Segment;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.blankj.utilcode.util.LogUtils;

import java.util.LinkedHashSet;
import java.util.Locale;

public class AppLocale {
    private static final Locale DEFAULT_LOCALE = Locale.ENGLISH;
    /**
     * Shared current choice; it starts as English, so the getters return a value even before init
     * runs.
     */
    private static Locale appLocale = DEFAULT_LOCALE;

    /**
     * Only the language part of a locale is checked against these codes, so any region or script
     * of a listed language is accepted.
     */
    private static final String[] availableLanguages = new String[]{
            "cs",       // Czech
            "de",       // German
            "el",       // Greek
            "en",       // English
            "es",       // Spanish
            "fr",       // French
            "hu",       // Hungarian
            "it",       // Italian
            "nl",       // Dutch
            "pt",       // Portuguese
            "ru",       // Russian
            "tr",       // Turkish
            "sr"        // Serbian
    };

    private static class Loader {
        static volatile AppLocale INSTANCE = new AppLocale();
    }

    public static AppLocale getInstance() {
        return AppLocale.Loader.INSTANCE;
    }

    private AppLocale() {
    }

    public void init(AppApplication application) {
        // Saved locale, if any
        com.pelnotro.label.logic.models.AppLocale savedAppLocale = AppPreferences.getInstance().getAppLocale();

        // Example: with no saved value, a device locale of de_AT is used as is because de is
        // listed; ja_JP gives English.
        if (savedAppLocale == null) {
            // Get device locale
            Locale deviceLocale = Resources.getSystem().getConfiguration().locale;
            // If device locale is available in app use it as default otherwise use default english
            appLocale = isLocaleAvailable(deviceLocale) ? deviceLocale : DEFAULT_LOCALE;
        } else {
            // The saved parts are rebuilt with Locale.Builder, which keeps the script. Unlike the
            // device branch, this value is not checked against the list.
            appLocale = new Locale.Builder().setLanguage(savedAppLocale.getLanguage())
                    .setScript(savedAppLocale.getScript())
                    .setRegion(savedAppLocale.getRegion())
                    .build();
        }

        setLocale(application, appLocale);

        LogUtils.i("Locale init: " + appLocale + " " + Locale.getDefault());
    }

    public void setLocale(BaseScreen<?> context, Segment segment) {
        // If the screen, the segment or the segment's locale is null, the code is en.
        String localeCode = getSegmentLocaleCode(context, segment, DEFAULT_LOCALE.toString());

        // Try to find Locale for given locale code
        Locale currentLocale = null;
        // Looks for a platform locale whose toString equals the code. Serbian needs its own cases
        // because Java prints the script as a _# suffix: sr_Latn_RS matches sr_RS_#Latn, and sr_RS
        // matches sr_RS_#Cyrl. Both are rebuilt with an explicit script and region.
        for(Locale currLocale : Locale.getAvailableLocales()){
            if(localeCode.equals("sr_Latn_RS") && currLocale.toString().equals("sr_RS_#Latn")) {
                currentLocale = new Locale.Builder().setLanguage("sr").setScript("Latn").setRegion("RS").build();
                break;
            } else if(localeCode.equals("sr_RS") && currLocale.toString().equals("sr_RS_#Cyrl")) {
                currentLocale = new Locale.Builder().setLanguage("sr").setScript("Cyrl").setRegion("RS").build();
                break;
            } else if(currLocale.toString().equals(localeCode)){
                // When it's found set currentLocale as underlying Locale of one found in system
                currentLocale = new Locale.Builder().setLanguage(currLocale.getLanguage())
                        .setScript(currLocale.getScript())
                        .setRegion(currLocale.getCountry())
                        .build();
                break;
            }
        }

        // A code with no match, or a match whose language is not listed, ends as English; for
        // example, it_IT is kept and ja_JP becomes en.
        currentLocale = currentLocale == null ? DEFAULT_LOCALE : currentLocale;
        // Set app locale and update resources
        appLocale = isLocaleAvailable(currentLocale) ? currentLocale : DEFAULT_LOCALE;

        // Resources are updated through the application rather than the given screen. Only after
        // that is the choice saved as language, script and country for the next init.
        setLocale(AppApplication.getInstance(), appLocale);

        com.pelnotro.label.logic.models.AppLocale newSavedAppLocale = new com.pelnotro.label.logic.models.AppLocale(
                appLocale.getLanguage(),
                appLocale.getScript(),
                appLocale.getCountry()
        );

        AppPreferences.getInstance().setAppLocale(newSavedAppLocale);

        LogUtils.i("Locale init: " + appLocale + " " + Locale.getDefault());
    }

    private void setLocale(Context context, Locale locale) {
        // AppCompat's per-app locale list and the JVM default are set before the early return
        // below, so they change even when the resources already hold this locale.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale));

        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        if (configuration.getLocales().get(0) == locale) {
            return;
        }

        Configuration copy = new Configuration(configuration);
        LocaleList defaultLocales = LocaleList.getDefault();
        // The set puts the chosen locale first and keeps the system defaults after it, dropping
        // duplicates. For example, es with defaults [fr_FR, en_US] gives [es, fr_FR, en_US], and
        // es with [en_US, es] gives [es, en_US].
        LinkedHashSet<Locale> set = new LinkedHashSet<>(1 + defaultLocales.size());

        set.add(locale);
        for (int i = 0; i < defaultLocales.size(); i++) {
            set.add(defaultLocales.get(i));
        }
        copy.setLocales(new LocaleList(set.toArray(new Locale[0])));

        resources.updateConfiguration(copy, resources.getDisplayMetrics());
    }

    /**
     * Null gives false. Only the language code is compared, so pt_BR passes because of pt.
     */
    private boolean isLocaleAvailable(Locale locale) {
        if (locale != null) {
            for (String language : availableLanguages) {
                if (language.equals(locale.getLanguage())) {
                    return true;
                }
            }
        }
        return false;
    }

    private String getSegmentLocaleCode(Context context, Segment segment, String defaultValue) {
        return context == null || segment == null || segment.getAssociatedLocale() == null ? defaultValue : segment.getAssociatedLocale();
    }

    public Locale getLocale() {
        return appLocale;
    }

    public String getLocaleCode() {
        // Reverses the Serbian mapping in setLocale so the code is in segment format; any other
        // locale returns its toString, such as de_AT.
        if(getLocale().toString().equals("sr_RS_#Latn")) {
            return "sr_Latn_RS";
        } else if(getLocale().toString().equals("sr_RS_#Cyrl")) {
            return "sr_RS";
        } else {
            return appLocale.toString();
        }
    }

    public String getLocaleLanguage() {
        return appLocale.getLanguage();
    }

    public boolean isRTL() {
        Locale toUse = getLocale() != null ? getLocale() : Locale.getDefault();

        // Judges direction by the first character of the locale's display name: a name written in
        // Arabic or Hebrew script starts with a right-to-left letter, and a Latin name does not.
        final byte directionality = Character.getDirectionality(toUse.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }
}
