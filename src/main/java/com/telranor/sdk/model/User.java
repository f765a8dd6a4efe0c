/*
 * User profile model that Gson or Firestore fills from one flat object. It holds identity and
 * login fields, tokens, contact and address strings, and nested objects for avatar, business data,
 * consent, integrations, points and segmentation. Its JSON keys mix snake_case (identity_id,
 * org_id, access_token) with camelCase (displayName, businessData, loginCount), and each
 * @SerializedName must match the key exactly or Gson leaves the field null. Every getter returns
 * its field as stored, with no default, unlike Team or Success, so a missing key always reads as
 * null.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class User {

    /**
     * identity_id is the same key name that RsvpStatus carries.
     */
    @SerializedName("identity_id")
    public String identity_id;

    @SerializedName("username")
    public String username;

    /**
     * org_id holds one organisation id, separate from the businessOrgIds list further down;
     * nothing here keeps the two in step.
     */
    @SerializedName("org_id")
    public String org_id;

    /**
     * access_token and id_token use the same JSON keys as SsoTokensResponse, but this class does
     * not copy them from there. They are set only by parsing or by the setters.
     */
    @SerializedName("access_token")
    public String access_token;

    @SerializedName("id_token")
    public String id_token;

    /**
     * auth_code, provider, external_provider and identifier are plain strings, with no relation
     * enforced among them.
     */
    @SerializedName("auth_code")
    public String auth_code;

    @SerializedName("provider")
    public String provider;

    @SerializedName("external_provider")
    public String external_provider;

    @SerializedName("identifier")
    public String identifier;

    /**
     * cognito_sub and cognito_username are kept separate from identity_id and username; no code
     * here derives one from the other.
     */
    @SerializedName("cognito_sub")
    public String cognito_sub;

    @SerializedName("cognito_username")
    public String cognito_username;

    /**
     * email holds one address and emails holds a list of UserEmailItem entries. They are
     * independent fields, so setting one leaves the other as it was.
     */
    @SerializedName("email")
    public String email;

    @SerializedName("emails")
    public List<UserEmailItem> emails;

    @SerializedName("firstname")
    public String firstname;

    @SerializedName("lastname")
    public String lastname;

    /**
     * These keys are camelCase, so displayName and photoURL must be spelled exactly so in the
     * JSON, including the upper-case URL.
     */
    @SerializedName("displayName")
    public String displayName;

    @SerializedName("photoURL")
    public String photoURL;

    @SerializedName("gender")
    public String gender;

    /**
     * birthdate is a plain String with no parsing, so its format is whatever the JSON sent.
     */
    @SerializedName("birthdate")
    public String birthdate;

    @SerializedName("phone")
    public String phone;

    /**
     * Address parts are separate strings; nothing here joins them into one address or checks them.
     */
    @SerializedName("address1")
    public String address1;

    @SerializedName("address2")
    public String address2;

    @SerializedName("street")
    public String street;

    @SerializedName("zip")
    public String zip;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("message")
    public String message;

    @SerializedName("avatar")
    public Avatar avatar;

    @SerializedName("businessData")
    public UserBusinessData businessData;

    /**
     * businessOrgIds is a list of ids returned as the same list object, so edits by a caller
     * change this User.
     */
    @SerializedName("businessOrgIds")
    public List<String> businessOrgIds;

    @SerializedName("consent")
    public ConsentData consent;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: an object becomes a map,
     * an array a list, and a number a Double. For example, 3 reads back as 3.0.
     */
    @SerializedName("consentsLastVersion")
    public Object consentsLastVersion;

    /**
     * integrationIds is one UserIntegrationIds object, while integrations is a list of
     * UserIntegration. They come from different keys and are not kept in step here.
     */
    @SerializedName("integrationIds")
    public UserIntegrationIds integrationIds;

    @SerializedName("integrations")
    public List<UserIntegration> integrations;

    @SerializedName("points")
    public Points points;

    @SerializedName("segmentation")
    public Segmentation segmentation;

    @SerializedName("subscriberId")
    public String subscriberId;

    /**
     * loginCount and lastLogin are boxed Integers, so absent keys stay null. Gson rejects a JSON
     * number above 2147483647 here with a JsonSyntaxException instead of storing it.
     */
    @SerializedName("loginCount")
    public Integer loginCount;

    @SerializedName("lastLogin")
    public Integer lastLogin;

    public User() {
    }

    /**
     * Getters return their field unchanged and setters overwrite it with no checks, so null can be
     * set on any field.
     */
    public String getIdentityId() {
        return identity_id;
    }

    public void setIdentityId(String identity_id) {
        this.identity_id = identity_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public String getIdToken() {
        return id_token;
    }

    public void setIdToken(String id_token) {
        this.id_token = id_token;
    }

    public String getAuthCode() {
        return auth_code;
    }

    public void setAuthCode(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getExternalProvider() {
        return external_provider;
    }

    public void setExternalProvider(String external_provider) {
        this.external_provider = external_provider;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getCognitoSub() {
        return cognito_sub;
    }

    public void setCognitoSub(String cognito_sub) {
        this.cognito_sub = cognito_sub;
    }

    public String getCognitoUsername() {
        return cognito_username;
    }

    public void setCognitoUsername(String cognito_username) {
        this.cognito_username = cognito_username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<UserEmailItem> getEmails() {
        return emails;
    }

    public void setEmails(List<UserEmailItem> emails) {
        this.emails = emails;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public UserBusinessData getBusinessData() {
        return businessData;
    }

    public void setBusinessData(UserBusinessData businessData) {
        this.businessData = businessData;
    }

    public List<String> getBusinessOrgIds() {
        return businessOrgIds;
    }

    public void setBusinessOrgIds(List<String> businessOrgIds) {
        this.businessOrgIds = businessOrgIds;
    }

    public ConsentData getConsent() {
        return consent;
    }

    public void setConsent(ConsentData consent) {
        this.consent = consent;
    }

    /**
     * Returns the raw Object, so callers must test its runtime type (Map, List, Double, String or
     * Boolean after Gson) before casting.
     */
    public Object getConsentsLastVersion() {
        return consentsLastVersion;
    }

    public void setConsentsLastVersion(Object consentsLastVersion) {
        this.consentsLastVersion = consentsLastVersion;
    }

    public UserIntegrationIds getIntegrationIds() {
        return integrationIds;
    }

    public void setIntegrationIds(UserIntegrationIds integrationIds) {
        this.integrationIds = integrationIds;
    }

    public List<UserIntegration> getIntegrations() {
        return integrations;
    }

    public void setIntegrations(List<UserIntegration> integrations) {
        this.integrations = integrations;
    }

    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    public Segmentation getSegmentation() {
        return segmentation;
    }

    public void setSegmentation(Segmentation segmentation) {
        this.segmentation = segmentation;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    /**
     * Returns null, not 0, when loginCount was missing; unboxing it into an int then throws a
     * NullPointerException.
     */
    public Integer getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(Integer loginCount) {
        this.loginCount = loginCount;
    }

    public Integer getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Integer lastLogin) {
        this.lastLogin = lastLogin;
    }
}
