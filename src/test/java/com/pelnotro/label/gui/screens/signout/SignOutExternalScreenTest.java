/*
 * Checks that signing out a user whose provider type is REACH5 goes through an external page and
 * back. It installs one package in the shadow package manager, enables the Reach5 integration with
 * a domain, stores the provider type in preferences and sets a user. After signOutAction(true)
 * opens SignOutExternalScreen, the test reads redirect_uri from the activity that screen started.
 * It checks that a VIEW intent for that URI resolves to SignOutExternalScreen, relaunches it with
 * that intent, and waits until GlobalUser is no longer logged in.
 */
package com.pelnotro.label.gui.screens.signout;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.awaitOrganization;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.pelnotro.label.config.internal.LoginProviderType;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.telranor.sdk.model.Reach5Config;
import com.telranor.sdk.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignOutExternalScreenTest {

    @Test
    public void providerReturnSignsOut() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.android.chrome";
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        // Registering the package makes it known to later package-manager lookups in this test.
        shadowOf(app.getPackageManager()).installPackage(browser);
        awaitOrganization();
        Reach5Config config = new Reach5Config();
        config.setDomain("id.example.com");
        GlobalOrganization.getInstance().getIntegrations().setReach5(true);
        GlobalOrganization.getInstance().getIntegrations().setReach5Config(config);
        // Preferences store the provider as the enum's type value, not the enum itself.
        AppPreferences.getInstance().setProviderType(LoginProviderType.REACH5.getType());
        User user = new User();
        user.setUsername("reach_fan");
        GlobalUser.getInstance().setAWSUser(user);

        GlobalUser.getInstance().signOutAction(true);
        next(SignOutExternalScreen.class);
        // The next activity the application started carries the external sign-out page as its
        // data; its redirect_uri query parameter is where that page returns to.
        Uri page = shadowOf(app).getNextStartedActivity().getData();
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri")));
        // resolveActivity matches the intent against the app's declared intent filters, so the
        // assertion proves the redirect URI is routed to SignOutExternalScreen.
        ResolveInfo target = app.getPackageManager().resolveActivity(back, 0);
        assertEquals(SignOutExternalScreen.class.getName(), target.activityInfo.name);
        // setClassName pins the resolved activity, and launching it with this VIEW intent plays
        // the return from the provider's page.
        Robolectric.buildActivity(SignOutExternalScreen.class, back.setClassName(app, target.activityInfo.name)).setup();

        // Sign-out may finish asynchronously, so the test waits rather than asserting at once.
        await(() -> !GlobalUser.getInstance().isLogged(false));
    }
}
