// Stand-in for AWS mobile-client's SignInUIOptions (see LocalAuth).
package com.amazonaws.mobile.client;

public class SignInUIOptions {
    private final HostedUIOptions hostedUIOptions;

    private SignInUIOptions(HostedUIOptions hostedUIOptions) {
        this.hostedUIOptions = hostedUIOptions;
    }

    public HostedUIOptions getHostedUIOptions() {
        return hostedUIOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private HostedUIOptions hostedUIOptions;

        public Builder hostedUIOptions(HostedUIOptions hostedUIOptions) {
            this.hostedUIOptions = hostedUIOptions;
            return this;
        }

        /**
         * logo, browserPackage and canCancel are dropped here; the SDK applies them to its sign-in
         * screen and browser.
         */
        public Builder logo(int logo) {
            return this;
        }

        public Builder browserPackage(String browserPackage) {
            return this;
        }

        public Builder canCancel(boolean canCancel) {
            return this;
        }

        public SignInUIOptions build() {
            return new SignInUIOptions(hostedUIOptions);
        }
    }
}
