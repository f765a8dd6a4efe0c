/*
 * Describes one recent video: a type string, a video content string and a Long timestamp, each
 * null when its key is absent.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class LatestVideo {

    @SerializedName("type")
    public String type;

    @SerializedName("video_content")
    public String video_content;

    /**
     * Boxed Long, so an absent timestamp is null rather than 0; its unit is not fixed by this
     * class.
     */
    @SerializedName("timestamp")
    public Long timestamp;

    public LatestVideo() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoContent() {
        return video_content;
    }

    public void setVideoContent(String video_content) {
        this.video_content = video_content;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
