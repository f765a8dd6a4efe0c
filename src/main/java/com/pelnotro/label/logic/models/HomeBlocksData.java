/*
 * Groups ten lists of SDK model items for display blocks, with Event used for two separate lists,
 * events and lastResults. No getter ever returns null: a null field yields a new empty list that
 * is not stored, so items added to it are lost. Setters and the full constructor store references
 * as given, including null.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.ComCard;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.LatestVideo;
import com.telranor.sdk.model.NewsPost;
import com.telranor.sdk.model.Partner;
import com.telranor.sdk.model.Post;
import com.telranor.sdk.model.Reward;
import com.telranor.sdk.model.ShopProduct;

import java.util.ArrayList;
import java.util.List;

public class HomeBlocksData {

    private List<NewsPost> news;
    private List<Post> posts;
    private List<Partner> partners;
    private List<LatestVideo> videos;
    private List<Asset> photos;
    private List<Reward> rewards;
    private List<ComCard> comCards;
    private List<ShopProduct> products;
    private List<Event> events;
    private List<Event> lastResults;

    /**
     * Every list starts empty and mutable, so callers can add to the lists returned by the getters
     * and the changes stick.
     */
    public HomeBlocksData() {
        news = new ArrayList<>();
        posts = new ArrayList<>();
        partners = new ArrayList<>();
        videos = new ArrayList<>();
        photos = new ArrayList<>();
        rewards = new ArrayList<>();
        comCards = new ArrayList<>();
        products = new ArrayList<>();
        events = new ArrayList<>();
        lastResults = new ArrayList<>();
    }

    /**
     * The lists are stored without copying, so later changes to the caller's lists show through,
     * and null arguments are tolerated because the getters guard against them.
     */
    public HomeBlocksData(
            List<NewsPost> news,
            List<Post> posts,
            List<Partner> partners,
            List<LatestVideo> videos,
            List<Asset> photos,
            List<Reward> rewards,
            List<ComCard> comCards,
            List<ShopProduct> products,
            List<Event> events,
            List<Event> lastResults
    ) {
        this.news = news;
        this.posts = posts;
        this.partners = partners;
        this.videos = videos;
        this.photos = photos;
        this.rewards = rewards;
        this.comCards = comCards;
        this.products = products;
        this.events = events;
        this.lastResults = lastResults;
    }

    public List<NewsPost> getNews() {
        // When the field is set, the held list itself is returned and callers share it; only the
        // null case hands back a detached list.
        return news == null ? new ArrayList<>() : news;
    }

    public void setNews(List<NewsPost> news) {
        this.news = news;
    }

    public List<Post> getPosts() {
        return posts == null ? new ArrayList<>() : posts;
    }

    public void setPosts(List<Post> posts) {
        this.posts = posts;
    }

    public List<Partner> getPartners() {
        return partners == null ? new ArrayList<>() : partners;
    }

    public void setPartners(List<Partner> partners) {
        this.partners = partners;
    }

    public List<LatestVideo> getVideos() {
        return videos == null ? new ArrayList<>() : videos;
    }

    public void setVideos(List<LatestVideo> videos) {
        this.videos = videos;
    }

    public List<Asset> getPhotos() {
        return photos == null ? new ArrayList<>() : photos;
    }

    public void setPhotos(List<Asset> photos) {
        this.photos = photos;
    }

    public List<Reward> getRewards() {
        return rewards == null ? new ArrayList<>() : rewards;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public List<ComCard> getComCards() {
        return comCards == null ? new ArrayList<>() : comCards;
    }

    public void setComCards(List<ComCard> comCards) {
        this.comCards = comCards;
    }

    public List<ShopProduct> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }

    public void setProducts(List<ShopProduct> products) {
        this.products = products;
    }

    public List<Event> getEvents() {
        return events == null ? new ArrayList<>() : events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<Event> getLastResults() {
        // lastResults holds Event items like events but is kept and returned separately.
        return lastResults == null ? new ArrayList<>() : lastResults;
    }

    public void setLastResults(List<Event> lastResults) {
        this.lastResults = lastResults;
    }
}
