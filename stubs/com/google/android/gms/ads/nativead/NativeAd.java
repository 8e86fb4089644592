// Stand-in for the Google Mobile Ads SDK: a native ad with fixed plain content.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final AdListener adListener;
    private final Image icon = new Image(new ColorDrawable(Color.rgb(255, 152, 0)));
    private final MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.rgb(144, 202, 249)));

    /** Stand-in only: the loader's listener hears the ad's clicks. */
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The text is the same for every ad, while the real SDK returns what was served and may give
     * null for a missing asset.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Sponsored";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    void recordClick() {
        adListener.onAdClicked();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
