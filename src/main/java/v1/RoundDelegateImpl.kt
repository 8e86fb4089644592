/*
 * Keeps four corner radii and a stroke, and turns them into a clip path and an inset stroke path
 * that a host view draws through. init reads the XML attributes through the same setters callers
 * use. onSizeChanged gives the rect its bounds; before that first call the rect is 0 by 0. Every
 * setter ends in update, which rebuilds both paths and invalidates the view, so any change shows
 * on the next draw. beforeDraw and afterDraw must be called as a pair, because the save in one is
 * undone by the restore in the other.
 */
package v1

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dailybooster.cleaner.R

/**
 * Clips the view to a rounded rect and draws the stroke over its children. Radii are applied in
 * order radius, sides, corners, so a more specific value overrides a wider one.
 */
class RoundDelegateImpl : RoundDelegate {
    /**
     * Set by init and used only to invalidate; before init it is null, and update then just
     * rebuilds the paths.
     */
    private var view: View? = null

    /**
     * Corner radii in pixels, as Path.addRoundRect takes them; 0 gives a square corner.
     */
    private var topLeft = 0f
    private var topRight = 0f
    private var bottomLeft = 0f
    private var bottomRight = 0f

    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0f

    /**
     * The view's bounds with origin at 0,0, filled by onSizeChanged and reused by every update.
     */
    private val rect = RectF()
    private val clipPath = Path()
    private val strokePath = Path()
    /**
     * Stroke style makes drawPath outline the path rather than fill it; update copies in the color
     * and width.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun init(context: Context, attrs: AttributeSet?, view: View) {
        this.view = view
        // A ViewGroup without background skips draw(), which is where the clipping happens.
        view.setWillNotDraw(false)
        // Attributes are always read from the RoundRelativeLayout styleable, whatever class the
        // host view is.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout)
        val radius = R.styleable.RoundRelativeLayout_radius
        // hasValue keeps an absent attribute from zeroing corners that an earlier one set; for
        // example, radius 8 with radiusTop 4 leaves the top corners at 4 and the bottom ones at 8.
        if (a.hasValue(radius)) setRadius(a.getDimension(radius, 0f))
        val top = R.styleable.RoundRelativeLayout_radiusTop
        if (a.hasValue(top)) setRadiusTop(a.getDimension(top, 0f))
        val bottom = R.styleable.RoundRelativeLayout_radiusBottom
        if (a.hasValue(bottom)) setRadiusBottom(a.getDimension(bottom, 0f))
        val left = R.styleable.RoundRelativeLayout_radiusLeft
        if (a.hasValue(left)) setRadiusLeft(a.getDimension(left, 0f))
        val right = R.styleable.RoundRelativeLayout_radiusRight
        if (a.hasValue(right)) setRadiusRight(a.getDimension(right, 0f))
        // For single corners the current value is the default, so an absent attribute keeps
        // whatever radius or a side set.
        topLeft = a.getDimension(R.styleable.RoundRelativeLayout_radiusTopLeft, topLeft)
        topRight = a.getDimension(R.styleable.RoundRelativeLayout_radiusTopRight, topRight)
        bottomLeft = a.getDimension(R.styleable.RoundRelativeLayout_radiusBottomLeft, bottomLeft)
        bottomRight = a.getDimension(R.styleable.RoundRelativeLayout_radiusBottomRight, bottomRight)
        strokeColor = a.getColor(R.styleable.RoundRelativeLayout_strokeColor, strokeColor)
        strokeWidth = a.getDimension(R.styleable.RoundRelativeLayout_strokeWidth, strokeWidth)
        a.recycle()
        // The setters above ran update before the stroke color and width were read, so this call
        // is what copies them into the paint.
        update()
    }

    override fun beforeDraw(canvas: Canvas) {
        // Saving before the clip lets afterDraw's restore remove the clip again.
        canvas.save()
        canvas.clipPath(clipPath)
    }

    override fun afterDraw(canvas: Canvas) {
        // The stroke is drawn after restore, so it is not clipped; a width of 0 or less skips it.
        canvas.restore()
        if (strokeWidth > 0) {
            canvas.drawPath(strokePath, strokePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        update()
    }

    override fun setRadius(radius: Float) = setCorners(radius, true, true, true, true)

    override fun setRadiusTop(radiusTop: Float) = setCorners(radiusTop, true, true, false, false)

    override fun setRadiusBottom(radiusBottom: Float) =
        setCorners(radiusBottom, false, false, true, true)

    override fun setRadiusLeft(radiusLeft: Float) = setCorners(radiusLeft, true, false, true, false)

    override fun setRadiusRight(radiusRight: Float) =
        setCorners(radiusRight, false, true, false, true)

    override fun setRadiusTopLeft(radiusTopLeft: Float) =
        setCorners(radiusTopLeft, true, false, false, false)

    override fun setRadiusTopRight(radiusTopRight: Float) =
        setCorners(radiusTopRight, false, true, false, false)

    override fun setRadiusBottomLeft(radiusBottomLeft: Float) =
        setCorners(radiusBottomLeft, false, false, true, false)

    override fun setRadiusBottomRight(radiusBottomRight: Float) =
        setCorners(radiusBottomRight, false, false, false, true)

    override fun setStrokeColor(color: Int) {
        strokeColor = color
        update()
    }

    override fun setStrokeWidth(width: Float) {
        strokeWidth = width
        update()
    }

    /**
     * The flags follow the corner order top-left, top-right, bottom-left, bottom-right.
     */
    private fun setCorners(r: Float, tl: Boolean, tr: Boolean, bl: Boolean, br: Boolean) {
        if (tl) topLeft = r
        if (tr) topRight = r
        if (bl) bottomLeft = r
        if (br) bottomRight = r
        update()
    }

    /** Rebuilds both paths; the stroke lies half a width inside the edge so it is not clipped. */
    private fun update() {
        clipPath.reset()
        // Inset 0: the clip follows the view's edge with the full radii.
        clipPath.addRoundRect(rect, radii(0f), Path.Direction.CW)
        // With a width of 4, half is 2: the stroke rect sits 2 px in from each edge and every
        // radius shrinks by 2, so the outer side of the stroke lies on the edge and its curves
        // follow the clip's curves.
        val half = strokeWidth / 2
        strokePath.reset()
        strokePath.addRoundRect(
            RectF(rect.left + half, rect.top + half, rect.right - half, rect.bottom - half),
            radii(half),
            Path.Direction.CW
        )
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        view?.invalidate()
    }

    private fun radii(inset: Float): FloatArray {
        val tl = maxOf(topLeft - inset, 0f)
        val tr = maxOf(topRight - inset, 0f)
        val br = maxOf(bottomRight - inset, 0f)
        val bl = maxOf(bottomLeft - inset, 0f)
        // Path wants an x and a y radius for each corner, clockwise from top-left, so bottom-right
        // comes before bottom-left. For example, topLeft 10 with inset 2 gives 8, 8 first, and a
        // radius smaller than the inset clamps to 0.
        return floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }
}
