/*
 * Builds a set of Android Typefaces, loaded either from app assets or from files, and installs
 * them as the process-wide sans-serif family. Callers chain Builder setters, call build() to
 * freeze the chosen fonts, and then call apply(). apply() writes the fonts into Typeface's static
 * system font map through reflection, and nothing changes until it is called. Each setter loads
 * one Typeface and keeps the previous value if loading fails. Only a default font is required,
 * since every other weight falls back to it. Failures at any stage are reported to
 * AppExceptionManager instead of being thrown.
 */
package com.pelnotro.label.utils.font;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the fonts chosen on a Builder; instances are made only by Builder.build().
 */
public class AppFontReplacer {

    /**
     * The one font apply() needs; when it is null, apply() changes nothing and returns false.
     */
    private final Typeface defaultFont;
    /**
     * This and the fonts below may be null, in which case apply() maps their family name to
     * defaultFont instead.
     */
    private final Typeface boldFont;
    private final Typeface italicFont;
    private final Typeface lightFont;
    private final Typeface condensedFont;
    private final Typeface thinFont;
    private final Typeface mediumFont;
    private final Typeface boldExtraFont;

    /**
     * Copies the builder's references, so later setter calls on the same Builder do not affect
     * this instance.
     */
    private AppFontReplacer(Builder builder) {
        defaultFont = builder.defaultFont;
        boldFont = builder.boldFont;
        italicFont = builder.italicFont;
        lightFont = builder.lightFont;
        condensedFont = builder.condensedFont;
        thinFont = builder.thinFont;
        mediumFont = builder.mediumFont;
        boldExtraFont = builder.boldExtraFont;
    }

    /**
     * Returns true only when a default font is set and the reflective write succeeded; otherwise
     * it returns false.
     */
    public boolean apply() {
        if(defaultFont != null) {
            // The new map replaces the whole system map rather than merging into it, so family
            // names other than these eight are no longer present after apply().
            Map<String, Typeface> newMap = new HashMap<>();

            newMap.put("sans-serif", defaultFont);
            // Falls back to the default font. For example, with only default and bold set,
            // "sans-serif-bold" gets the bold face while the other six names all get the default.
            newMap.put("sans-serif-bold", boldFont == null ? defaultFont : boldFont);
            newMap.put("sans-serif-italic", italicFont == null ? defaultFont : italicFont);
            newMap.put("sans-serif-light", lightFont == null ? defaultFont : lightFont);
            newMap.put("sans-serif-condensed", condensedFont == null ? defaultFont : condensedFont);
            newMap.put("sans-serif-thin", thinFont == null ? defaultFont : thinFont);
            newMap.put("sans-serif-medium", mediumFont == null ? defaultFont : mediumFont);
            // The extra-bold font is registered under the "sans-serif-black" family name.
            newMap.put("sans-serif-black", boldExtraFont == null ? defaultFont : boldExtraFont);

            try {
                // The field is a private static member of Typeface, so it is reached reflectively
                // and written with a null target object.
                final Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
                staticField.setAccessible(true);
                staticField.set(null, newMap);
                // Restores the accessibility flag on this Field object once the write is done.
                staticField.setAccessible(false);
                return true;
            } catch (Exception e) {
                // Any reflection failure, such as a missing field, refused access or a type
                // mismatch, is logged, and the method falls through to return false.
                AppExceptionManager.getInstance().logException(e);
            }
        }

        return false;
    }

    /**
     * Collects optional fonts one setter at a time. Each setter returns this for chaining, and a
     * later call for the same weight overwrites the earlier one.
     */
    public static class Builder {

        private Typeface defaultFont;
        private Typeface boldFont;
        private Typeface italicFont;
        private Typeface lightFont;
        private Typeface condensedFont;
        private Typeface thinFont;
        private Typeface mediumFont;
        private Typeface boldExtraFont;

        public Builder() {
            super();
        }

