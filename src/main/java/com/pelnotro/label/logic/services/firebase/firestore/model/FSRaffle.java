/*
 * Raffle record: title, main image and background, entry and participant counters, point values,
 * start and end values, and event info. It also holds a joined flag, user entries, a winner list,
 * a list of redeemed strings, requirements, and a rules link with translations. Every member is a
 * public field paired with a plain getter and setter, with no checks or defaults. Keys mix
 * camelCase and snake_case, and each SerializedName value must match the stored key exactly.
 */
package com.pelnotro.label.logic.services.firebase.firestore.model;

import com.telranor.sdk.model.EventSimple;
import com.telranor.sdk.model.GameImage;
import com.telranor.sdk.model.GameRequirements;
import com.telranor.sdk.model.StringTranslation;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserRaffleEntry;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * When Firestore maps a snapshot onto this class, it ignores document fields that have no matching
 * member.
 */
@IgnoreExtraProperties
public class FSRaffle {

    @SerializedName("title")
    public String title;

    /**
     * Counters and limits are nullable Integer, so a raffle missing one of these keys yields null.
     * Unboxing it into int arithmetic, for example maxEntriesPerUser minus a count, throws
     * NullPointerException.
     */
    @SerializedName("participants")
    public Integer participants;

    @SerializedName("entries")
    public Integer entries;

    @SerializedName("mainImage")
    public GameImage mainImage;

    @SerializedName("background")
    public String background;

    @SerializedName("costPoints")
    public Integer costPoints;

    /**
     * An Integer, not a long, so it holds values only up to 2147483647; startsAt has the same
     * type.
     */
    @SerializedName("endsAt")
    public Integer endsAt;

    @SerializedName("eventInfo")
    public EventSimple eventInfo;

    @SerializedName("joined")
    public Boolean joined;

    @SerializedName("maxEntriesPerUser")
    public Integer maxEntriesPerUser;

    @SerializedName("numberOfWinners")
    public Integer numberOfWinners;

    @SerializedName("participationPoints")
    public Integer participationPoints;

    @SerializedName("startsAt")
    public Integer startsAt;

    /**
     * Winners are stored as whole SDK User objects, whereas redeemedList is only a list of
     * strings.
     */
    @SerializedName("winnerList")
    public List<User> winnerList;

    @SerializedName(value = "redeemedList")
    public List<String> redeemedList;

    /**
     * Entries are kept as SDK UserRaffleEntry objects next to the entries and participants totals;
     * nothing here keeps the list and those totals in step.
     */
    @SerializedName("userEntries")
    public List<UserRaffleEntry> userEntries;

    @SerializedName("requirements")
    public GameRequirements requirements;

    /**
     * A snake_case key, unlike the camelCase keys above. Its getter and setter use camelCase
     * names, so the Gson key and the Java accessor names differ.
     */
    @SerializedName("rules_link")
    public String rules_link;

    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    /**
     * These translations parallel title and rules_link. Both lists are nullable, and the getters
     * return the same reference, so a caller's edits change this object.
     */
    @SerializedName("rules_link_translations")
    public List<StringTranslation> rules_link_translations;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public Integer getCostPoints() {
        return costPoints;
    }

    public void setCostPoints(Integer costPoints) {
        this.costPoints = costPoints;
    }

    public Integer getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(Integer endsAt) {
        this.endsAt = endsAt;
    }

    public Integer getEntries() {
        return entries;
    }

    public void setEntries(Integer entries) {
        this.entries = entries;
    }

    public EventSimple getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventSimple eventInfo) {
        this.eventInfo = eventInfo;
    }

    public Boolean getJoined() {
        return joined;
    }

    public void setJoined(Boolean joined) {
        this.joined = joined;
    }

    public Integer getMaxEntriesPerUser() {
        return maxEntriesPerUser;
    }

    public void setMaxEntriesPerUser(Integer maxEntriesPerUser) {
        this.maxEntriesPerUser = maxEntriesPerUser;
    }

    public Integer getNumberOfWinners() {
        return numberOfWinners;
    }

    public void setNumberOfWinners(Integer numberOfWinners) {
        this.numberOfWinners = numberOfWinners;
    }

    public Integer getParticipationPoints() {
        return participationPoints;
    }

    public void setParticipationPoints(Integer participationPoints) {
        this.participationPoints = participationPoints;
    }

    public Integer getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(Integer startsAt) {
        this.startsAt = startsAt;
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

    public List<User> getWinnerList() {
        return winnerList;
    }

    public void setWinnerList(List<User> winnerList) {
        this.winnerList = winnerList;
    }

    public List<String> getRedeemedList() {
        return redeemedList;
    }

    public void setRedeemedList(List<String> redeemedList) {
        this.redeemedList = redeemedList;
    }

    public List<UserRaffleEntry> getUserEntries() {
        return userEntries;
    }

    public void setUserEntries(List<UserRaffleEntry> userEntries) {
        this.userEntries = userEntries;
    }

    public Integer getParticipants() {
        return participants;
    }

    public void setParticipants(Integer participants) {
        this.participants = participants;
    }

    public GameRequirements getRequirements() {
        return requirements;
    }

    public void setRequirements(GameRequirements requirements) {
        this.requirements = requirements;
    }

    public String getRulesLink() {
        return rules_link;
    }

    /**
     * The parameter is named rulesLink but writes the rules_link field, which Gson maps to the
     * rules_link key.
     */
    public void setRulesLink(String rulesLink) {
        this.rules_link = rulesLink;
    }

    public List<StringTranslation> getRulesLinkTranslations() {
        return rules_link_translations;
    }

    public void setRulesLinkTranslations(List<StringTranslation> rules_link_translations) {
        this.rules_link_translations = rules_link_translations;
    }

    public GameImage getMainImage() {
        return mainImage;
    }

    public void setMainImage(GameImage mainImage) {
        this.mainImage = mainImage;
    }

}
