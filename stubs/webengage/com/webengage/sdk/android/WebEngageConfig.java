// Stand-in for the WebEngage SDK (not the real one): the settings the app gives at start.
package com.webengage.sdk.android;

import com.webengage.sdk.android.actions.database.ReportingStrategy;

public final class WebEngageConfig {
    public final String webEngageKey;
    public final boolean debugMode;
    public final ReportingStrategy reportingStrategy;

    private WebEngageConfig(Builder builder) {
        webEngageKey = builder.key;
        debugMode = builder.debug;
        reportingStrategy = builder.strategy;
    }

    /**
     * Holds only key, debug mode and reporting strategy; the WebEngage builder offers many more
     * settings.
     */
    public static final class Builder {
        private String key;
        private boolean debug;
        private ReportingStrategy strategy = ReportingStrategy.BUFFER;

        public Builder setWebEngageKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setEventReportingStrategy(ReportingStrategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
