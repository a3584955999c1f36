/*
 * Wraps a toggle in a row whose user taps are published as a stream of checked states, with a
 * progress bar shown while the result is pending. A tap runs the listener, which shrinks and fades
 * the toggle, shows the progress bar and emits the new state through the subject. showSwitch then
 * writes the settled state without emitting, hides the progress bar and animates the toggle back.
 * Because the subject is a PublishSubject, subscribers only receive taps made after they
 * subscribe.
 */
package com.galtetia.myresource.common.ui.widget

import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.ui.binding.ToggleRowBinding
import io.reactivex.subjects.PublishSubject

class ProgressSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
  FrameLayout(context, attrs, defStyleAttr) {

  private val subject = PublishSubject.create<Boolean>()

  private val binding = ToggleRowBinding.inflate(LayoutInflater.from(context), this, true)

  private val checkedChangeListener = { _: CompoundButton, checked: Boolean ->
    showProgressBar()
    subject.onNext(checked)
    Unit
  }

  /**
   * Initializers and init blocks run in source order, so this block must stay below
   * checkedChangeListener.
   */
  init {
    binding.toggle.setOnCheckedChangeListener(checkedChangeListener)
  }

  private var isChecked: Boolean
    get() = binding.toggle.isChecked
    set(checked: Boolean) {
      // Detach the listener so a programmatic change does not emit
      binding.toggle.setOnCheckedChangeListener(null)
      binding.toggle.isChecked = checked
      // Reattaching afterwards means later user taps still show progress and emit.
      binding.toggle.setOnCheckedChangeListener(checkedChangeListener)
    }

  fun checkedChanges(): Observable<Boolean> = subject

  fun showProgressBar() {
    // The fade takes 100 ms and the shrink takes 250 ms, so the toggle turns invisible before it
    // finishes shrinking.
    ViewCompat.animate(binding.toggle)
      .alpha(0f)
      .setDuration(ANIMATOR_DURATION)
      .start()
    ViewCompat.animate(binding.toggle)
      .scaleX(0f)
      .scaleY(0f)
      .setDuration(TOGGLE_DURATION)
      .start()
    binding.progressBar.show()
  }

  fun showSwitch(checked: Boolean) {
    isChecked = checked
    binding.progressBar.hide()
    ViewCompat.animate(binding.toggle)
      .alpha(1f)
      .setDuration(ANIMATOR_DURATION)
      .start()
    ViewCompat.animate(binding.toggle)
      .scaleX(1f)
      .scaleY(1f)
      .setDuration(TOGGLE_DURATION)
      .start()
  }

  companion object {
    private const val ANIMATOR_DURATION = 100L
    private const val TOGGLE_DURATION = 250L
  }
}
