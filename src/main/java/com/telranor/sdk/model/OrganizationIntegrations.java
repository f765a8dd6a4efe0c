/*
 * Holds one organization's integration settings: on/off flags, SSO and ticketing strings, and
 * nested config objects, with JSON keys fixed by @SerializedName. It has no logic beyond
 * accessors, so what the flags enable is decided by the code that reads them. Each Boolean getter
 * turns a missing (null) flag into false. String and config getters return the stored value
 * unchanged, so they can return null. The fields are public, so code that reads them directly
 * skips that null-to-false default.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class OrganizationIntegrations {
    /**
     * Every Boolean flag here has three states: null when the key is absent, TRUE or FALSE. Only
     * the matching getter folds null into false.
     */
    @SerializedName("vogo")
    public Boolean vogo;

    /**
     * Nested config objects are not created by default and stay null unless the source data has
     * the key or a setter is called.
     */
    @SerializedName("vogo_config")
    public VogoConfig vogo_config;

    @SerializedName("yppa")
    public Boolean yppa;

    @SerializedName("bees")
    public Boolean bees;

    @SerializedName("bees_config")
    public BeesConfig bees_config;

    @SerializedName("digifood")
    public Boolean digifood;

    @SerializedName("digifood_config")
    public OrganizationDigiFood digifood_config;

    @SerializedName("ticketing_profile_enabled")
    public Boolean ticketing_profile_enabled;

    @SerializedName("ticketing")
    public Boolean ticketing;

    @SerializedName("ticketing_beta")
    public Boolean ticketing_beta;

    /**
     * Free-form string with no default and no check on its value; getTicketingProvider hands back
     * null when it is unset.
     */
    @SerializedName("ticketing_provider")
    public String ticketing_provider;

    @SerializedName("bfan_sso")
    public Boolean bfan_sso;

    @SerializedName("bfan_sso_beta")
    public Boolean bfan_sso_beta;

    @SerializedName("reach5")
    public Boolean reach5;

    @SerializedName("reach5_beta")
    public Boolean reach5_beta;

    @SerializedName("ticketing_works_with_sso")
    public Boolean ticketing_works_with_sso;

    /**
     * The SSO mode and provider each come as a regular and a "_beta" string. Neither getter falls
     * back to the other, so a null beta value stays null.
     */
    @SerializedName("sso_mode")
    public String sso_mode;

    @SerializedName("sso_mode_beta")
    public String sso_mode_beta;

    @SerializedName("sso_provider")
    public String sso_provider;

    @SerializedName("sso_provider_beta")
    public String sso_provider_beta;

    @SerializedName("force_login_lowercase")
    public Boolean force_login_lowercase;

    @SerializedName("keycloak")
    public Boolean keycloak;

    @SerializedName("keycloak_beta")
    public Boolean keycloak_beta;

    /**
     * Regular and beta SSO configs are separate objects of the same type; setting one leaves the
     * other unchanged.
     */
    @SerializedName("bfan_sso_config")
    public BFanSSOConfig bfan_sso_config;

    @SerializedName("bfan_sso_config_beta")
    public BFanSSOConfig bfan_sso_config_beta;

    @SerializedName("keycloak_config")
    public KeycloakConfig keycloak_config;

    @SerializedName("reach5_config")
    public Reach5Config reach5_config;

    /**
     * The public no-argument constructor lets Firestore's object mapping and Gson build instances
     * by reflection and then fill the fields.
     */
    public OrganizationIntegrations() {
    }

    /**
     * Example: vogo null gives false; vogo Boolean.TRUE gives TRUE. Because the result is never
     * null, callers can unbox it without a check.
     */
    public Boolean getVogo() {
        return vogo != null ? vogo : false;
    }

    public void setVogo(Boolean vogo) {
        // Passing null is allowed and clears the flag. The getter then reports false, yet the
        // field stays null, and Gson by default leaves null fields out of its output.
        this.vogo = vogo;
    }

    public Boolean getYppa() {
        return yppa != null ? yppa : false;
    }

    public void setYppa(Boolean yppa) {
        this.yppa = yppa;
    }

    public Boolean getDigifood() {
        return digifood != null ? digifood : false;
    }

    public void setDigifood(Boolean digifood) {
        this.digifood = digifood;
    }

    public OrganizationDigiFood getDigifoodConfig() {
        return digifood_config;
    }

    public void setDigifoodConfig(OrganizationDigiFood digifood_config) {
        this.digifood_config = digifood_config;
    }

    public Boolean getTicketing() {
        return ticketing != null ? ticketing : false;
    }

    public void setTicketing(Boolean ticketing) {
        this.ticketing = ticketing;
    }

    public Boolean getTicketingBeta() {
        return ticketing_beta != null ? ticketing_beta : false;
    }

    public void setTicketingBeta(Boolean ticketing_beta) {
        this.ticketing_beta = ticketing_beta;
    }

    public Boolean getTicketingWorksWithSso() {
        return ticketing_works_with_sso != null ? ticketing_works_with_sso : false;
    }

    public void setTicketingWorksWithSso(Boolean ticketing_works_with_sso) {
        this.ticketing_works_with_sso = ticketing_works_with_sso;
    }

    /**
     * Unlike the Boolean getters, this one applies no default, so callers must handle null
     * themselves.
     */
    public String getTicketingProvider() {
        return ticketing_provider;
    }

    public void setTicketingProvider(String ticketing_provider) {
        this.ticketing_provider = ticketing_provider;
    }

    public String getSsoMode() {
        return sso_mode;
    }

    public void setSsoMode(String sso_mode) {
        this.sso_mode = sso_mode;
    }

    public String getSsoModeBeta() {
        return sso_mode_beta;
    }

    public void setSsoModeBeta(String sso_mode_beta) {
        this.sso_mode_beta = sso_mode_beta;
    }

    public String getSsoProvider() {
        return sso_provider;
    }

    public void setSsoProvider(String sso_provider) {
        this.sso_provider = sso_provider;
    }

    public String getSsoProviderBeta() {
        return sso_provider_beta;
    }

    public void setSsoProviderBeta(String sso_provider_beta) {
        this.sso_provider_beta = sso_provider_beta;
    }

    /**
     * Same null-to-false rule as the other flags: a document without force_login_lowercase reads
     * as false.
     */
    public Boolean getForceLoginLowercase() {
        return force_login_lowercase != null ? force_login_lowercase : false;
    }

    public void setForceLoginLowercase(Boolean force_login_lowercase) {
        this.force_login_lowercase = force_login_lowercase;
    }

    /**
     * Returns the nested config as stored, possibly null. Changes made to the returned object show
     * up in this instance.
     */
    public VogoConfig getVogoConfig() {
        return vogo_config;
    }

    public void setVogoConfig(VogoConfig vogo_config) {
        this.vogo_config = vogo_config;
    }

    public Boolean getBees() {
        return bees != null ? bees : false;
    }

    public void setBees(Boolean bees) {
        this.bees = bees;
    }

    public BeesConfig getBeesConfig() {
        return bees_config;
    }

    public void setBeesConfig(BeesConfig bees_config) {
        this.bees_config = bees_config;
    }

    public Boolean getTicketingProfileEnabled() {
        return ticketing_profile_enabled != null ? ticketing_profile_enabled : false;
    }

    public void setTicketingProfileEnabled(Boolean ticketing_profile_enabled) {
        this.ticketing_profile_enabled = ticketing_profile_enabled;
    }

    public BFanSSOConfig getBfanSsoConfig() {
        return this.bfan_sso_config;
    }

    public void setBfanSsoConfig(BFanSSOConfig bfan_sso_config) {
        this.bfan_sso_config = bfan_sso_config;
    }

    public BFanSSOConfig getBfanSsoConfigBeta() {
        return this.bfan_sso_config_beta;
    }

    public void setBfanSsoConfigBeta(BFanSSOConfig bfan_sso_config_beta) {
        this.bfan_sso_config_beta = bfan_sso_config_beta;
    }

    public KeycloakConfig getKeycloakConfig() {
        return this.keycloak_config;
    }

    public void setKeycloakConfig(KeycloakConfig keycloak_config) {
        this.keycloak_config = keycloak_config;
    }

    public Reach5Config getReach5Config() {
        return this.reach5_config;
    }

    public void setReach5Config(Reach5Config reach5_config) {
        this.reach5_config = reach5_config;
    }

    public Boolean getBfanSso() {
        return bfan_sso != null ? bfan_sso : false;
    }

    public void setBfanSso(Boolean bfan_sso) {
        this.bfan_sso = bfan_sso;
    }

    public Boolean getBfanSsoBeta() {
        return bfan_sso_beta != null ? bfan_sso_beta : false;
    }

    public void setBfanSsoBeta(Boolean bfan_sso_beta) {
        this.bfan_sso_beta = bfan_sso_beta;
    }

    public Boolean getReach5() {
        return reach5 != null ? reach5 : false;
    }

    public void setReach5(Boolean reach5) {
        this.reach5 = reach5;
    }

    public Boolean getReach5Beta() {
        return reach5_beta != null ? reach5_beta : false;
    }

    public void setReach5Beta(Boolean reach5_beta) {
        this.reach5_beta = reach5_beta;
    }

    /**
     * Example: keycloak null or FALSE gives false; only a stored TRUE gives true. keycloak_beta is
     * read on its own by getKeycloakBeta.
     */
    public Boolean getKeycloak() {
        return keycloak != null ? keycloak : false;
    }

    public void setKeycloak(Boolean keycloak) {
        this.keycloak = keycloak;
    }

    public Boolean getKeycloakBeta() {
        return keycloak_beta != null ? keycloak_beta : false;
    }

    public void setKeycloakBeta(Boolean keycloak_beta) {
        this.keycloak_beta = keycloak_beta;
    }
}
