// Stand-in for the Adjust SDK: reports one attribution per onCreate, with the network in
// attributionNetwork, on the main looper; sessions are not tracked.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

public final class Adjust {
    /** The network the stand-in reports, read when the attribution is delivered. */
    public static volatile String attributionNetwork = "Organic";

    private Adjust() {
    }

    public static void onCreate(AdjustConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            OnAttributionChangedListener listener = config.onAttributionChangedListener;
            if (listener != null) {
                AdjustAttribution attribution = new AdjustAttribution();
                attribution.network = attributionNetwork;
                listener.onAttributionChanged(attribution);
            }
        });
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
