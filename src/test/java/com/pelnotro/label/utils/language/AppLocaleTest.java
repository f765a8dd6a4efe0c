/*
 * Starts a HostScreen activity under Robolectric and drives the shared AppLocale instance with
 * segments built by language(). After a switch it checks the language in three places: AppLocale,
 * the application context's resource configuration and the stored preference.
 */
package com.pelnotro.label.utils.language;

import static org.junit.Assert.assertEquals;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.logic.manager.error.AppErrorManagerTest.HostScreen;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.telranor.sdk.model.Segment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A language segment switches the app locale, keeps it, and an unknown one falls back to English. */
@RunWith(RobolectricTestRunner.class)
public class AppLocaleTest {

    /**
     * Builds a bare Segment with only the id and the locale tag set; for example "fr_FR" gives the
     * id "lang_fr_FR".
     */
    private static Segment language(String locale) {
        Segment segment = new Segment();
        segment.setId("lang_" + locale);
        segment.setAssociatedLocale(locale);
        return segment;
    }

    @Test
    public void segmentSwitchesLocale() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        AppLocale.getInstance().setLocale(screen, language("fr_FR"));
        assertEquals("fr", AppLocale.getInstance().getLocaleLanguage());
        assertEquals("fr", AppApplication.getContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", AppPreferences.getInstance().getAppLocale().getLanguage());

        // Uses the same screen and singleton as the French switch above, so the English fallback
        // is checked after another locale was already set, not from a fresh start.
        AppLocale.getInstance().setLocale(screen, language("xx_XX"));
        assertEquals("en", AppLocale.getInstance().getLocaleLanguage());
    }
}
