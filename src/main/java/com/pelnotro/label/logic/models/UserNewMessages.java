/*
 * Immutable pair of a message count and a last timestamp; the timestamp is a long whose unit is
 * left to whoever creates the object.
 */
package com.pelnotro.label.logic.models;

public class UserNewMessages {

    private final int count;
    private final long lastTimestamp;

    public UserNewMessages(int count, long lastTimestamp) {
        this.count = count;
        this.lastTimestamp = lastTimestamp;
    }

    public int getCount() {
        return count;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }
}
