/*
 * Draws a filled circle with a logo inside it and an animated arc along its edge, and fades and
 * scales the whole view in and out. One animator spins the arc's start angle at a steady rate
 * forever. Two others hand off to each other at every end, so the sweep repeatedly grows to a full
 * ring and retracts. onSizeChanged computes every geometry value that onDraw reads. show and hide
 * start, pause and resume the animators around the view's own transitions.
 */
package com.galtetia.myresource.common.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as ArcInterpolator
import kotlin.math.min
import com.galtetia.myresource.R.drawable as DrawableIds
import com.galtetia.myresource.R.color as ColorIds

class RepublicProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  View(context, attrs, defStyleAttr) {
  /**
   * This is the size in pixels that the dp defaults are tuned for; onSizeChanged scales the stroke
   * by the view's width relative to it.
   */
  private val defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP, resources.displayMetrics)
  private val defaultStrokeWidth =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_STROKE_SIZE_DP, resources.displayMetrics)
  private val defaultLogoPadding =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_LOGO_PADDING_DP, resources.displayMetrics)

  private var centerX = 0f
  private var centerY = 0f
  private var radius = 0f
  private var logoPadding = defaultLogoPadding
  private var strokeWidth = defaultStrokeWidth
  /**
   * Angles follow Canvas.drawArc, in degrees clockwise from the positive x axis, so 270 starts the
   * arc at the top of the circle.
   */
  private var startAngle = START_ANGLE
  private var sweepAngle = 0f

  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, ColorIds.fillColor)
    style = Paint.Style.FILL
  }

  private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, ColorIds.strokeColor)
    style = Paint.Style.STROKE
    strokeWidth = this.strokeWidth
  }

  private val arcInterpolator = ArcInterpolator()
  /**
   * Grows the sweep from 0 to a full ring over 850 ms with a fast-out-slow-in curve. When it ends,
   * it starts the shrink animator.
   */
  private val showArcAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, THREE_SIXTY).apply {
    duration = ARC_STROKE_ANIMATOR_DURATION
    interpolator = arcInterpolator
    addUpdateListener {
      sweepAngle = it.animatedValue as Float
      postInvalidateOnAnimation()
    }
    addListener(object : Animator.AnimatorListener {
      override fun onAnimationEnd(animation: Animator) = hideArcAnimator.start()

      override fun onAnimationRepeat(animation: Animator) = Unit

      override fun onAnimationCancel(animation: Animator) = Unit

      override fun onAnimationStart(animation: Animator) = Unit
    })
  }
  /**
   * Shrinks the sweep from 360 back to 0 while moving startAngle forward, so the arc's start runs
   * after its end. When it ends, it restarts the grow animator, which keeps the pair looping
   * without a repeat count.
   */
  private val hideArcAnimator = ValueAnimator.ofFloat(0f, THREE_SIXTY).apply {
    duration = ARC_STROKE_ANIMATOR_DURATION
    interpolator = arcInterpolator
    addUpdateListener {
      // `as` binds tighter than `%`, so the animated value itself is taken modulo 360 and added to
      // startAngle on each frame.
      startAngle += it.animatedValue as Float % THREE_SIXTY
      sweepAngle = THREE_SIXTY - it.animatedValue as Float
      postInvalidateOnAnimation()
    }
    addListener(object : Animator.AnimatorListener {
      override fun onAnimationEnd(animation: Animator) = showArcAnimator.start()

      override fun onAnimationRepeat(animation: Animator) = Unit

      override fun onAnimationCancel(animation: Animator) = Unit

      override fun onAnimationStart(animation: Animator) = Unit
    })
  }

  private val rotateInterpolator = LinearInterpolator()
  /**
   * Turns startAngle through a full circle every 2.5 s at constant speed and restarts from 0
   * forever; it writes the same field as the shrink animator.
   */
  private val rotateArcAnimator = ValueAnimator.ofFloat(0f, THREE_SIXTY).apply {
    duration = ARC_ROTATE_ANIMATOR_DURATION
    interpolator = rotateInterpolator
    repeatCount = ValueAnimator.INFINITE
    repeatMode = ValueAnimator.RESTART
    addUpdateListener {
      startAngle = it.animatedValue as Float
      postInvalidateOnAnimation()
    }
  }

  /**
   * The set holds only the rotation and the grow animator. The shrink animator is reached through
   * the grow animator's end listener, which is why start and stop also resume and pause both arc
   * animators directly.
   */
  private val animatorSet = AnimatorSet().apply {
    play(rotateArcAnimator)
      .with(showArcAnimator)
  }

  private var visible = false
  /**
   * Falls back to a transparent ColorDrawable when the resource lookup returns null, so onDraw
   * never has to check for null.
   */
  private val logoDrawable = ContextCompat.getDrawable(context, DrawableIds.logo) ?: ColorDrawable(0)
  private val oval = RectF()

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    centerX = w / 2f
    centerY = h / 2f

    val paddingWidth = paddingLeft + paddingRight.toFloat()
    val paddingHeight = paddingTop + paddingBottom.toFloat()
    val componentWidth = w - paddingWidth
    val componentHeight = h - paddingHeight
    // The smaller content dimension sets the radius. For example, a 200 by 120 px view with 10 px
    // padding on every side gives 180 by 100 and a radius of 50.
    radius = min(componentWidth, componentHeight) / 2f

    val halfWidth = componentWidth / 2f
    val halfHeight = componentHeight / 2f

    // For example, a view 128 dp wide gives a ratio of 2, which makes the stroke 8 dp.
    val ratio = (w / defaultSize)
    logoPadding = defaultLogoPadding * ratio
    strokeWidth = defaultStrokeWidth * ratio

    strokePaint.strokeWidth = strokeWidth

    oval.apply {
      bottom = halfHeight + radius + paddingBottom
      left = halfWidth - radius + paddingLeft
      right = halfWidth + radius + paddingRight
      top = halfHeight - radius + paddingTop
    }

    // Insets the logo from the oval by the default padding in pixels, truncating to whole pixels.
    logoDrawable.bounds.apply {
      bottom = (oval.bottom - defaultLogoPadding).toInt()
      left = (oval.left + defaultLogoPadding).toInt()
      right = (oval.right - defaultLogoPadding).toInt()
      top = (oval.top + defaultLogoPadding).toInt()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawCircle(centerX, centerY, radius, fillPaint)
    canvas.drawArc(oval, startAngle, sweepAngle, false, strokePaint)
    logoDrawable.draw(canvas)
  }

  private fun start() {
    // After a hide, this resumes the animations where they stopped instead of restarting them; the
    // first show takes the start branch.
    if (animatorSet.isPaused) {
      animatorSet.resume()
      showArcAnimator.resume()
      hideArcAnimator.resume()
    } else {
      animatorSet.start()
    }
  }

  private fun stop() {
    animatorSet.pause()
    showArcAnimator.pause()
    hideArcAnimator.pause()
  }

  fun show() {
    // Repeated show calls do nothing while the flag is set, so running animators are not
    // restarted.
    if (!visible) {
      visible = true
      ViewCompat.animate(this)
        .alpha(1f)
        .setDuration(100L)
        .withStartAction { start() }
        .start()
      ViewCompat.animate(this)
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(250L)
        .start()
    }
  }

  fun hide() {
    visible = false
    ViewCompat.animate(this)
      .alpha(0f)
      .setDuration(100L)
      .start()
    ViewCompat.animate(this)
      .scaleX(0f)
      .scaleY(0f)
      .setDuration(250L)
      .withEndAction { stop() }
      .start()
  }

  init {
    // The view starts transparent and collapsed, so nothing appears until show is called.
    alpha = 0f
    scaleX = 0f
    scaleY = 0f

    // The outline follows the oval, rounded outward to whole pixels, so shadows and clipping use a
    // circle instead of the view's rectangle.
    outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        val rect = Rect()
        oval.roundOut(rect)
        outline.setOval(rect)
      }
    }
  }
}

private const val DEFAULT_SIZE_DP = 64f
private const val DEFAULT_STROKE_SIZE_DP = 4f
private const val DEFAULT_LOGO_PADDING_DP = 4f
private const val ARC_STROKE_ANIMATOR_DURATION = 850L
private const val ARC_ROTATE_ANIMATOR_DURATION = 2_500L
private const val START_ANGLE = 270f
private const val THREE_SIXTY = 360f
