// Stand-in for the Google Mobile Ads SDK: entry point; nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static void initialize(Context context) {
        Log.i("MobileAds", "initialized (stand-in)");
    }
}
