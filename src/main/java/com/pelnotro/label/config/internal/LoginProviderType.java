/*
 * Gives each login provider a fixed lowercase identifier string through its own getType()
 * override; the enum holds no other data or behavior, and nothing here turns a string back into a
 * constant.
 */
package com.pelnotro.label.config.internal;

public enum LoginProviderType {
    BFAN_SSO {
        @Override
        public String getType() {
            return "bfan_sso";
        }
    },
    GOOGLE {
        @Override
        public String getType() {
            return "google";
        }
    },
    FACEBOOK {
        @Override
        public String getType() {
            return "facebook";
        }
    },
    EMAIL {
        @Override
        public String getType() {
            return "email";
        }
    },
    REACH5 {
        @Override
        public String getType() {
            return "reach5";
        }
    },
    KEYCLOAK {
        @Override
        public String getType() {
            return "keycloak";
        }
    },
    SPORTSALLIANCE {
        @Override
        public String getType() {
            return "sportsalliance";
        }
    },
    NEXTXP {
        @Override
        public String getType() {
            return "nextxp";
        }
    };


    /**
     * Each constant returns a distinct string, so callers comparing by equals can tell providers
     * apart.
     */
    public abstract String getType();
}
