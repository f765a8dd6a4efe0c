// Stand-in for AWS mobile-client's SignOutOptions (see LocalAuth).
package com.amazonaws.mobile.client;

public class SignOutOptions {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Ignored in this stub; the SDK uses it for a global sign-out.
         */
        public Builder invalidateTokens(boolean invalidateTokens) {
            return this;
        }

        public Builder browserPackage(String browserPackage) {
            return this;
        }

        public SignOutOptions build() {
            return new SignOutOptions();
        }
    }
}
