/*
 * Formats typed digits into a four-digit prefix, a dash, then the remaining digits, rewriting the
 * EditText and moving the cursor to the end. beforeTextChanged flags deletions so they stay
 * unformatted, and isEdited makes the nested afterTextChanged from setText a no-op.
 */
package com.galtetia.myresource.common.ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class InvoiceNumberTextWatcher(private val editText: EditText) : TextWatcher {

    private var cursorDifference: Int = 0
    private var isEdited: Boolean = false
    private var isTextRemoved: Boolean = false

    override fun afterTextChanged(editable: Editable?) {
        // The setText below triggers this callback again; that pass is skipped.
        if (!isEdited) {
            // Digits only, so the dash from the previous pass is removed before being re-added at
            // index 4.
            val text = StringBuilder(editable?.filter { it in '0'..'9' } ?: "")
            when {
                // Example: "12345" becomes "1234-5", and exactly "1234" becomes "1234-". Shorter
                // input or a deletion is left as typed.
                text.length >= 4 && !isTextRemoved -> {
                    isEdited = true
                    text.apply {
                        insert(4, '-')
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
