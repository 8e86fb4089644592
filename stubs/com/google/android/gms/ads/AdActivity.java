// Stand-in for the Google Mobile Ads SDK: the screen of a full-screen ad; a plain page with a
// "Close" button. Closing it (button or back) dismisses the ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdActivity extends Activity {
    private static FullScreenContentCallback pending;
    private FullScreenContentCallback callback;

    /** Stand-in only: how AppOpenAd and InterstitialAd show themselves. */
    public static void show(Activity from, FullScreenContentCallback callback) {
        pending = callback;
        from.startActivity(new Intent(from, AdActivity.class));
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pending;
        pending = null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView label = new TextView(this);
        label.setText("Ad");
        root.addView(label);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }

    @Override
    public void finish() {
        super.finish();
        FullScreenContentCallback dismissed = callback;
        callback = null;
        if (dismissed != null) {
            dismissed.onAdDismissedFullScreenContent();
        }
    }
}
