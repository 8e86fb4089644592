package v1

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * Rounds the corners of a view and draws a stroke around it. The view calls beforeDraw and
 * afterDraw around its own draw, and onSizeChanged when its size changes.
 */
interface RoundDelegate {
    fun init(context: Context, attrs: AttributeSet?, view: View)

    fun beforeDraw(canvas: Canvas)

    fun afterDraw(canvas: Canvas)

    fun onSizeChanged(w: Int, h: Int)

    fun setRadius(radius: Float)

    fun setRadiusTop(radiusTop: Float)

    fun setRadiusBottom(radiusBottom: Float)

    fun setRadiusLeft(radiusLeft: Float)

    fun setRadiusRight(radiusRight: Float)

    fun setRadiusTopLeft(radiusTopLeft: Float)

    fun setRadiusTopRight(radiusTopRight: Float)

    fun setRadiusBottomLeft(radiusBottomLeft: Float)

    fun setRadiusBottomRight(radiusBottomRight: Float)

    fun setStrokeColor(color: Int)

    fun setStrokeWidth(width: Float)
}
