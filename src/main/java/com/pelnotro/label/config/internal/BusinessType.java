package com.pelnotro.label.config.internal;

import com.pelnotro.label.global.GlobalOrganization;

/**
 * Organization types; the statics share GlobalOrganization's business mode.
 */
public enum BusinessType {
    FANS("fans"),
    BUSINESS("business"),
    FANS_AND_BUSINESS("fans_and_business");

    private final String type;

    BusinessType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static void setLocalBusinessModEnabled(boolean enabled) {
        GlobalOrganization.getInstance().setLocalBusinessModEnabled(enabled);
    }

    public static String getBusinessType() {
        return GlobalOrganization.getInstance().getBusinessType();
    }
}
