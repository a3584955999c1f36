/*
 * Passes the hint of an enclosing Material TextInputLayout to the input method when the field's
 * EditorInfo has none.
 */
package com.galtetia.myresource.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
class TextInputAutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
  AppCompatAutoCompleteTextView(
    context,
    attrs,
    defStyleAttr
  ) {
  override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
    // Only a non-null connection is changed; a null result from the base class is returned as is.
    return super.onCreateInputConnection(outAttrs)?.also {
      val textInputLayout = parent
      if (outAttrs.hintText == null && textInputLayout is com.google.android.material.textfield.TextInputLayout) {
        outAttrs.hintText = textInputLayout.hint
      }
    }
  }
}
