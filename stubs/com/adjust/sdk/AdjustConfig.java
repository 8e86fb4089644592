// Stand-in for the Adjust SDK: the settings passed to Adjust.onCreate.
package com.adjust.sdk;

import android.content.Context;

/**
 * Only stores the settings, with no checks; in this stub only the attribution listener is ever
 * read, by Adjust.onCreate, while the real SDK uses the token and environment to report to its
 * servers.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel;
    OnAttributionChangedListener onAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }
}
