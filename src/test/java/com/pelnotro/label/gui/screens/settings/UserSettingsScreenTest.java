/*
 * Robolectric test that the languages row of the settings screen opens the language list, and that
 * choosing its second entry switches the app to French. It waits for the organization to load from
 * LocalBackendServer and opens UserSettingsScreen with analytics params for the settings page. It
 * finds the row by its title, follows GeneralScreen to its FavoritesFragment and taps the check
 * box of list row 1.
 */
package com.pelnotro.label.gui.screens.settings;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.awaitOrganization;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.favorites.FavoritesFragment;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.gui.screens.intro.adapter.IntroFavoriteAdapter;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.language.AppLocale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsScreenTest {

    @Test
    public void languagesRowChangesTheLanguage() {
        LocalBackendServer server = LocalBackendServer.start();
        try {
            // Settings open only once GlobalOrganization holds an organization, since
            // awaitOrganization blocks until then.
            awaitOrganization();
            UserSettingsScreen.openScreen(new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.SETTINGS).build());
            UserSettingsScreen screen = next(UserSettingsScreen.class);
            row(screen.getBinding().userSettingsTopSection, screen.getString(R.string.user_settings_languages)).performClick();

            GeneralScreen general = next(GeneralScreen.class);
            // The first fragment in GeneralScreen's fragment manager is cast to FavoritesFragment;
            // the cast fails if another fragment comes first.
            FavoritesFragment fragment = (FavoritesFragment) general.getSupportFragmentManager().getFragments().get(0);
            RecyclerView list = fragment.getBinding().itemRecycler;
            // Waiting for row 1 makes sure its holder exists before it is cast and clicked.
            await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
            ((IntroFavoriteAdapter.IntroFavoriteHolder) list.findViewHolderForAdapterPosition(1)).getBinding().itemCheckBox.performClick();

            // Both the live locale and the saved preference must now be French.
            assertEquals("fr", AppLocale.getInstance().getLocale().getLanguage());
            assertEquals("fr", AppPreferences.getInstance().getAppLocale().getLanguage());
        } finally {
            server.stop();
        }
    }

    /**
     * Scans only the direct children of section and returns the first whose item_title text equals
     * title; contentEquals compares characters, so styled text also matches. No match throws an
     * AssertionError that names the title.
     */
    private static View row(android.view.ViewGroup section, String title) {
        for (int i = 0; i < section.getChildCount(); i++) {
            TextView text = section.getChildAt(i).findViewById(R.id.item_title);
            if (text != null && title.contentEquals(text.getText())) return section.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }
}
