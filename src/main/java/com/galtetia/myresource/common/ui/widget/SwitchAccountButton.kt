/*
 * Extends a button with a two-line label and a circular count badge drawn over its normal content.
 * Setting numberOfAccounts rebuilds the label with a bold first line. showAlertBadge and
 * clearAlertBadge set the badge text and run one overshooting animator forward or in reverse to
 * grow or shrink the badge circle. onSizeChanged places the badge, and onDraw paints it after the
 * button's own drawing.
 */
package com.galtetia.myresource.common.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.galtetia.myresource.R.color as ColorIds

class SwitchAccountButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
  AppCompatButton(
  context,
  attrs,
  defStyleAttr
) {
  private val badgePadding = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    BADGE_BACKGROUND_END_PADDING_DP,
    resources.displayMetrics
  )
  private val maxBadgeRadius =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BADGE_BACKGROUND_RADIUS_DP, resources.displayMetrics)
  private val maxBadgeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BADGE_TEXT_SIZE_SP, resources.displayMetrics)
  private var badgeTextSize = maxBadgeTextSize
  private var badgeRadius = 0f
  private var badgeX = 0f
  private var badgeBackgroundY = 0f
  private var badgeTextY = 0f
  private var badgeCount: String = ""

  private val badgeBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, ColorIds.badgeColor)
    style = Paint.Style.FILL
  }

  private val badgeTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, ColorIds.fillColor)
    style = Paint.Style.FILL
    textAlign = Paint.Align.CENTER
    textSize = badgeTextSize
  }

  private val badgeInterpolator = OvershootInterpolator()
  /**
   * Animates the radius from 0 to 16 dp over 300 ms; the overshoot briefly pushes it past the full
   * radius before it settles.
   */
  private val showBadgeAnimator = ValueAnimator.ofFloat(0f, maxBadgeRadius).apply {
    duration = BADGE_ANIMATOR_DURATION
    interpolator = badgeInterpolator

    addUpdateListener {
      badgeRadius = this@apply.animatedValue as Float
      postInvalidateOnAnimation()
    }
  }

  var numberOfAccounts: Int = 0
    set(value) {
      field = value

      // The exclusive end keeps the bold on the first line. For example, a value of 3 gives a bold
      // "Switch Account" followed by "3 Accounts" on the next line.
      text = SpannableStringBuilder()
        .apply {
          val boldSpan = StyleSpan(Typeface.BOLD)
          val start = length
          append("Switch Account\n")
          setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        .append("$numberOfAccounts Accounts")
    }

  fun showAlertBadge(count: Int) {
    badgeCount = "$count"
    showBadgeAnimator.start()
  }

  fun clearAlertBadge() {
    // The text clears at once while the circle shrinks, so the shrinking badge is drawn without a
    // number.
    badgeCount = ""
    showBadgeAnimator.reverse()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // The badge centre sits 80 dp in from the right edge and is centred vertically.
    badgeX = w - badgePadding
    badgeBackgroundY = h / 2f
    // Ascent is negative. For example, with an ascent of -13 and a descent of 3 the sum is -10, so
    // the baseline moves 5 px below centre and the glyphs sit centred on the circle.
    val textHeight = badgeTextPaint.descent() + badgeTextPaint.ascent()
    badgeTextY = badgeBackgroundY - (textHeight / 2f)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Before showAlertBadge runs, the radius is 0 and the text is empty, so nothing visible is
    // drawn.
    canvas.drawCircle(badgeX, badgeBackgroundY, badgeRadius, badgeBackgroundPaint)
    canvas.drawText(badgeCount, badgeX, badgeTextY, badgeTextPaint)
  }

  init {
    isClickable = true
    isFocusable = true
  }
}

private const val BADGE_BACKGROUND_END_PADDING_DP = 80f
private const val BADGE_BACKGROUND_RADIUS_DP = 16f
private const val BADGE_TEXT_SIZE_SP = 14f
private const val BADGE_ANIMATOR_DURATION = 300L
