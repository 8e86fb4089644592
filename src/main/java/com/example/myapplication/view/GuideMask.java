/*
 * Full-screen guide overlay that darkens its area and marks out the bounds of one target view.
 * onDraw paints the mask colour, then computes highlightRect from the on-screen rects of the
 * target and the parent. onTouchEvent tests presses against that rect. A press inside stores
 * ismask as false, flags the App guide as dismissed and removes the overlay, while presses
 * elsewhere are swallowed.
 */
package com.example.myapplication.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.example.myapplication.App;

public class GuideMask extends FrameLayout {
    private FrameLayout parentLayout;
    private Rect parentRect = new Rect();
    private View targetView; // 热区目标控件
    private Rect targetRect = new Rect(); // 目标控件的屏幕位置
    private RectF highlightRect = new RectF(); // 高亮区域
    private Paint maskPaint;
    private int maskColor; // 遮罩颜色

    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int bottomPadding;

    private float cornerRadius; // 高亮区域的圆角半径

    {
        // 默认遮罩颜色
        maskColor = Color.parseColor("#70000000");
    }

    protected GuideMask() {
        super(null);
    }

    public void dismiss() {
        // Posted, so the removal runs on a later pass of the message loop rather than in the
        // middle of the touch dispatch that triggered it.
        parentLayout.post(new Runnable() {
            @Override
            public void run() {
                parentLayout.removeView(GuideMask.this);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(maskColor);
        targetView.getGlobalVisibleRect(targetRect);
        parentLayout.getGlobalVisibleRect(parentRect);
        // Global coordinates include the space above the parent, so its top is subtracted: a
        // target top of 300, a parent top of 72 and a topPadding of 8 give a highlight top of 220.
        int statusHeight = parentRect.top;
        highlightRect.left = targetRect.left - leftPadding;
        highlightRect.right = targetRect.right + rightPadding;
        highlightRect.top = targetRect.top - topPadding - statusHeight;
        highlightRect.bottom = targetRect.bottom + bottomPadding - statusHeight;
        canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, maskPaint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        // The highlight sits in the parent's space, so the raw y is moved by the parent's top too.
        float y = event.getRawY() - parentRect.top;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Uses the rects filled by the last onDraw, so a press before the first draw is tested
            // against an empty rect and never matches.
            if (highlightRect.contains(x, y)) {
                // 点击在高亮区域内，记录并关闭遮罩
                SPUtils.getInstance().put("ismask", false);
                App.Companion.setGuideDismissed(true);
                dismiss();
                // Returning false leaves this press unconsumed.
                return false;
            } else {
                // Consuming presses outside the highlight keeps them from reaching the views
                // underneath.
                return true;
            }
        } else {
            return super.onTouchEvent(event);
        }

    }
}
