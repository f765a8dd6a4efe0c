/*
 * Gathers an organization's data into one object. It holds nested types for info, status,
 * settings, the two branding variants, URLs, counts, integrations, default partners, consents, a
 * levels ladder, two home page layouts and the menus, plus a few plain values. Gson maps each
 * public field to the snake_case key on its annotation, and Firestore mapping ignores properties
 * it cannot match. Every accessor reads or writes exactly one field, with no checks or copying.
 * The private isBusinessLoginFlow flag is the only field with no annotation.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@IgnoreExtraProperties
public class Organization {
    @SerializedName("info")
    public OrganizationInfo info;

    @SerializedName("status")
    public OrganizationStatus status;

    @SerializedName("settings")
    public OrganizationSettings settings;

    @SerializedName("branding")
    public OrganizationBranding branding;

    @SerializedName("branding_business")
    public OrganizationBrandingBusiness branding_business;

    @SerializedName("urls")
    public OrganizationUrls urls;

    @SerializedName("counts")
    public OrganizationCounts counts;

    @SerializedName("stripe_id")
    public String stripe_id;

    @SerializedName("id")
    public String id;

    /**
     * A primitive, so a missing key leaves it false rather than null.
     */
    @SerializedName("following")
    public boolean following;

    /**
     * Null when the key is absent, while an empty JSON array gives an empty list instead.
     */
    @SerializedName("custom_links")
    public List<CustomLinks> custom_links;

    @SerializedName("points")
    public Points points;

    @SerializedName("integrations")
    public OrganizationIntegrations integrations;

    @SerializedName("default_partners")
    public OrganizationDefaultPartners default_partners;

    @SerializedName("org_consents")
    public OrganizationConsents org_consents;

    @SerializedName("levels_ladder")
    public Ladder levels_ladder;

    /**
     * The same HomePageStructure type serves both this layout and homepage_business below, unlike
     * branding, which uses two distinct types.
     */
    @SerializedName("homepage")
    public HomePageStructure homepage;

    @SerializedName("homepage_business")
    public HomePageStructure homepage_business;

    /**
     * Same types and keys as in MenusData, so one JSON menus block fits either class.
     */
    @SerializedName("menus")
    public OrganizationMenus menus;

    @SerializedName("menus_settings")
    public OrganizationMenusSettings menus_settings;

    /**
     * Gson handles private fields too, so with no SerializedName it reads and writes this under
     * the key isBusinessLoginFlow. When that key is absent, the flag stays false.
     */
    private boolean isBusinessLoginFlow;


    public OrganizationInfo getInfo() {
        return info;
    }

    public void setInfo(OrganizationInfo info) {
        this.info = info;
    }

    public OrganizationStatus getStatus() {
        return status;
    }

    public void setStatus(OrganizationStatus status) {
        this.status = status;
    }

    public OrganizationSettings getSettings() {
        return settings;
    }

    public void setSettings(OrganizationSettings settings) {
        this.settings = settings;
    }

    public OrganizationBranding getBranding() {
        return branding;
    }

    public void setBranding(OrganizationBranding branding) {
        this.branding = branding;
    }

    public OrganizationBrandingBusiness getBrandingBusiness() {
        return branding_business;
    }

    public void setBrandingBusiness(OrganizationBrandingBusiness branding_business) {
        this.branding_business = branding_business;
    }

    public OrganizationUrls getUrls() {
        return urls;
    }

    public void setUrls(OrganizationUrls urls) {
        this.urls = urls;
    }

    public OrganizationCounts getCounts() {
        return counts;
    }

    public void setCounts(OrganizationCounts counts) {
        this.counts = counts;
    }

    public String getStripeId() {
        return stripe_id;
    }

    public void setStripeId(String stripe_id) {
        this.stripe_id = stripe_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reports the field as stored; nothing in this class changes it except setFollowing.
     */
    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    /**
     * Returns the stored list itself, so changes made to it show up in this object.
     */
    public List<CustomLinks> getCustomLinks() {
        return custom_links;
    }

    /**
     * Keeps the caller's list without copying it, so later edits by the caller change this
     * organization's links.
     */
    public void setCustomLinks(List<CustomLinks> customLinks) {
        this.custom_links = customLinks;
    }

    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    public OrganizationIntegrations getIntegrations() {
        return integrations;
    }

    public void setIntegrations(OrganizationIntegrations integrations) {
        this.integrations = integrations;
    }

    public OrganizationDefaultPartners getDefaultPartners() {
        return default_partners;
    }

    public void setDefaultPartners(OrganizationDefaultPartners default_partners) {
        this.default_partners = default_partners;
    }

    public OrganizationConsents getOrgConsents() {
        return org_consents;
    }

    public void setOrgConsents(OrganizationConsents orgConsents) {
        this.org_consents = orgConsents;
    }

    public Ladder getLevelsLadder() {
        return levels_ladder;
    }

    public void setLevelsLadder(Ladder levelsLadder) {
        this.levels_ladder = levelsLadder;
    }

    /**
     * Firestore's bean mapping strips the is and get prefixes, so it sees this pair as a property
     * named businessLoginFlow.
     */
    public boolean isBusinessLoginFlow() {
        return isBusinessLoginFlow;
    }

    public void setBusinessLoginFlow(boolean businessLoginFlow) {
        isBusinessLoginFlow = businessLoginFlow;
    }

    public HomePageStructure getHomepage() {
        return homepage;
    }

    public void setHomepage(HomePageStructure homepage) {
        this.homepage = homepage;
    }

    /**
     * Returns only the business layout; choosing between it and getHomepage is left to callers.
     */
    public HomePageStructure getHomepageBusiness() {
        return homepage_business;
    }

    public void setHomepageBusiness(HomePageStructure homepage_business) {
        this.homepage_business = homepage_business;
    }

    public OrganizationMenus getMenus() {
        return menus;
    }

    public void setMenus(OrganizationMenus menus) {
        this.menus = menus;
    }

    public OrganizationMenusSettings getMenusSettings() {
        return menus_settings;
    }

    public void setMenusSettings(OrganizationMenusSettings menusSettings) {
        this.menus_settings = menusSettings;
    }
}
