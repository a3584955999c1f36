/*
 * Formats typed digits as two parts split by a slash after the second digit, rewriting the
 * EditText and moving the cursor to the end. It uses the same before/after handshake as the other
 * watchers: beforeTextChanged flags deletions, and isEdited skips the nested callback caused by
 * setText.
 */
package com.galtetia.myresource.common.ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ExpirationDateTextWatcher(private val editText: EditText) : TextWatcher {

    private var cursorDifference: Int = 0
    private var isEdited: Boolean = false
    private var isTextRemoved: Boolean = false

    override fun afterTextChanged(editable: Editable?) {
        // The setText below triggers this callback again; that pass is skipped.
        if (!isEdited) {
            // The slash is filtered out here each pass, so it is always re-inserted at index 2
            // rather than duplicated.
            val text = StringBuilder(editable?.filter { it in '0'..'9' } ?: "")
            when {
                // Example: "0125" becomes "01/25", and "01" becomes "01/". A single digit or any
                // deletion is left as typed.
                text.length >= 2 && !isTextRemoved -> {
                    isEdited = true
                    text.apply {
                        insert(2, '/')
                        editText.setText(text.toString())
                        editText.setSelection(editText.text?.length ?: -cursorDifference)
                    }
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
