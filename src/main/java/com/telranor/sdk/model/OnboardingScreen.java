/*
 * Describes one onboarding screen: a type, an enabled flag, a title, description and button text
 * each with translations, two image strings and a dark mode flag. The enabled and dark_mode flags
 * are read through getters that map null to false; all other getters return their field unchanged.
 * No logic here decides which screen is shown; the class only carries values.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class OnboardingScreen {

    @SerializedName("type")
    public String type;

    /**
     * Boxed so a missing key is null; the getter then reports the screen as not enabled unless the
     * source explicitly sends true.
     */
    @SerializedName("enabled")
    public Boolean enabled;

    @SerializedName("title")
    public String title;

    /**
     * Translation lists keep order and duplicate language codes as received.
     */
    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("description")
    public String description;

    @SerializedName("description_translations")
    public List<StringTranslation> description_translations;

    @SerializedName("button_text")
    public String button_text;

    @SerializedName("button_text_translations")
    public List<StringTranslation> button_text_translations;

    /**
     * Both images are plain strings; no loading or URL check happens here.
     */
    @SerializedName("background_image")
    public String background_image;

    @SerializedName("illustration_image")
    public String illustration_image;

    @SerializedName("dark_mode")
    public Boolean dark_mode;

    public OnboardingScreen() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Example: no enabled key, or an explicit null, gives false; enabled true gives true.
     */
    public Boolean getEnabled() {
        return enabled != null ? enabled : false;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<StringTranslation> getTitleTranslations() {
        return title_translations;
    }

    public void setTitleTranslations(List<StringTranslation> title_translations) {
        this.title_translations = title_translations;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<StringTranslation> getDescriptionTranslations() {
        return description_translations;
    }

    public void setDescriptionTranslations(List<StringTranslation> description_translations) {
        this.description_translations = description_translations;
    }

    public String getButtonText() {
        return button_text;
    }

    public void setButtonText(String button_text) {
        this.button_text = button_text;
    }

    public List<StringTranslation> getButtonTextTranslations() {
        return button_text_translations;
    }

    public void setButtonTextTranslations(List<StringTranslation> button_text_translations) {
        this.button_text_translations = button_text_translations;
    }

    public String getBackgroundImage() {
        return background_image;
    }

    public void setBackgroundImage(String background_image) {
        this.background_image = background_image;
    }

    public String getIllustrationImage() {
        return illustration_image;
    }

    public void setIllustrationImage(String illustration_image) {
        this.illustration_image = illustration_image;
    }

    /**
     * Same null-to-false default as getEnabled, so dark mode reads as off unless set.
     */
    public Boolean getDarkMode() {
        return dark_mode != null ? dark_mode : false;
    }

    /**
     * Null is stored as passed, and the getter still reads it as false.
     */
    public void setDarkMode(Boolean dark_mode) {
        this.dark_mode = dark_mode;
    }
}
