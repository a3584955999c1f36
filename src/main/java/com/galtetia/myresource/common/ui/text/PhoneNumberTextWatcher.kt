/*
 * Formats typed digits as three, three and the rest, joined by dashes, and reports the text to an
 * optional onTextChange callback. beforeTextChanged flags deletions. afterTextChanged rebuilds the
 * dashed string, passes it to the callback, then writes it back with setText and moves the cursor
 * to the end. isEdited skips the nested callback that setText triggers, so the listener hears each
 * user edit once.
 */
package com.galtetia.myresource.common.ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PhoneNumberTextWatcher(
        private val editText: EditText,
        private val onTextChange: ((String) -> Unit)? = null
) : TextWatcher {

    private var cursorDifference: Int = 0
    private var isEdited: Boolean = false
    private var isTextRemoved: Boolean = false

    override fun afterTextChanged(editable: Editable?) {
        // The setText below triggers this callback again; that pass is skipped.
        if (!isEdited) {
            val text: StringBuilder = StringBuilder(editable?.filter { it in '0'..'9' } ?: "")
            when {
                // Example: "1234567890" becomes "123-4567890", then "123-456-7890"; exactly six
                // digits "123456" becomes "123-456-".
                text.length >= 6 && !isTextRemoved -> {
                    isEdited = true
                    text.apply {
                        insert(3, '-')
                        insert(7, '-')

                        // The callback gets the formatted value before it is written into the
                        // field.
                        onTextChange?.invoke(text.toString())

                        editText.setText(text.toString())
                        editText.setSelection(editText.text?.length ?: -cursorDifference)
                    }
                }
                // Three to five digits get a single dash, e.g. "1234" becomes "123-4".
                text.length >= 3 && !isTextRemoved -> {
                    isEdited = true
                    text.apply {
                        insert(3, '-')

                        onTextChange?.invoke(text.toString())

                        editText.setText(text.toString())
                        editText.setSelection(editText.text?.length ?: -cursorDifference)
                    }
                }
                else -> {
                    // Fewer than three digits, or any deletion, reaches the callback as raw field
                    // text, dashes included.
                    onTextChange?.invoke(editable.toString())
                }
            }
        } else isEdited = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        cursorDifference = s?.length ?: -editText.selectionStart
        isTextRemoved = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
