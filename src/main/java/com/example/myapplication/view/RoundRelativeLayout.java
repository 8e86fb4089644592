/*
 * RelativeLayout whose rounding and stroke settings are handed to a RoundDelegate. The constructor
 * sets the delegate up from the XML attributes. The layout passes each size change on to it and
 * wraps every draw in its beforeDraw and afterDraw calls. Each public setter only forwards its
 * value, so the radius and stroke handling lives in the delegate.
 */
package com.example.myapplication.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import v1.RoundDelegate;
import v1.RoundDelegateImpl;

public class RoundRelativeLayout extends RelativeLayout {

    /**
     * Initialised before any constructor body runs, so init and every later override find it set.
     */
    private final RoundDelegate roundDelegate = new RoundDelegateImpl();
    public RoundRelativeLayout(Context context) {
        this(context, null);
    }
    @Override
    public void draw(Canvas canvas) {
        // beforeDraw runs before super draws the background and children, and afterDraw runs
        // after, so the delegate gets the canvas on both sides of that drawing.
        roundDelegate.beforeDraw(canvas);
        super.draw(canvas);
        roundDelegate.afterDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Forwarded on every resize so the delegate works from the current width and height.
        roundDelegate.onSizeChanged(w, h);
    }

    public void setRadius(float radius) {
        roundDelegate.setRadius(radius);
    }

    public void setRadiusBottom(float radiusBottom) {
        roundDelegate.setRadiusBottom(radiusBottom);
    }

    public void setRadiusBottomLeft(float radiusBottomLeft) {
        roundDelegate.setRadiusBottomLeft(radiusBottomLeft);
    }

    public void setRadiusBottomRight(float radiusBottomRight) {
        roundDelegate.setRadiusBottomRight(radiusBottomRight);
    }

    public void setRadiusLeft(float radiusLeft) {
        roundDelegate.setRadiusLeft(radiusLeft);
    }

    public void setRadiusRight(float radiusRight) {
        roundDelegate.setRadiusRight(radiusRight);
    }

    public void setRadiusTop(float radiusTop) {
        roundDelegate.setRadiusTop(radiusTop);
    }

    public void setRadiusTopLeft(float radiusTopLeft) {
        roundDelegate.setRadiusTopLeft(radiusTopLeft);
    }

    public void setRadiusTopRight(float radiusTopRight) {
        roundDelegate.setRadiusTopRight(radiusTopRight);
    }

    public void setStrokeColor(int color) {
        roundDelegate.setStrokeColor(color);
    }

    public void setStrokeWidth(float width) {
        roundDelegate.setStrokeWidth(width);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr. The constructors chain from one argument to three, so init
        // runs exactly once whichever one is used.
        this(context, attrs, -1);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called after super, since a constructor must call super first; the delegate gets the
        // context, the XML attrs (null from the one-argument constructor) and this view.
        roundDelegate.init(context, attrs, this);
    }
}
