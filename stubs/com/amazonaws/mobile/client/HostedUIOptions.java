// Stand-in for AWS mobile-client's HostedUIOptions (see LocalAuth).
package com.amazonaws.mobile.client;

public class HostedUIOptions {
    private final String identityProvider;

    private HostedUIOptions(String identityProvider) {
        this.identityProvider = identityProvider;
    }

    public String getIdentityProvider() {
        return identityProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String identityProvider;

        /**
         * Scopes are dropped in this stub; the SDK keeps them for the hosted-UI request.
         */
        public Builder scopes(String... scopes) {
            return this;
        }

        public Builder identityProvider(String identityProvider) {
            this.identityProvider = identityProvider;
            return this;
        }

        public HostedUIOptions build() {
            return new HostedUIOptions(identityProvider);
        }
    }
}
