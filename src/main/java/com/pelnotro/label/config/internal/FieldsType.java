package com.pelnotro.label.config.internal;

/**
 * Form fields; the type matches the organization mandatory fields.
 */
public enum FieldsType {
    EMAIL("email"),
    PASSWORD("password"),
    IBAN("iban"),
    BIC("bic"),
    FIRST_NAME("firstname"),
    LAST_NAME("lastname"),
    GENDER("gender"),
    PHONE("phone"),
    ADDRESS("address"),
    BIRTHDAY("birthdate");

    private final String type;

    FieldsType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
