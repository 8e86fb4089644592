// Stand-in for the Google Mobile Ads SDK: the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Stand-in only: the one failure it knows, a load with an empty ad unit id. */
    public static LoadAdError emptyUnitId() {
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Empty ad unit id", MobileAds.ERROR_DOMAIN);
    }
}
