/*
 * Picks the value that matches the current app locale from lists of per-language strings, image
 * references, string lists and numbers. Each lookup runs the same three steps. First it looks for
 * an entry whose code equals AppLocale's full locale code, then for the first entry whose code
 * contains the bare language code, and last it uses the caller's default. The locale is read on
 * every call, so results follow the latest AppLocale change.
 */
package com.pelnotro.label.utils.language;

import android.text.TextUtils;

import com.telranor.sdk.model.ImageTranslation;
import com.telranor.sdk.model.NumberTranslation;
import com.telranor.sdk.model.StringArrayTranslation;
import com.telranor.sdk.model.StringTranslation;
import com.pelnotro.label.utils.assets.AppAssets;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AppTranslate {

    private static class SingletonHolder {
        private static final AppTranslate INSTANCE = new AppTranslate();
    }

    public static AppTranslate getInstance() {
        return AppTranslate.SingletonHolder.INSTANCE;
    }

    /**
     * Entries with empty values are skipped in both passes. Example: with locale sr_Latn_RS and
     * entries sr_RS and en, the first pass finds nothing and the second takes sr_RS because it
     * contains sr. If nothing is found and the default is null, the result is an empty string.
     */
    public String getTranslatedValue(List<StringTranslation> list, String def) {
        String value = "";
        String localeCode = AppLocale.getInstance().getLocaleCode();
        String langCode = AppLocale.getInstance().getLocaleLanguage();

        if (list != null && !list.isEmpty()) {
            for (StringTranslation stringTranslation : list) {
                if (stringTranslation.getLangCode().equals(localeCode)) {
                    if(!TextUtils.isEmpty(stringTranslation.getLangValue())) {
                        value = stringTranslation.getLangValue();
                        break;
                    }
                }
            }
        }

        // no translation is saved for the requested locale
        if (TextUtils.isEmpty(value) && list != null && !list.isEmpty()) {
            for (StringTranslation stringTranslation : list) {
                // contains is a substring test, so en also matches en_GB or en_US; the first such
                // entry in list order wins.
                if (stringTranslation.getLangCode().contains(langCode)) {
                    if(!TextUtils.isEmpty(stringTranslation.getLangValue())) {
                        value = stringTranslation.getLangValue();
                        break;
                    }
                }
            }
        }

        if (def != null && TextUtils.isEmpty(value)) {
            value = def;
        }
        return value;
    }

    /**
     * A matching value is turned into an unsigned image URL by AppAssets, and only null values are
     * skipped. If the converted URL is empty, the language pass still runs.
     */
    public String getTranslatedImage(List<ImageTranslation> list, String def) {
        String value = "";
        String localeCode = AppLocale.getInstance().getLocaleCode();
        String langCode = AppLocale.getInstance().getLocaleLanguage();

        if (list != null && !list.isEmpty()) {
            for (ImageTranslation imageTranslation : list) {
                if (imageTranslation.getLangCode().equals(localeCode)) {
                    if(imageTranslation.getLangValue() != null) {
                        value = AppAssets.getInstance().getUnSignedImageUrl(imageTranslation.getLangValue(), false);
                        break;
                    }
                }
            }
        }

        // no translation is saved for the requested locale
        if (TextUtils.isEmpty(value) && list != null && !list.isEmpty()) {
            for (ImageTranslation imageTranslation : list) {
                if (imageTranslation.getLangCode().contains(langCode)) {
                    if(imageTranslation.getLangValue() != null) {
                        value = AppAssets.getInstance().getUnSignedImageUrl(imageTranslation.getLangValue(), false);
                        break;
                    }
                }
            }
        }

        if (def != null && TextUtils.isEmpty(value)) {
            value = def;
        }
        return value;
    }

    /**
     * The first matching entry ends a pass even when its list is empty, and the language pass is
     * then tried. If nothing is found, the caller's own default list is returned, or a new empty
     * list when the default is null.
     */
    public List<String> getTranslatedValue(List<StringArrayTranslation> list, List<String> def) {
        List<String> value = new ArrayList<>();
        String localeCode = AppLocale.getInstance().getLocaleCode();
        String langCode = AppLocale.getInstance().getLocaleLanguage();

        if (list != null && !list.isEmpty()) {
            for (StringArrayTranslation stringArrayTranslation : list) {
                if (stringArrayTranslation.getLangCode().equals(localeCode)) {
                    value.addAll(stringArrayTranslation.getLangValue());
                    break;
                }
            }
        }

        // no translation is saved for the requested locale
        if (value.isEmpty() && list != null && !list.isEmpty()) {
            for (StringArrayTranslation stringArrayTranslation : list) {
                if (stringArrayTranslation.getLangCode().contains(langCode)) {
                    value.addAll(stringArrayTranslation.getLangValue());
                    break;
                }
            }
        }

        if (def != null && value.isEmpty()) {
            value = def;
        }
        return value;
    }

    /**
     * A matching entry whose number is null leaves the value null, so the language pass and then
     * the default still apply. If nothing matches and the default is null, the result is null.
     */
    public BigDecimal getTranslatedValue(List<NumberTranslation> list, BigDecimal def) {
        BigDecimal value = null;
        String localeCode = AppLocale.getInstance().getLocaleCode();
        String langCode = AppLocale.getInstance().getLocaleLanguage();

        if (list != null && !list.isEmpty()) {
            for (NumberTranslation numberTranslation : list) {
                if (numberTranslation.getLangCode().equals(localeCode)) {
                    value = numberTranslation.getLangValue();
                    break;
                }
            }
        }

        // no translation is saved for the requested locale
        if (value == null && list != null && !list.isEmpty()) {
            for (NumberTranslation numberTranslation : list) {
                if (numberTranslation.getLangCode().contains(langCode)) {
                    value = numberTranslation.getLangValue();
                    break;
                }
            }
        }

        if (def != null && value == null) {
            value = def;
        }
        return value;
    }
}
