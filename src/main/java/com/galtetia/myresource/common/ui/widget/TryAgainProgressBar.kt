/*
 * A status panel with three states: progress with a message, a title with a try-again button, or
 * fully hidden. Each show method hides the other state's views before revealing its own.
 * isInvisible keeps the hidden views' layout space, so the panel does not change size between
 * states.
 */
package com.galtetia.myresource.common.ui.widget

import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.PaymentStatusBinding
import com.jakewharton.rxbinding2.view.RxView.clicks
import com.galtetia.myresource.R

class TryAgainProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  val binding: PaymentStatusBinding = PaymentStatusBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Each read builds a new click Observable on the try-again button.
   */
  val tryAgainButtonClicks: Observable<Any>
    get() = clicks(binding.tryAgainButton)

  fun showTryAgain() {
    binding.progressBar.hide()
    binding.statusText.isInvisible = true
    visibility = VISIBLE
    binding.titleText.isVisible = true
    binding.tryAgainButton.isVisible = true
  }

  fun showProgressBar(text: String? = null) {
    binding.titleText.isInvisible = true
    binding.tryAgainButton.isInvisible = true
    visibility = VISIBLE
    binding.progressBar.show()
    // With no text given, the default progress message string is shown.
    binding.statusText.text = text ?: binding.statusText.context.getString(R.string.progress_message)
    binding.statusText.isVisible = true
    binding.statusText.isVisible = true
  }

  fun hide() {
    binding.progressBar.hide()
    binding.statusText.isInvisible = true
    binding.titleText.isInvisible = true
    binding.tryAgainButton.isInvisible = true
    // The panel stays in the layout and only stops drawing.
    visibility = INVISIBLE
  }
}
