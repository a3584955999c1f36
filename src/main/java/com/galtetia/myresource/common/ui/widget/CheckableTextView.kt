/*
 * A clickable text view implementing Checkable. A click toggles the checked state, and each actual
 * change refreshes the drawable state and emits the new value on checkedChangeEvents.
 * onCreateDrawableState adds state_checked while checked, so state-list backgrounds and colours
 * follow the flag.
 */
package com.galtetia.myresource.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber as Logger
open class CheckableTextView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : AppCompatTextView(context, attrs,
    defStyleAttr), Checkable {
  companion object {
    val checkedStateSet = intArrayOf(android.R.attr.state_checked)
  }

  private var checkedState = false
  /**
   * A PublishSubject only sends changes made after subscribing, so subscribers should read
   * isChecked() for the current value.
   */
  private val subject: Subject<Boolean> = PublishSubject.create()

  val checkedChangeEvents: Observable<Boolean>
    get() = subject

  init {
    isClickable = true
    isFocusable = true
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is reserved so state_checked can be merged in.
    val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
    if (isChecked()) {
      View.mergeDrawableStates(drawableState, checkedStateSet)
    }
    return drawableState
  }

  override fun performClick(): Boolean {
    toggle()
    // The state toggles before super runs, so click listeners see the new value.
    return super.performClick()
  }

  override fun setChecked(checked: Boolean) {
    // Setting the same value does nothing: no redraw and no duplicate event.
    if (checked != checkedState) {
      checkedState = checked
      refreshDrawableState()
      subject.onNext(checkedState)
    }
  }

  override fun toggle() {
    Logger.d("toggle()")
    setChecked(!checkedState)
    Logger.d("isChecked = ${isChecked()}")
  }

  override fun isChecked(): Boolean = checkedState
}
