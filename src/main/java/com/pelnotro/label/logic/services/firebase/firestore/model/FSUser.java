/*
 * Plain bean that Firestore's toObject fills from a user document. It relies on the implicit
 * no-argument constructor and on one getter/setter pair per field. @IgnoreExtraProperties makes
 * document fields with no matching property be ignored instead of logged as warnings. Every field
 * is a reference type, so a field missing from the document simply stays null. Nested values such
 * as consent, points, segmentation, integration ids and business data are mapped into their own
 * classes by the same rules.
 */
package com.pelnotro.label.logic.services.firebase.firestore.model;

import com.telranor.sdk.model.Points;
import com.telranor.sdk.model.Segmentation;
import com.telranor.sdk.model.UserBusinessData;
import com.telranor.sdk.model.UserIntegrationIds;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;
import java.util.Map;

/**
 * The users/{identityId} document. points and subscriberIds are keyed by organization id.
 */
@IgnoreExtraProperties
public class FSUser {
    /**
     * Text fields are copied as stored; no format is checked here, so birthdate and phone keep
     * whatever string the document holds.
     */
    private String firstname, lastname, displayName, photoURL, email, address1, address2, zip, street, city, country,
            message, gender, birthdate, phone;
    /**
     * Boxed Long, so an absent count or login time stays null instead of becoming 0; Firestore
     * whole numbers map to Long.
     */
    private Long loginCount, lastLogin;
    private FSConsentData consent;
    /**
     * Keyed by organization id, with each entry mapped to a Points object; a user with points in
     * two organizations has two entries.
     */
    private Map<String, Points> points;
    private Segmentation segmentation;
    /**
     * The outer key is the organization id; the inner map keeps raw Firestore values of any type,
     * so readers must check and cast each value.
     */
    private Map<String, Map<String, Object>> subscriberIds;
    private UserIntegrationIds integrationIds;
    /**
     * Organization ids as strings; null when the document has no such field.
     */
    private List<String> businessOrgIds;
    private UserBusinessData businessData;
    /**
     * Declared as Object so whatever type the document stores here maps without a conversion
     * error; callers have to test its runtime type.
     */
    private Object consentsLastVersion;

    /**
     * Firestore reads and writes properties through these accessors, so renaming a getter/setter
     * pair changes the document field it maps to.
     */
    public String getFirstname() { return firstname; }
    public void setFirstname(String firstname) { this.firstname = firstname; }
    public String getLastname() { return lastname; }
    public void setLastname(String lastname) { this.lastname = lastname; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getPhotoURL() { return photoURL; }
    public void setPhotoURL(String photoURL) { this.photoURL = photoURL; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getAddress1() { return address1; }
    public void setAddress1(String address1) { this.address1 = address1; }
    public String getAddress2() { return address2; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getBirthdate() { return birthdate; }
    public void setBirthdate(String birthdate) { this.birthdate = birthdate; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public Long getLoginCount() { return loginCount; }
    public void setLoginCount(Long loginCount) { this.loginCount = loginCount; }
    public Long getLastLogin() { return lastLogin; }
    public void setLastLogin(Long lastLogin) { this.lastLogin = lastLogin; }
    public FSConsentData getConsent() { return consent; }
    public void setConsent(FSConsentData consent) { this.consent = consent; }
    public Map<String, Points> getPoints() { return points; }
    public void setPoints(Map<String, Points> points) { this.points = points; }
    public Segmentation getSegmentation() { return segmentation; }
    public void setSegmentation(Segmentation segmentation) { this.segmentation = segmentation; }
    public Map<String, Map<String, Object>> getSubscriberIds() { return subscriberIds; }
    public void setSubscriberIds(Map<String, Map<String, Object>> subscriberIds) { this.subscriberIds = subscriberIds; }
    public UserIntegrationIds getIntegrationIds() { return integrationIds; }
    public void setIntegrationIds(UserIntegrationIds integrationIds) { this.integrationIds = integrationIds; }
    public List<String> getBusinessOrgIds() { return businessOrgIds; }
    public void setBusinessOrgIds(List<String> businessOrgIds) { this.businessOrgIds = businessOrgIds; }
    public UserBusinessData getBusinessData() { return businessData; }
    public void setBusinessData(UserBusinessData businessData) { this.businessData = businessData; }
    public Object getConsentsLastVersion() { return consentsLastVersion; }
    public void setConsentsLastVersion(Object consentsLastVersion) { this.consentsLastVersion = consentsLastVersion; }
}
