/*
 * Helpers for fading buttons, debouncing event streams and dismissing the soft keyboard. The
 * keyboard helpers accept nullable arguments and do nothing when the activity is finishing.
 */
package com.galtetia.myresource.common.ui.widget

import io.reactivex.Observable
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.core.view.ViewCompat
import java.util.concurrent.TimeUnit

private const val ALPHA_DURATION = 100L
private const val HIDE_ALPHA = 0.0f
private const val SHOW_ALPHA = 1.0f
private const val EDIT_TEXT_DEBOUNCE_RATE = 100L

/**
 * Fades to fully transparent over 100 ms without changing visibility.
 */
fun Button.hide() =
    ViewCompat.animate(this).alpha(HIDE_ALPHA).setDuration(ALPHA_DURATION)
        .start()

/**
 * Fades in over 100 ms and marks the button VISIBLE once the animation ends.
 */
fun Button.show() =
    ViewCompat.animate(this).alpha(SHOW_ALPHA).setDuration(ALPHA_DURATION)
        .withEndAction { visibility = View.VISIBLE }
        .start()


// Drops the first emitted value
fun <T> debounce(events: Observable<T>): Observable<T> =
  events.debounce(EDIT_TEXT_DEBOUNCE_RATE, TimeUnit.MILLISECONDS).skip(1)

/**
 * Returns null with no activity, false if it is finishing, and true once a hide request has been
 * sent.
 */
fun hideKeyboard(activity: Activity?): Boolean? = activity
  ?.let {
    if (it.isFinishing) {
      false
    } else {
      val imm: InputMethodManager =
        it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(it.window.decorView.rootView.windowToken, 0)
      true
    }
  }

/**
 * Returns null when either argument is missing, and Unit once the listener is attached.
 */
fun attachDoneButtonListener(activity: Activity?, editText: EditText?, callback: () -> Unit): Unit? {
  if (activity == null || editText == null) {
    return null
  }
  editText.setOnEditorActionListener { _, actionId, _ ->
    if (!activity.isFinishing && actionId == EditorInfo.IME_ACTION_DONE) {
      val imm: InputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(editText.windowToken, 0)
      callback()

      return@setOnEditorActionListener true
    }

    false
  }
  return Unit
}
