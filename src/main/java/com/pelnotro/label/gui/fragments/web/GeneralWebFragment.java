/*
 * Shows a URL inside a WebView screen and sends selected links out to other apps. The factory
 * methods put the URL and flags into the arguments bundle, and onBundle copies them into fields.
 * onInitActionBar and onInitComponents then rely on those fields to set the toolbar and to load
 * the page. A PDF URL goes straight to an external viewer. Otherwise the web view clients are set
 * up, and each link click is routed through addOverrideInterceptFLow, which either reloads the
 * link in the view or starts an external intent and closes the screen through
 * addCloseWebAfterIntercept. Resume, pause and destroy are forwarded to the web view.
 */
package com.pelnotro.label.gui.fragments.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GeneralWebFragmentBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.view.webview.NestedScrollWebView;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.permisions.AppPermissions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

public class GeneralWebFragment extends BaseFragment<com.pelnotro.label.databinding.GeneralWebFragmentBinding> {


    /* ################################################################ */
    /* ################################################################ */
    /* ##################                            ################ */
    /* ##################     Constructors Init      ################ */
    /* ##################                            ################ */
    /* ################################################################ */
    /* ################################################################ */
    //region---------------- Constructors Init ------------------------------------

    public static GeneralWebFragment newInstance(final String url) {
        // Create bundle
        final Bundle b = new Bundle();
        // Only the URL is stored here, so onBundle reads both flags as false: the toolbar is shown
        // and link interception stays on.
        b.putString("EXTRA_URL", url);

        // Create Fragment
        final GeneralWebFragment mFragment = new GeneralWebFragment();
        mFragment.setArguments(b);

        return mFragment;
    }


    /**
     * disableOpenNativeApp is stored under EXTRA_OPEN_NATIVE_APP. When it is true, the web view
     * client skips addOverrideInterceptFLow and lets the WebView follow links itself.
     */
    public static GeneralWebFragment newInstance(final String url, boolean hideToolbar, boolean disableOpenNativeApp) {
        // Create bundle
        final Bundle b = new Bundle();
        b.putString("EXTRA_URL", url);
        b.putBoolean("EXTRA_HIDE_TOOLBAR", hideToolbar);
        b.putBoolean("EXTRA_OPEN_NATIVE_APP", disableOpenNativeApp);

        // Create Fragment
        final GeneralWebFragment mFragment = new GeneralWebFragment();
        mFragment.setArguments(b);

        return mFragment;
    }


    /**
     * No flags go into this bundle, so as with the URL-only factory both fields come out false in
     * onBundle.
     */
    public static GeneralWebFragment newInstance(final String title, final String url) {
        // Create bundle
        final Bundle b = new Bundle();
        b.putString("EXTRA_TITLE", title);
        b.putString("EXTRA_URL", url);

        // Create Fragment
        final GeneralWebFragment mFragment = new GeneralWebFragment();
        mFragment.setArguments(b);

        return mFragment;
    }

