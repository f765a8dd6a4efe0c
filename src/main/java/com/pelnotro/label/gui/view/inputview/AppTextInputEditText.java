/*
 * A text field that checks its trimmed text, either for non-emptiness or against a FieldsType rule
 * (e-mail, password, IBAN, BIC, phone). Each check ends in result, which finds the enclosing
 * TextInputLayout and sets or clears its error.
 */
package com.pelnotro.label.gui.view.inputview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.blankj.utilcode.util.RegexUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;

import java.math.BigInteger;

/**
 * Text input that checks its value and shows the error on its TextInputLayout.
 */
public class AppTextInputEditText extends TextInputEditText {

    public AppTextInputEditText(Context context) {
        super(context);
    }

    public AppTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Surrounding spaces are ignored, so "  " counts as empty.
     */
    private String value() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /**
     * Climbs the parents until a TextInputLayout is found, because the field can sit in an inner
     * container rather than directly in the layout.
     */
    private boolean result(boolean valid, int errorRes) {
        TextInputLayout layout = null;
        for (ViewParent p = getParent(); p != null && layout == null; p = p.getParent()) {
            if (p instanceof TextInputLayout) layout = (TextInputLayout) p;
        }
        // When the value is valid, a null error clears any message left by an earlier failed
        // check.
        CharSequence error = valid ? null : getContext().getString(errorRes);
        if (layout != null) layout.setError(error);
        else setError(error);
        return valid;
    }

    public boolean isValid() {
        return result(!TextUtils.isEmpty(value()), R.string.input_error_empty);
    }

    public boolean isValid(FieldsType type) {
        String v = value();
        // The empty check runs before the type rule, so an empty field always shows the
        // empty-field message.
        if (TextUtils.isEmpty(v)) return result(false, R.string.input_error_empty);
        switch (type) {
            case EMAIL: return result(RegexUtils.isEmail(v), R.string.input_error_email);
            case PASSWORD: return result(v.length() >= 8, R.string.input_error_password);
            case IBAN: return result(isIban(v), R.string.input_error_iban);
            // The BIC must be 8 or 11 characters: six letters, two letters or digits, and an
            // optional three-character branch code.
            case BIC: return result(v.replace(" ", "").toUpperCase().matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?"), R.string.input_error_bic);
            // Spaces, dots and dashes are removed first. For example, "+49 30-123.456" becomes
            // "+4930123456", which has 10 digits and passes the 6 to 15 digit rule.
            case PHONE: return result(v.replaceAll("[\\s.-]", "").matches("\\+?[0-9]{6,15}"), R.string.input_error_phone);
            // The error resource 0 is never loaded, because result reads it only when the value is
            // invalid.
            default: return result(true, 0);
        }
    }

    /**
     * Runs the mod-97 check. The first four characters move to the end, and each letter becomes
     * its number (A=10 … Z=35), so a "DE89" prefix turns into "131489" at the end. The IBAN is
     * valid when that long number leaves a remainder of 1.
     */
    private static boolean isIban(String value) {
        String iban = value.replace(" ", "").toUpperCase();
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) return false;
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) digits.append(Character.getNumericValue(c));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }
}
