/*
 * Chat message record with admin and hidden flags, the text, a timestamp and the sender's name and
 * image. Only message and username have getters; the other public fields are read directly.
 */
package com.pelnotro.label.logic.models;

/**
 * A Realtime Database chat message: public fields and a no-arg constructor for the mapper.
 */
public class ChatMessage {

    public boolean admin;
    public boolean hidden;
    public String message;
    public long ts;
    public String username;
    public String userImage;

    /**
     * Leaves every field at its default (false, 0 or null) until the mapper fills it.
     */
    public ChatMessage() {
    }

    public ChatMessage(boolean admin, boolean hidden, String message, long ts, String username, String userImage) {
        this.admin = admin;
        this.hidden = hidden;
        this.message = message;
        this.ts = ts;
        this.username = username;
        this.userImage = userImage;
    }

    public String getMessage() {
        return message;
    }

    public String getUsername() {
        return username;
    }
}
