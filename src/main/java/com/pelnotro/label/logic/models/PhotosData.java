/*
 * Immutable bundle of an event, its photo list and a position. The position is an int that the
 * constructor does not check against the list's size, and the list is stored uncopied.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.Event;

import java.util.List;

public class PhotosData {

    private final Event event;
    private final List<Asset> photos;
    private final int position;

    public PhotosData(Event event, List<Asset> photos, int position) {
        this.event = event;
        this.photos = photos;
        this.position = position;
    }

    public Event getEvent() {
        return event;
    }

    public List<Asset> getPhotos() {
        return photos;
    }

    public int getPosition() {
        return position;
    }
}
