/*
 * Carries the app's settings for the common library as final public fields, filled through the
 * nested Builder. The API key is required by the Builder's constructor and cannot change
 * afterwards. The other four values have setters that return the builder for chaining, and they
 * stay false or null when never set. build copies the builder's current values, so later setter
 * calls do not change a config that is already built.
 */
package com.elroren.common;

/**
 * What the app tells the common library about itself. Ads are not rebuilt, so the API key and test
 * mode are only kept.
 */
public class AppConfig {

    public final String apiKey;
    public final boolean testMode;
    public final String appName;
    public final String feedbackEmail;
    public final String website;

    private AppConfig(Builder builder) {
        apiKey = builder.apiKey;
        testMode = builder.testMode;
        appName = builder.appName;
        feedbackEmail = builder.feedbackEmail;
        website = builder.website;
    }

    public static class Builder {
        private final String apiKey;
        private boolean testMode;
        private String appName;
        private String feedbackEmail;
        private String website;

        public Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setFeedbackEmail(String feedbackEmail) {
            this.feedbackEmail = feedbackEmail;
            return this;
        }

        public Builder setWebsite(String website) {
            this.website = website;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
