package com.pelnotro.label.config.internal;

/**
 * State of a user e-mail.
 */
public enum UserEmailStatus {
    APPROVED("approved");

    private final String type;

    UserEmailStatus(String type) {
        this.type = type;
    }

    public String getStatus() {
        return type;
    }
}
