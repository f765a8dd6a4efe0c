/*
 * Models one event as delivered by JSON or a Firestore document: identity and org_id, titles and
 * descriptions with translation lists, start and end numbers, many flags, nested objects for game
 * details, links, detailed location and sponsor, plus status, segment strings and an image.
 * GameInfo, EventLinks and EventLocation are further classes filled in the same pass, so one
 * document yields a whole tree. Each Boolean getter turns a null field into false, while the raw
 * public fields keep null; the object, list, string and number getters return their field
 * unchanged, null included.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Event {

    @SerializedName("id")
    public String id;

    /**
     * Plain string copied as given; nothing here checks that it matches any organization.
     */
    @SerializedName("org_id")
    public String org_id;

    @SerializedName("title")
    public String title;

    /**
     * Translations are kept beside title, and likewise for both descriptions below; the class
     * never picks one, so callers choose between the plain value and a translation.
     */
    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("description")
    public String description;

    @SerializedName("description_translations")
    public List<StringTranslation> description_translations;

    /**
     * Separate from description; both can be set, absent or null independently.
     */
    @SerializedName("description_long")
    public String description_long;

    @SerializedName("description_long_translations")
    public List<StringTranslation> description_long_translations;

    /**
     * Boxed Long, so an absent start stays null; unboxing for a comparison such as starts_at <
     * ends_at throws NullPointerException when either is null, and nothing here checks that the
     * start comes before the end.
     */
    @SerializedName("starts_at")
    public Long starts_at;

    @SerializedName("ends_at")
    public Long ends_at;

    /**
     * The game flag and game_info are independent: getGame can be false while game_info is
     * present, or true while it is null.
     */
    @SerializedName("game")
    public Boolean game;

    @SerializedName("game_info")
    public GameInfo game_info;

    /**
     * is_cancelled, is_postponed and status are stored separately, and nothing here keeps them
     * consistent, so a document may set both flags at once.
     */
    @SerializedName("is_cancelled")
    public Boolean is_cancelled;

    @SerializedName("is_postponed")
    public Boolean is_postponed;

    @SerializedName("links")
    public EventLinks links;

    /**
     * A plain string, while location_detailed holds its own location string plus Coordinates; the
     * two are not kept in sync.
     */
    @SerializedName("location")
    public String location;

    @SerializedName("location_detailed")
    public EventLocation location_detailed;

    @SerializedName("photos_enabled")
    public Boolean photos_enabled;

    @SerializedName("show_chat_tab")
    public Boolean show_chat_tab;

    @SerializedName("enable_rsvp")
    public Boolean enable_rsvp;

    @SerializedName("enable_moods_rates")
    public Boolean enable_moods_rates;

    @SerializedName("stadium_services")
    public Boolean stadium_services;

    /**
     * Like the other flags, boxed and null when absent; read it through its getter to get false
     * instead of null.
     */
    @SerializedName("checked_in")
    public Boolean checked_in;

    @SerializedName("took_photo")
    public Boolean took_photo;

    /**
     * Null when no sponsor key is present.
     */
    @SerializedName("sponsor")
    public PartnerSimple sponsor;

    @SerializedName("status")
    public String status;

    /**
     * Null when the key is absent; the class does not treat null and empty differently.
     */
    @SerializedName("segments_accessibility")
    public List<String> segments_accessibility;

    /**
     * The fully qualified annotation is the same Gson SerializedName used by the other fields.
     */
    @com.google.gson.annotations.SerializedName("image")
    public String image;

    public Event() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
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

    public String getDescriptionLong() {
        return description_long;
    }

    public void setDescriptionLong(String description_long) {
        this.description_long = description_long;
    }

    public List<StringTranslation> getDescriptionLongTranslations() {
        return description_long_translations;
    }

    public void setDescriptionLongTranslations(List<StringTranslation> description_long_translations) {
        this.description_long_translations = description_long_translations;
    }

    public Long getStartsAt() {
        return starts_at;
    }

    public void setStartsAt(Long starts_at) {
        this.starts_at = starts_at;
    }

    public Long getEndsAt() {
        return ends_at;
    }

    public void setEndsAt(Long ends_at) {
        this.ends_at = ends_at;
    }

    /**
     * For example, a document without a game key leaves the field null, and getGame() then gives
     * false.
     */
    public Boolean getGame() {
        return game != null ? game : false;
    }

    public void setGame(Boolean game) {
        this.game = game;
    }

    public GameInfo getGameInfo() {
        return game_info;
    }

    public void setGameInfo(GameInfo game_info) {
        this.game_info = game_info;
    }

    /**
     * getIsCancelled and getIsPostponed each read only their own field, so both can be true at
     * once.
     */
    public Boolean getIsCancelled() {
        return is_cancelled != null ? is_cancelled : false;
    }

    public void setIsCancelled(Boolean is_cancelled) {
        this.is_cancelled = is_cancelled;
    }

    public Boolean getIsPostponed() {
        return is_postponed != null ? is_postponed : false;
    }

    public void setIsPostponed(Boolean is_postponed) {
        this.is_postponed = is_postponed;
    }

    public EventLinks getLinks() {
        return links;
    }

    public void setLinks(EventLinks links) {
        this.links = links;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Null when location_detailed is absent; its Coordinates can be null as well, so check both
     * levels before reading lat or lng.
     */
    public EventLocation getLocationDetailed() {
        return location_detailed;
    }

    public void setLocationDetailed(EventLocation location_detailed) {
        this.location_detailed = location_detailed;
    }

    public Boolean getPhotosEnabled() {
        return photos_enabled != null ? photos_enabled : false;
    }

    public void setPhotosEnabled(Boolean photos_enabled) {
        this.photos_enabled = photos_enabled;
    }

    public Boolean getShowChatTab() {
        return show_chat_tab != null ? show_chat_tab : false;
    }

    public void setShowChatTab(Boolean show_chat_tab) {
        this.show_chat_tab = show_chat_tab;
    }

    public Boolean getEnableRsvp() {
        return enable_rsvp != null ? enable_rsvp : false;
    }

    public void setEnableRsvp(Boolean enable_rsvp) {
        this.enable_rsvp = enable_rsvp;
    }

    public Boolean getEnableMoodsRates() {
        return enable_moods_rates != null ? enable_moods_rates : false;
    }

    public void setEnableMoodsRates(Boolean enable_moods_rates) {
        this.enable_moods_rates = enable_moods_rates;
    }

    public Boolean getStadiumServices() {
        return stadium_services != null ? stadium_services : false;
    }

    public void setStadiumServices(Boolean stadium_services) {
        this.stadium_services = stadium_services;
    }

    public Boolean getCheckedIn() {
        return checked_in != null ? checked_in : false;
    }

    public void setCheckedIn(Boolean checked_in) {
        this.checked_in = checked_in;
    }

    public Boolean getTookPhoto() {
        return took_photo != null ? took_photo : false;
    }

    public void setTookPhoto(Boolean took_photo) {
        this.took_photo = took_photo;
    }

    public PartnerSimple getSponsor() {
        return sponsor;
    }

    public void setSponsor(PartnerSimple sponsor) {
        this.sponsor = sponsor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getSegmentsAccessibility() {
        return segments_accessibility;
    }

    public void setSegmentsAccessibility(List<String> segments_accessibility) {
        this.segments_accessibility = segments_accessibility;
    }
    /**
     * Getter only: with no setter, image is set by deserialization or the public field.
     */
    public String getImage() {
        return image;
    }
}
