/*
 * Supplies a fixed label for each constant through a per-constant override of getPage. Unlike
 * AwsAnalyticsPage there is no screen class, so a constant is identified only by itself or its
 * label.
 */
package com.pelnotro.label.logic.services.analitycs.attributes;

/**
 * All labels here are distinct, but "Store" and "Ranking" also come from AwsAnalyticsPage.STORE
 * and AwsAnalyticsPage.RANKING. A label alone therefore does not say which enum produced it.
 */
public enum AwsAnalyticsUrl {

    ABOUT {
        @Override
        public String getPage() {
            return "About";
        }
    },
    BEES {
        @Override
        public String getPage() {
            return "Bees";
        }
    },
    CASHLESS {
        @Override
        public String getPage() {
            return "Cashless";
        }
    },
    TICKETS {
        @Override
        public String getPage() {
            return "Tickets";
        }
    },
    DIGIFOOD {
        @Override
        public String getPage() {
            return "Digifood";
        }
    },
    MAP {
        @Override
        public String getPage() {
            return "Map";
        }
    },
    STORE {
        @Override
        public String getPage() {
            return "Store";
        }
    },
    RANKING {
        @Override
        public String getPage() {
            return "Ranking";
        }
    },
    TERMS {
        @Override
        public String getPage() {
            return "Terms";
        }
    },
    LEGAL {
        @Override
        public String getPage() {
            return "Legal";
        }
    },
    PRIVACY_BFAN {
        @Override
        public String getPage() {
            return "Privacy Bfan";
        }
    },
    PRIVACY_TEAM {
        @Override
        public String getPage() {
            return "Privacy Team";
        }
    },
    NEWS_ITEM {
        @Override
        public String getPage() {
            return "News Item";
        }
    },
    INFO_ITEM {
        @Override
        public String getPage() {
            return "Info Item";
        }
    },
    POWERED {
        @Override
        public String getPage() {
            return "Powered";
        }
    },
    CUSTOM_MENU {
        @Override
        public String getPage() {
            return "Custom Menu";
        }
    };

    /**
     * Abstract, so every constant must supply a label or the enum fails to compile; each shown
     * override returns a non-null literal.
     */
    public abstract String getPage();
}
