/*
 * A text view that stays hidden until show() fills it with a bold, enlarged title line followed by
 * a body and makes it visible. onSizeChanged computes bounds that move the start compound drawable
 * up so it lines up with the first line of text. onDraw applies those bounds before each draw, so
 * a start drawable must be set.
 */
package com.galtetia.myresource.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/**
 * The title is drawn 15% larger than the body.
 */
private const val TITLE_SCALE_FACTOR = 1.15f

class AlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * Bounds of the start drawable, computed in onSizeChanged; leftBounds stays 0.
   */
  private var leftBounds: Int = 0
  private var topBounds: Int = 0
  private var rightBounds: Int = 0
  private var bottomBounds: Int = 0

  init {
    isVisible = false
  }

  override fun onDraw(canvas: Canvas) {
    // Index 0 of compoundDrawables is the left drawable.
    compoundDrawables[0].setBounds(leftBounds, topBounds, rightBounds, bottomBounds)
    super.onDraw(canvas)
  }

  // Aligns the start drawable with the first line of text.
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    val drawable = compoundDrawables[0]
    val fontMetrics = paint.fontMetricsInt
    val rect = Rect()
    paint.getTextBounds(text.toString(), 0, text.length, rect)
    // rect.top is the glyphs' top and fontMetrics.top is the line's top, both measured from the
    // baseline, so their difference is the empty gap above the visible text.
    val textHeight = rect.top - fontMetrics.top
    // Example: height 100, drawable 24, gap 5, paddingTop 10 gives offset 38 - 5 - 10 = 23, so
    // topBounds is -23 and bottomBounds is 1.
    val offset = (height - drawable.intrinsicHeight) / 2 - textHeight - paddingTop

    topBounds = offset * -1
    rightBounds = drawable.intrinsicWidth
    bottomBounds = drawable.intrinsicHeight + topBounds
  }

  fun show(title: String, body: String) {
    SpannableStringBuilder().apply {
      val boldSpan = StyleSpan(Typeface.BOLD)
      val start = length
      val relativeSizeSpan = RelativeSizeSpan(TITLE_SCALE_FACTOR)
      val relStart = length
      // The newline is inside the spanned range. INCLUSIVE_EXCLUSIVE spans do not grow over text
      // appended at their end, so the body stays regular size and weight.
      append(title + "\n")
      setSpan(relativeSizeSpan, relStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      append(body)
      setText(this)
      isVisible = true
    }
  }
}