        /**
         * Loads from the app's assets folder using a path relative to it; a null or empty path
         * leaves defaultFont untouched.
         */
        public Builder withDefaultFont(String fontFilePath) {
            if(!TextUtils.isEmpty(fontFilePath)) {
                try {
                    // Needs AppApplication's context to be available. If the asset cannot be
                    // loaded, the exception is logged and the previous value is kept.
                    defaultFont = Typeface.createFromAsset(AppApplication.getContext().getAssets(), fontFilePath);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        /**
         * File variant: a null or non-existent file is ignored, and a file that fails to load as a
         * font is logged and leaves the field unchanged.
         */
        public Builder withDefaultFont(File fontFile) {
            if(fontFile != null && fontFile.exists()) {
                try {
                    defaultFont = Typeface.createFromFile(fontFile);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        /**
         * The remaining setters follow the same two patterns, asset path or File, and each fills
         * its own field.
         */
        public Builder withBoldFont(String fontFilePath) {
            if(!TextUtils.isEmpty(fontFilePath)) {
                try {
                    boldFont = Typeface.createFromAsset(AppApplication.getContext().getAssets(), fontFilePath);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withBoldFont(File fontFile) {
            if(fontFile != null && fontFile.exists()) {
                try {
                    boldFont = Typeface.createFromFile(fontFile);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withItalicFont(String fontFilePath) {
            if(!TextUtils.isEmpty(fontFilePath)) {
                try {
                    italicFont = Typeface.createFromAsset(AppApplication.getContext().getAssets(), fontFilePath);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withItalicFont(File fontFile) {
            if(fontFile != null && fontFile.exists()) {
                try {
                    italicFont = Typeface.createFromFile(fontFile);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withLightFont(String fontFilePath) {
            if(!TextUtils.isEmpty(fontFilePath)) {
                try {
                    lightFont = Typeface.createFromAsset(AppApplication.getContext().getAssets(), fontFilePath);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withLightFont(File fontFile) {
            if(fontFile != null && fontFile.exists()) {
                try {
                    lightFont = Typeface.createFromFile(fontFile);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withCondensedFont(String fontFilePath) {
            if(!TextUtils.isEmpty(fontFilePath)) {
                try {
                    condensedFont = Typeface.createFromAsset(AppApplication.getContext().getAssets(), fontFilePath);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withCondensedFont(File fontFile) {
            if(fontFile != null && fontFile.exists()) {
                try {
                    condensedFont = Typeface.createFromFile(fontFile);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withThinFont(String fontFilePath) {
            if(!TextUtils.isEmpty(fontFilePath)) {
                try {
                    thinFont = Typeface.createFromAsset(AppApplication.getContext().getAssets(), fontFilePath);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withThinFont(File fontFile) {
            if(fontFile != null && fontFile.exists()) {
                try {
                    thinFont = Typeface.createFromFile(fontFile);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withMediumFont(String fontFilePath) {
            if(!TextUtils.isEmpty(fontFilePath)) {
                try {
                    mediumFont = Typeface.createFromAsset(AppApplication.getContext().getAssets(), fontFilePath);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withMediumFont(File fontFile) {
            if(fontFile != null && fontFile.exists()) {
                try {
                    mediumFont = Typeface.createFromFile(fontFile);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        /**
         * Fills the font that apply() registers as "sans-serif-black".
         */
        public Builder withBoldExtraFont(String fontFilePath) {
            if(!TextUtils.isEmpty(fontFilePath)) {
                try {
                    boldExtraFont = Typeface.createFromAsset(AppApplication.getContext().getAssets(), fontFilePath);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        public Builder withBoldExtraFont(File fontFile) {
            if(fontFile != null && fontFile.exists()) {
                try {
                    boldExtraFont = Typeface.createFromFile(fontFile);
                } catch (Exception e) {
                    AppExceptionManager.getInstance().logException(e);
                }
            }

            return this;
        }

        /**
         * Nothing is checked here, so a builder with no default font still builds; that case only
         * shows when apply() returns false.
         */
        public AppFontReplacer build() {
            return new AppFontReplacer(this);
        }
    }
}
