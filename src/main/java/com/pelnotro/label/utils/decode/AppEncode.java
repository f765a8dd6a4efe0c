package com.pelnotro.label.utils.decode;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.text.HtmlCompat;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Decoding of server texts (URL-encoded, HTML) and of the JWT body.
 */
public class AppEncode {

    private AppEncode() {
    }

    /**
     * URL-decodes a server text; a text that does not decode is returned as it is.
     */
    public static String decode(String value) {
        if (TextUtils.isEmpty(value)) return value == null ? "" : value;
        try {
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public static SpannableString fromHtml(String html) {
        return new SpannableString(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * The JSON payload (second part) of a JWT, or null when the token has none.
     */
    public static String JWTBodyDecoded(String jwt) {
        if (TextUtils.isEmpty(jwt)) return null;
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) return null;
        try {
            return new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
