/*
 * Turns any Throwable into a user-facing reaction: it logs the throwable through
 * AppExceptionManager, then shows an offline prompt, a session dialog, an invalid-state dialog, a
 * date/time dialog or a generic error dialog. For the generic case, the message is taken from a
 * brace block in an Amazon exception's text, parsed with Gson into Error, and its error message is
 * used as a string resource name. If none of that yields text, it falls back to the throwable's
 * own message and then to the general error string. One shared instance is created lazily under
 * double-checked locking.
 */
package com.pelnotro.label.logic.manager.error;

import android.content.res.Resources;
import android.text.TextUtils;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoAuthenticationFailedException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoNotAuthorizedException;
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.screens.splash.StartScreen;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.manager.exception.AppInitializationException;
import com.pelnotro.label.logic.manager.exception.AppNotAuthorizedException;
import com.pelnotro.label.logic.manager.exception.AppSessionExpiredException;
import com.pelnotro.label.logic.models.Error;
import com.pelnotro.label.utils.network.AppConnectionCheck;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

public class AppErrorManager {

    /**
     * Volatile: Used to ensure updates of variable are made available to
     * all threads
     */
    public volatile static AppErrorManager instance;

    /***
     * Singleton method
     * @return AppErrorManager
     */
    public static AppErrorManager getInstance() {
        /** Double-Locked Singleton */
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance, and the volatile field makes the published reference visible
            // to other threads.
            synchronized (AppErrorManager.class) {
                if (instance == null)
                    instance = new AppErrorManager();
            }
        }
        return instance;
    }

    /**
     * Default constructor
     */
    private AppErrorManager(){
    }

    /**
     * Manage and display errors to user
     * @param throwable Object that triggers the action
     */
    public void errorManager(Throwable throwable){
        // Logging comes before classification so every throwable is recorded, whichever dialog
        // follows.
        AppExceptionManager.getInstance().logException(throwable);

        // Throwable error is no connection
        if(throwable instanceof UnknownHostException ||
                throwable instanceof SocketTimeoutException ||
                throwable instanceof ConnectException ||
                throwable instanceof SSLException ) {
            // The second argument is true only when the topmost activity is a StartScreen.
            AppConnectionCheck.getInstance().openOfflineModeOrModal(
                    true,
                    ActivityUtils.getTopActivity() instanceof StartScreen
            );

        // Throwable caused by no connection
        } else if(throwable.getCause() instanceof UnknownHostException ||
                    throwable.getCause() instanceof SocketTimeoutException ||
                    throwable.getCause() instanceof ConnectException ||
                    throwable.getCause() instanceof SSLException) {
            AppConnectionCheck.getInstance().openOfflineModeOrModal(
                    true,
                    ActivityUtils.getTopActivity() instanceof StartScreen
            );

        // Throwable is session expired
        } else if(throwable instanceof AppSessionExpiredException || throwable.getCause() instanceof AppSessionExpiredException) {
            AppDialogs.getInstance().session().show();

        // Throwable is app not initialized
        } else if(throwable instanceof AppInitializationException || throwable.getCause() instanceof AppInitializationException) {
            AppDialogs.getInstance().invalidAppState().show();

        // Throwable is not authorized or session timeout
        } else if(throwable instanceof AppNotAuthorizedException ||
            throwable instanceof NotAuthorizedException ||
            throwable instanceof CognitoNotAuthorizedException ||
            throwable instanceof CognitoAuthenticationFailedException
            || throwable.getCause() instanceof AppNotAuthorizedException ||
            throwable.getCause() instanceof NotAuthorizedException ||
            throwable.getCause() instanceof CognitoNotAuthorizedException ||
            throwable.getCause() instanceof CognitoAuthenticationFailedException) {

            // Not-authorized and authentication failures reuse the same session dialog as an
            // expired session.
            AppDialogs.getInstance().session().show();

        } else if (throwable instanceof AmazonServiceException &&
            ((AmazonServiceException) throwable).getErrorMessage() != null &&
            (
                ((AmazonServiceException) throwable).getErrorMessage().contains("Signature not yet current") ||
                ((AmazonServiceException) throwable).getErrorMessage().contains("Signature expired")
            )
        ) {
            // Reached only when the throwable itself, not its cause, is an AmazonServiceException
            // whose message mentions a signature not yet current or expired; the null check before
            // contains keeps a missing message from throwing.
            AppDialogs.getInstance().invalidAppDateAndTime().show();

        } else {
            // Every other throwable gets the generic dialog, with text resolved by
            // getThrowableMessage.
            AppDialogs.getInstance().error(getThrowableMessage(throwable)).show();
        }
    }

    /**
     * Get Throwable message
     * @param throwable Throwable object related with the error
     * @return message string
     */
    private String getThrowableMessage(Throwable throwable){
        String message = null;

        Error error = null;

        // AmazonServiceException is a subclass of AmazonClientException, so it must be tested
        // first; service errors are read through getErrorMessage, while client errors use
        // getMessage.
        if(throwable instanceof AmazonServiceException){
            error = getErrorJsonData(((AmazonServiceException) throwable).getErrorMessage());

        } else if(throwable != null && throwable.getCause() instanceof AmazonServiceException){
            error = getErrorJsonData(((AmazonServiceException)throwable.getCause()).getErrorMessage());

        } else if(throwable instanceof AmazonClientException) {
            error = getErrorJsonData(((AmazonClientException)throwable).getMessage());

        } else if(throwable != null && throwable.getCause() instanceof AmazonClientException){
            error = getErrorJsonData(((AmazonClientException)throwable.getCause()).getMessage());
        }

        // Once an Error was parsed, the throwable's own message is no longer used: if the resource
        // lookup fails, message is "" and the general error string is shown instead.
        if(error != null){
            message = getErrorMessageFromErrorMapping(error.getErrorMessage());

        }else if(throwable != null && throwable.getMessage() != null){
            message = throwable.getMessage();
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either result falls back to the
        // general error string.
        if (TextUtils.isEmpty(message)) {
            message = AppApplication.getContext().getString(R.string.general_error_message);
        }

        return message;
    }

    /**
     * Get error data
     * @param messageJson Json message from Amazon
     * @return Error object with the message, or null if it can't be parsed
     */
    private Error getErrorJsonData(String messageJson){
        Error error = null;

        // Null or empty input skips parsing and returns null.
        if(!TextUtils.isEmpty(messageJson)) {
            try {
                // When no brace block is found, errorMatcher returns "", and Gson returns null for
                // empty input, so error stays null.
                String jsonContent = errorMatcher(messageJson);
                error = new Gson().fromJson(jsonContent, Error.class);

            } catch (Exception ex) {
                // Malformed JSON ends here, and the method returns null rather than propagating
                // the failure.
                AppExceptionManager.getInstance().logException(ex);
            }
        }

        return error;
    }

    /**
     * Error matcher, gets error message from json
     * @param errorMessage Message we have to search
     * @return Formatted message
     */
    private String errorMatcher(String errorMessage){
        // Stays "" for null input, for no match or when matching fails.
        String ret = "";
        // Pattern to search for
        String regularExpressionPattern = "\\{             # Match an opening brace.                              \n"
                + "(?:             # Match either...                                      \n"
                + " \"             #  a quoted string,                                    \n"
                + " (?:            #  which may contain either...                         \n"
                + "  \\\\.         #   escaped characters                                 \n"
                + " |              #  or                                                  \n"
                + "  [^\"\\\\]     #   any other characters except quotes and backslashes \n"
                + " )*             #  any number of times,                                \n"
                + " \"             #  and ends with a quote.                              \n"
                + "|               # Or match...                                          \n"
                + " [^\"{}]*       #  any number of characters besides quotes and braces. \n"
                + ")*              # Repeat as needed.                                    \n"
                + "\\}             # Then match a closing brace.";

        try {
            if (errorMessage != null) {

                // With Pattern.COMMENTS, whitespace and #-comments in the pattern are ignored, so
                // the notes inside the string only document it. Because unquoted braces are
                // excluded, nested objects are not matched whole: for text a {"x":{"y":1}} the
                // outer brace fails and find returns the inner {"y":1}.
                Pattern pattern = Pattern.compile(regularExpressionPattern, Pattern.COMMENTS);
                Matcher matcher = pattern.matcher(errorMessage);
                if (matcher.find()) {
                    // replace removes every occurrence of "error: " in the match, including any
                    // inside quoted values.
                    ret = matcher.group(0).trim().replace("error: ", "");
                }
            }
        } catch (Exception ex) {
            AppExceptionManager.getInstance().logException(ex);
        }

        return ret;
    }

    /**
     * Get error string from error mapping
     * @param errorMapping error mapping we have to search
     * @return message error
     */
    private String getErrorMessageFromErrorMapping(String errorMapping) {
        String ret = "";

        if (!TextUtils.isEmpty(errorMapping)) {
            try {
                // getIdentifier returns 0 when no string resource has that name, getString(0) then
                // throws Resources.NotFoundException, and the catch leaves ret as "".
                Resources resources = AppApplication.getCompactActivity().getResources();
                ret = resources.
                        getString(
                                resources.
                                        getIdentifier( errorMapping, "string",
                                                AppApplication.getCompactActivity().getPackageName())
                        );

            } catch (Exception ex) {
                AppExceptionManager.getInstance().logException(ex);
            }
        }

        return ret;
    }

    /**
     * Get error message as string
     * @param throwable Throwable object related with the error
     * @return error message
     */
    public String getErrorAsString(Throwable throwable){
        // Resolves the same text as the generic dialog would show, without logging the throwable
        // or displaying anything.
        return getThrowableMessage(throwable);
    }
}
