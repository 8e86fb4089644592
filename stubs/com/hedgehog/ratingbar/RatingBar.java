// Stand-in for com.hedgehog.ratingbar's RatingBar: five text stars; a tap on star n lights stars
// 1..n and reports n.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each star's click listener captures its own 1-based count; rate recolours children below that
 * count amber, the rest grey, then reports it as a float.
 */
public class RatingBar extends LinearLayout {
    private static final int STARS = 5;

    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(32);
            star.setTextColor(Color.LTGRAY);
            int count = i;
            star.setOnClickListener(v -> rate(count));
            addView(star);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    private void rate(int count) {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < count ? Color.rgb(255, 193, 7) : Color.LTGRAY);
        }
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(count);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
