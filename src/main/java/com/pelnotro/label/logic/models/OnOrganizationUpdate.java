/*
 * Message object carrying an updated Organization to its receivers; the reference is stored as
 * passed and cannot be replaced.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.Organization;

public class OnOrganizationUpdate {

    private final Organization organization;

    public OnOrganizationUpdate(Organization organization) {
        this.organization = organization;
    }

    public Organization getOrganization() {
        return organization;
    }
}
