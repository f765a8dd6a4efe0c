/*
 * Opens web addresses in a Custom Tab that uses the app's primary colour on the toolbar and slide
 * animations, and opens the in-app AppWebScreen instead when the launch throws. A single builder,
 * configured once in the private constructor of the lazily created singleton, serves every launch.
 * Each openCustomTab variant normalizes the URL and targets a package, either found by
 * getBrowserPackage or supplied by the caller. It then launches from the current top activity with
 * FLAG_ACTIVITY_NEW_TASK. The variant that takes AwsAnalyticsParams also records a web analytics
 * event.
 */
package com.pelnotro.label.utils.browser;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.screens.webview.AppWebScreen;
import com.pelnotro.label.logic.services.analitycs.AwsAnalyticsTracker;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.analitycs.types.AwsAnalyticWeb;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CustomTabs {

    /**
     * Shared by all launches: build() runs on each call, so the colours, title and animations set
     * here apply to every tab.
     */
    private final CustomTabsIntent.Builder builder;

    private CustomTabs() {

        this.builder = new CustomTabsIntent.Builder();

        this.builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(GlobalBRBinding.getPrimaryColor())
                .setNavigationBarColor(Color.BLACK)
                .setSecondaryToolbarColor(Color.WHITE)
                .setNavigationBarDividerColor(Color.WHITE)
                .build());

        this.builder.setShowTitle(true);
        this.builder.setUrlBarHidingEnabled(false);
        // The animations are resolved against the application instance, not the activity that
        // launches the tab.
        this.builder.setStartAnimations(AppApplication.getInstance(), R.anim.anim_slide_in, R.anim.anim_stay);
        this.builder.setExitAnimations(AppApplication.getInstance(), R.anim.anim_stay, R.anim.anim_slide_out);
    }


    public static CustomTabs getInstance() {
        return CustomTabs.Loader.INSTANCE;
    }

    public void openCustomTab(String url, AwsAnalyticsParams params) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("https://") && !url.contains("http://"))
                url = "http://" + url;
        } else
            url = "";

        // getInstance() returns this same singleton, so the browser lookup runs again on every
        // launch.
        String packageName = getInstance().getBrowserPackage();

        CustomTabsIntent customTabsIntent = getBuilder().build();
        customTabsIntent.intent.addCategory(Intent.CATEGORY_BROWSABLE);
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // launchUrl can throw, e.g. when no activity accepts the intent for that package; the
            // catch then opens AppWebScreen with the URL under EXTRA_URL.
            customTabsIntent.launchUrl(ActivityUtils.getTopActivity(), Uri.parse(url));
        } catch (Exception e) {
            LogUtils.e(e);
            Intent intentWeb = new Intent(ActivityUtils.getTopActivity(), AppWebScreen.class);
            intentWeb.putExtra("EXTRA_URL", Uri.parse(url).toString());
            intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intentWeb);
        }

        // Runs after either path, so the event is recorded whether the tab or the fallback screen
        // opened.
        AwsAnalyticsTracker.getInstance().createEvent(AwsAnalyticWeb.WEB.getEvent(params));
    }

    /**
     * Same flow as the variant above, but without the analytics event.
     */
    public void openCustomTab(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("https://") && !url.contains("http://"))
                url = "http://" + url;
        } else
            url = "";

        String packageName = getInstance().getBrowserPackage();

        CustomTabsIntent customTabsIntent = getBuilder().build();
        customTabsIntent.intent.addCategory(Intent.CATEGORY_BROWSABLE);
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            customTabsIntent.launchUrl(ActivityUtils.getTopActivity(), Uri.parse(url));
        } catch (Exception e) {
            LogUtils.e(e);
            Intent intentWeb = new Intent(ActivityUtils.getTopActivity(), AppWebScreen.class);
            intentWeb.putExtra("EXTRA_URL", Uri.parse(url).toString());
            intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intentWeb);
        }
    }

    /**
     * The caller's packageName is used as given, with no lookup of custom tab support.
     */
    public void openCustomTab(String packageName, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("https://") && !url.contains("http://"))
                url = "http://" + url;
        } else
            url = "";

        CustomTabsIntent customTabsIntent = getBuilder().build();
        customTabsIntent.intent.addCategory(Intent.CATEGORY_BROWSABLE);
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            customTabsIntent.launchUrl(ActivityUtils.getTopActivity(), Uri.parse(url));
        } catch (Exception e) {
            LogUtils.e(e);
            Intent intentWeb = new Intent(ActivityUtils.getTopActivity(), AppWebScreen.class);
            intentWeb.putExtra("EXTRA_URL", Uri.parse(url).toString());
            intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intentWeb);
        }
    }

    public String getBrowserPackage() {
        Collection<String> browserPackages = getInstance().getSupportedBrowsersWithCustomTabsPackages();
        // The first package in the collection wins, in the order the queries returned them; with
        // no match the result is "".
        return !browserPackages.isEmpty() ? browserPackages.iterator().next() : "";
    }

    private Collection<String> getSupportedBrowsersWithCustomTabsPackages() {
        PackageManager packageManager = AppApplication.getInstance().getPackageManager();

        // Each setData call replaces the earlier data, so the query resolves against the https URI
        // only.
        Intent browseIntent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null))
                .setData(Uri.fromParts("https", "", null));

        List<String> packages = new ArrayList<>();
        List<ResolveInfo> resolvedActivityList = packageManager.queryIntentActivities(browseIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resolvedActivityList) {
            // Only browsers that also expose a service for ACTION_CUSTOM_TABS_CONNECTION are kept.
            if (packageManager.resolveService(new Intent()
                    .setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                    .setPackage(info.activityInfo.packageName), 0) != null)
                packages.add(info.activityInfo.packageName);
        }

        // Fall back to Chrome, or else to any browser supporting custom tabs
        if (packages.isEmpty()) {
            // Chrome is added whenever it is installed, without the service check applied to the
            // other packages.
            if (AppUtils.isAppInstalled("com.android.chrome")) {
                packages.add("com.android.chrome");
            } else {
                // MATCH_ALL also returns activities that are not marked as default handlers, so
                // this second pass can find browsers the first one skipped.
                List<ResolveInfo> list = packageManager.queryIntentActivities(browseIntent, PackageManager.MATCH_ALL);
                for (ResolveInfo res : list) {
                    if (packageManager.resolveService(new Intent()
                            .setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                            .setPackage(res.activityInfo.packageName), 0) != null)
                        packages.add(res.activityInfo.packageName);
                }
            }
        }
        return packages;
    }

    private CustomTabsIntent.Builder getBuilder() {
        return builder;
    }

    private static class Loader {
        /**
         * The holder pattern creates INSTANCE when Loader is first used, on the first getInstance
         * call, and the JVM's class initialization makes sure it is created only once.
         */
        static volatile CustomTabs INSTANCE = new CustomTabs();
    }


}
