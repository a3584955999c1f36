/*
 * Wraps a text field and its layout so callers can set the hint, error and text and observe edits.
 * setOnTextChanged attaches one shared watcher and a focus listener, and both send the field's
 * current string to the callback. The text setter detaches that watcher while it writes, so only
 * user edits reach the callback. init gives direct access to the inner edit text for any other
 * setup.
 */
package com.galtetia.myresource.common.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import app.ui.binding.TextFieldBinding

class TextInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: TextFieldBinding = TextFieldBinding.inflate(LayoutInflater.from(context), this)

  fun init(initEditText: (TextInputEditText) -> Unit) {
    binding.textInputEditText.let {
      initEditText.invoke(it)
    }
  }

  private lateinit var onTextChanged: (String) -> Unit

  var hint: String?
    get() = binding.inputLayout.hint?.toString()
    set(value) {
      binding.inputLayout.hint = value
    }

  var error: String?
    get() = binding.inputLayout.error?.toString()
    set(value) {
      binding.inputLayout.error = value
    }

  var text: String?
    get() = binding.textInputEditText.text?.toString()
    set(value) {
      // The watcher is detached so that setting the text here does not notify onTextChanged
      binding.textInputEditText.let {
        // The cursor position is kept and then clamped to the new length: a cursor at 8 with new
        // text "abcde" lands at 5.
        val pos = it.selectionStart
        it.removeTextChangedListener(textWatcher)
        it.setText(value)
        it.setSelection(pos.coerceIn(0, it.length()))
        // Before setOnTextChanged runs there is no callback, and the watcher would fail if it were
        // attached, so it is added back only once one exists.
        if (this::onTextChanged.isInitialized) it.addTextChangedListener(textWatcher)
      }
    }

  /**
   * Gaining focus reports the current text even if it has not changed. This is only attached by
   * setOnTextChanged, so the callback is set by then.
   */
  private val _onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
    if (hasFocus) {
      onTextChanged(binding.textInputEditText.text.toString())
    }
  }

  fun setOnTextChanged(onTextChanged: (String) -> Unit) {
    this.onTextChanged = onTextChanged
    binding.textInputEditText.let {
      it.addTextChangedListener(textWatcher)
      it.onFocusChangeListener = _onFocusChangeListener
    }
  }

  private val textWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(editable: Editable) {
      onTextChanged(editable.toString())
    }
  }
}