    public static GeneralWebFragment newInstance(final String url, boolean hideToolbar, boolean disableOpenNativeApp, AwsAnalyticsParams params) {
        // Create bundle
        final Bundle b = new Bundle();
        b.putString("EXTRA_URL", url);
        b.putBoolean("EXTRA_HIDE_TOOLBAR", hideToolbar);
        b.putBoolean("EXTRA_OPEN_NATIVE_APP", disableOpenNativeApp);
        // AppGson serializes the analytics parameters into a JSON string so they travel in the
        // bundle as a plain string value.
        b.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));

        // Create Fragment
        final GeneralWebFragment mFragment = new GeneralWebFragment();
        mFragment.setArguments(b);

        return mFragment;
    }

    //endregion


    /* ################################################################ */
    /* ################################################################ */
    /* ##################                            ################ */
    /* ##################        Properties         ################ */
    /* ##################                            ################ */
    /* ################################################################ */
    /* ################################################################ */
    //region---------------- Properties ------------------------------------

    private String urlValue;
    /**
     * When true, onInitActionBar neither installs the toolbar as the action bar nor shows the web
     * app bar.
     */
    private boolean hideToolbar;
    /**
     * When true, link clicks bypass addOverrideInterceptFLow. The default of false keeps the host
     * and scheme interception active.
     */
    private boolean disableOpenNativeApp;

    //endregion


    /* ################################################################ */
    /* ################################################################ */
    /* ##################                            ################ */
    /* ##################         Override           ################ */
    /* ##################                            ################ */
    /* ################################################################ */
    /* ################################################################ */
    //region---------------- Override ------------------------------------

    @Override
    public void onBundle(Bundle bundle) {
        // A null bundle leaves every field at its default: the URL stays null, which getUrlValue
        // turns into an empty string, and both flags stay false.
        if (bundle != null) {
            this.urlValue = bundle.getString("EXTRA_URL");
            this.hideToolbar = bundle.getBoolean("EXTRA_HIDE_TOOLBAR", false);
            this.disableOpenNativeApp = bundle.getBoolean("EXTRA_OPEN_NATIVE_APP", false);
        }
    }

    @Override
    public com.pelnotro.label.databinding.GeneralWebFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return com.pelnotro.label.databinding.GeneralWebFragmentBinding.inflate(inflater,container,attachToRoot);
    }

    @Override
    public void onInitActionBar() {
        // The toolbar becomes the activity's action bar with an empty title, and only when it is
        // meant to be visible.
        if (!hideToolbar) {
            //Set toolbar
            final MaterialToolbar mToolbar = getBinding().getRoot().findViewById(R.id.toolbar);
            getCompactActivity().setActionBar(mToolbar,"");
        }

        //Hide web app bar if is necessary
        getBinding().webAppBart.setVisibility(hideToolbar ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onInitComponents() {
        final String mUrl = getUrlValue();

        // A valid URL ending in .pdf goes to whatever app handles ACTION_VIEW for it, and the
        // screen then closes. The early return skips all web view setup, so nothing loads in the
        // view. An empty URL fails isURL and takes the normal path below.
        if (RegexUtils.isURL(mUrl) && mUrl.endsWith(".pdf")) {
            final Intent intentUrl = new Intent(Intent.ACTION_VIEW);
            intentUrl.setData(Uri.parse(mUrl));
            startActivity(intentUrl);

            addCloseWebAfterIntercept();
            return;
        }

        // The progress bar takes the secondary color for its indicator and the same color with its
        // alpha changed by AppUtils.adjustAlpha for its track.
        if (getWebViewProgress() != null) {
            getWebViewProgress().setIndicatorColor(GlobalBRBinding.getSecondaryColor());
            getWebViewProgress().setTrackColor(AppUtils.adjustAlpha(GlobalBRBinding.getSecondaryColor(), 150));
        }

        // getWebView returns null while the binding is absent, and then no client is set and no
        // page is loaded.
        if (getWebView() != null) {
            //Set web view basic information
            getWebView().setThirdPartyCookiesEnabled(true);
            getWebView().setCookiesEnabled(true);
            getWebView().setGeolocationEnabled(true);
            // With multiple-window support on, page requests to open a new window reach
            // onCreateWindow below instead of being ignored.
            getWebView().getSettings().setSupportMultipleWindows(true);
            getWebView().setMixedContentAllowed(true);

            //Set web view client
            getWebView().setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // When interception is active, the interceptor owns every navigation.
                    // Returning true stops the WebView from loading the URL itself, and the
                    // interceptor calls loadUrl for links it does not send elsewhere.
                    if (!isDisableOpenNativeApp()) {
                        addOverrideInterceptFLow(view, url);
                        return true;
                    }

                    // With interception disabled, the default client behaviour decides, so the
                    // WebView follows the link normally.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Pages with invalid certificates are rejected
                    super.onReceivedSslError(view, handler, error);
                }
            });

            getWebView().setWebChromeClient(new WebChromeClient() {
                private View customView;
                private CustomViewCallback customViewCallback;
                private int originalOrientation;
                private int originalSystemUiVisibility;

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress is animated to the new value, and the bar hides once it reaches 100
                    // and shows again for any lower value.
                    getWebViewProgress().setProgressCompat(newProgress, true);
                    getWebViewProgress().setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                }

                @Override
                public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg) {
                    // The link behind the touched element is read from the hit test result and
                    // loaded in the same view. Returning false tells the WebView that no new
                    // window was created, so resultMsg is never sent. A null extra loads nothing,
                    // and any exception is only logged.
                    try {
                        WebView.HitTestResult result = view.getHitTestResult();
                        String data = result.getExtra();
                        if (data != null)
                            view.loadUrl(data);
                    }
                    catch (Exception ex) {
                        AppExceptionManager.getInstance().logException(ex);
                    }
                    return false;
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // if a view is already shown, hide it instead of showing the new one
                    if (customView != null) {
                        // A second show request while a custom view is up hides the current one
                        // and drops the new view rather than replacing it.
                        onHideCustomView();
                        return;
                    }
                    // The decor view's UI visibility and the requested orientation are saved
                    // before the custom view covers the window, so onHideCustomView can put both
                    // back.
                    customView = view;
                    originalSystemUiVisibility = getCompactActivity().getWindow().getDecorView().getSystemUiVisibility();
                    originalOrientation = getCompactActivity().getRequestedOrientation();
                    customViewCallback = callback;
                    ((FrameLayout) getCompactActivity().getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
                    getCompactActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
                }

                @Override
                public void onHideCustomView() {
                    ((FrameLayout) getCompactActivity().getWindow().getDecorView()).removeView(customView);
                    // This relies on onShowCustomView having stored a view and a callback. The
                    // window state is restored first, then the callback is told, and then it is
                    // cleared so the next show starts fresh.
                    customView = null;
                    getCompactActivity().getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
                    getCompactActivity().setRequestedOrientation(originalOrientation);
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
            });

            // AdvancedWebView needs the host activity for its listener. The page start, finish and
            // error callbacks below are left empty.
            getWebView().setListener(getCompactActivity(), new im.delight.android.webview.AdvancedWebView.Listener() {
                @Override
                public void onPageStarted(String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(String url) {
                }

                @Override
                public void onPageError(int errorCode, String description, String failingUrl) {
                }

                @Override
                public void onDownloadRequested(final String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
                    // A download starts only after the STORAGE_WRITE permission passes
                    // AppPermissions. A denial or a missing feature shows a snackbar, and the
                    // download is not retried.
                    AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                                                            @Override
                                                            public void onGranted() {
                                                                AdvancedWebView.handleDownload(getCompactActivity(), url, suggestedFilename);
                                                            }

                                                            @Override
                                                            public void onDenied(List<String> deniedPermissions) {
                                                                AppPermissions.onDeniedSnackBar(deniedPermissions);
                                                            }

                                                            @Override
                                                            public void onFeatureMissing(String feature) {
                                                                AppPermissions.onMissingFeatureSnackBar(feature);
                                                            }
                                                        },
                            "STORAGE_WRITE");
                }

                @Override
                public void onExternalPageRequest(String url) {
                    // The library calls this for pages it will not open in the view. The URL opens
                    // in another browser only when one exists; otherwise the request is dropped
                    // silently.
                    if (AdvancedWebView.Browsers.hasAlternative(getCompactActivity())) {
                        AdvancedWebView.Browsers.openUrl(getCompactActivity(), url);
                    }
                }
            });

            //Load url default
            getWebView().loadUrl(mUrl);
        }
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged changed) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onFragmentReady(com.pelnotro.label.databinding.GeneralWebFragmentBinding binding) {
    }

    @Override
    public void onResume() {
        // The web view is resumed before the fragment's own onResume runs.
        if (getWebView() != null)
            getWebView().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment's own onPause runs.
        if (getWebView() != null)
            getWebView().onPause();
        super.onPause();
    }

    //endregion


    /* ################################################################ */
    /* ################################################################ */
    /* ##################                            ################ */
    /* ##################          Private           ################ */
    /* ##################                            ################ */
    /* ################################################################ */
    /* ################################################################ */
    //region---------------- Private ------------------------------------

    private void addOverrideInterceptFLow(WebView view, String url) {
        // Callbacks that arrive after the fragment is detached are ignored, since startActivity
        // and the close logic need an attached fragment.
        if (isAdded()) {
            final Uri uri = Uri.parse(url);
            final String scheme = uri.getScheme();

            // Loading is stopped before the decision is made. The final else branch and most catch
            // blocks call loadUrl again to continue in the view.
            view.stopLoading();

            LogUtils.i("AppCompactWebFragment:"
                    + "\nRedirectScheme:" + scheme
                    + "\nRedirectUrl: " + url);

            // RegexUtils.getMatches returns every occurrence of a pattern, so a non-empty list
            // means the host pattern appears anywhere in the URL. For example, an https URL on the
            // www form of the host passes the first test. In each host branch, a failure to start
            // the view intent falls back to loading the URL in the WebView.
            if ((url.startsWith("http") || url.startsWith("https")) && !RegexUtils.getMatches("http(s)?:\\/\\/(www\\.)?facebook\\.com", url).isEmpty() ||
                    !RegexUtils.getMatches("http(s)?:\\/\\/(m\\.)?facebook\\.com", url).isEmpty()) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if ((url.startsWith("http") || url.startsWith("https")) && !RegexUtils.getMatches("http(s)?:\\/\\/(www\\.)?twitter\\.com", url).isEmpty() ||
                    !RegexUtils.getMatches("http(s)?:\\/\\/(m\\.)?twitter\\.com", url).isEmpty()) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if ((url.startsWith("http") || url.startsWith("https")) && !RegexUtils.getMatches("http(s)?:\\/\\/(www\\.)?youtube\\.com", url).isEmpty() ||
                    !RegexUtils.getMatches("http(s)?:\\/\\/(m\\.)?youtube\\.com", url).isEmpty()) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if ((url.startsWith("http") || url.startsWith("https")) && !RegexUtils.getMatches("http(s)?:\\/\\/(www\\.)?instagram\\.com", url).isEmpty() ||
                    !RegexUtils.getMatches("http(s)?:\\/\\/(m\\.)?instagram\\.com", url).isEmpty()) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if ((url.startsWith("http") || url.startsWith("https")) && !(RegexUtils.getMatches("http(s)?:\\/\\/play\\.google\\.com", url).isEmpty())) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if (url.endsWith(".mp4")) {
                try {
                    final Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                    videoIntent.setDataAndType(Uri.parse(url), "video/*");
                    videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(videoIntent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if ((scheme != null && scheme.equals("tel")) || url.startsWith("tel:")) {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if ((scheme != null && (scheme.equals("sms") || scheme.equals("smsto") || scheme.equals("mms") || scheme.equals("mmsto"))) || url.startsWith("sms:") ||
                    url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) {
                try {
                    // Each of the four message schemes goes to ACTION_SENDTO with the whole URL as
                    // data, so the messaging app reads the recipient from it.
                    final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if ((scheme != null && scheme.equals("whatsapp")) || url.startsWith("whatsapp:")) {
                try {
                    final Intent whatsAppIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    // The intent is pinned to one package. If that app is missing, startActivity
                    // throws, the exception is only logged, and the view stays stopped with no
                    // reload.
                    whatsAppIntent.setPackage("com.whatsapp");
                    whatsAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(whatsAppIntent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    AppExceptionManager.getInstance().logException(ex);
                }
            } else if ((scheme != null && scheme.equals("mailto")) || url.startsWith("mailto:")) {
                try {
                    // MailTo.parse splits the URL into recipient, subject, cc and body. The single
                    // To string is wrapped in an array because EXTRA_EMAIL expects a String array.
                    final MailTo mailTo = MailTo.parse(url);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/html");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                    i.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                    i.putExtra(Intent.EXTRA_CC, mailTo.getCc());
                    i.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                    startActivity(i);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if ((scheme != null && scheme.equals("market")) || url.startsWith("market:")) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The store URI is rebuilt keeping only the id query parameter, so any other
                    // parameters in the clicked URL are dropped.
                    intent.setData(Uri.parse("market://details?id=" + uri.getQueryParameter("id")));
                    startActivity(intent);

                    addCloseWebAfterIntercept();
                } catch (android.content.ActivityNotFoundException anfe) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + uri.getQueryParameter("id")));
                    startActivity(intent);

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else if ((scheme != null && scheme.equals("intent")) || url.startsWith("intent:")) {
                try {
                    // parseUri with URI_INTENT_SCHEME turns the intent: URL into a full Intent,
                    // including any action, package and extras it encodes.
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    restrictToBrowsable(intent);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // resolveActivity with MATCH_DEFAULT_ONLY checks whether some activity accepts
                    // the restricted intent before it is launched.
                    final ResolveInfo i = getCompactActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                    if (i != null) {
                        startActivity(intent);
                    } else {
                        // With no matching activity, the fragment's own URL from getUrlValue is
                        // opened in a browser, not the clicked link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getUrlValue())));
                    }

                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    // Any failure in parsing or starting still closes the screen, because loading
                    // already stopped and nothing is reloaded here.
                    addCloseWebAfterIntercept();
                }
            }
            else if ((scheme != null && scheme.equals("spotify")) || url.startsWith("spotify:")) {
                try {
                    // This custom scheme follows the same resolve-or-fallback steps as the intent:
                    // branch. parseUri on a string without an intent fragment yields an
                    // ACTION_VIEW intent for the whole URI.
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    restrictToBrowsable(intent);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    final ResolveInfo i = getCompactActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                    startActivity(i == null ? new Intent(Intent.ACTION_VIEW, Uri.parse(getUrlValue())) : intent);
                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    addCloseWebAfterIntercept();
                }
            }
            else if ((scheme != null && scheme.equals("twitch")) || url.startsWith("twitch:")) {
                try {
                    // The same steps as the previous scheme: a restricted parse, then a resolve
                    // check, then either the parsed intent or the fragment's own URL, and the
                    // screen closes even on failure.
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    restrictToBrowsable(intent);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    final ResolveInfo i = getCompactActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                    startActivity(i == null ? new Intent(Intent.ACTION_VIEW, Uri.parse(getUrlValue())) : intent);
                    addCloseWebAfterIntercept();
                } catch (Exception ex) {
                    addCloseWebAfterIntercept();
                }
            }
            else {
                // Any other URL, including plain web links, continues in the WebView, since
                // loading was stopped and the client returned true.
                view.loadUrl(url);
            }
        }
    }

    /**
     * Closes this screen once an external intent has been started, so the user does not come back
     * to a stopped, empty web view.
     */
    private void addCloseWebAfterIntercept() {
        final Activity activity = getCompactActivity();
        if (activity != null) {
            // The close runs 300 ms later on the main thread, not right after startActivity, and
            // only when an activity was present at posting time.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity is checked again because it can be gone by the time the delayed
                    // runnable runs.
                    if (getCompactActivity() != null)
                        getCompactActivity().getBaseFragmentTransaction().registerFragmentTransition(manager -> {
                            Activity activity1 = getCompactActivity();
                            // Inside MainScreen, back is pressed only while the fragment in
                            // main_app_content is still a GeneralWebFragment, so a different
                            // screen is not popped. In any other host activity, the whole activity
                            // is finished.
                            if (activity1 instanceof MainScreen) {
                                if (getParentFragmentManager().findFragmentById(R.id.main_app_content) instanceof GeneralWebFragment) {
                                    getCompactActivity().onBackPressed();
                                }
                            } else {
                                getCompactActivity().finish();
                            }
                        });
                }
            }, 300);
        }
    }

    /**
     * Adds the browsable category and clears the explicit component and selector. A parsed URI
     * then resolves only through intent filters that accept browsable intents and cannot name a
     * target class directly.
     */
    private void restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
    }

    private String getUrlValue() {
        return !TextUtils.isEmpty(urlValue) ? (!urlValue.contains("https://") && !urlValue.contains("http://") ? "http://" + urlValue : urlValue) : "";
    }

    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        // An empty name or a null manager returns false at once. getPackageInfo throws when the
        // package is absent, and any exception is mapped to false.
        if (TextUtils.isEmpty(packagename) || packageManager == null)
            return false;
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //endregion


    /* ################################################################ */
    /* ################################################################ */
    /* ##################                            ################ */
    /* ##################          Getters           ################ */
    /* ##################          Setters           ################ */
    /* ##################                            ################ */
    /* ################################################################ */
    /* ################################################################ */
    //region---------------- Getters / Setters ------------------------------------

    public NestedScrollWebView getWebView() {
        // Returns null while the binding is absent. Every caller checks for null before using the
        // web view, except the WebChromeClient callbacks, which run only after setup.
        return getBinding() != null ? getBinding().webView : null;
    }

    private LinearProgressIndicator getWebViewProgress() {
        // Same null rule as getWebView. onProgressChanged calls it without a check and relies on
        // the binding existing while pages load.
        return getBinding() != null ? getBinding().webViewProgress : null;
    }

    private boolean isDisableOpenNativeApp() {
        return disableOpenNativeApp;
    }

    //endregion


    /* ################################################################ */
    /* ################################################################ */
    /* ##################                            ################ */
    /* ##################      Lifecycle Methods     ################ */
    /* ##################                            ################ */
    /* ################################################################ */
    /* ################################################################ */
    //region---------------- Lifecycle Methods ------------------------------------

    @Override
    public void onDestroy() {
        // The web view is destroyed before the fragment's own onDestroy runs, and only if the
        // binding still holds it.
        if (getWebView() != null) {
            getWebView().onDestroy();
        }

        super.onDestroy();
    }

    //endregion
}
