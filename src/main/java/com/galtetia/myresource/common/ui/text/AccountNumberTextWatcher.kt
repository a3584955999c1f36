/*
 * Reformats an EditText's content into digit groups joined by dashes as the user types.
 * beforeTextChanged records whether the pending edit deletes characters. afterTextChanged strips
 * everything but digits, inserts the dashes, writes the result back with setText and puts the
 * cursor at the end. The isEdited flag lets the nested callback fired by that setText pass through
 * untouched and then clears itself.
 */
package com.galtetia.myresource.common.ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class AccountNumberTextWatcher(private val editText: EditText) : TextWatcher {

    private var cursorDifference: Int = 0
    private var isEdited: Boolean = false
    private var isTextRemoved: Boolean = false

    override fun afterTextChanged(editable: Editable?) {
        // The setText below triggers this callback again; that pass is skipped.
        if (!isEdited) {
            // Only ASCII digits survive, so dashes inserted on earlier passes are dropped and
            // re-added at fixed positions; a null editable becomes empty.
            val text: StringBuilder = StringBuilder(editable?.filter { it in '0'..'9' } ?: "")
            when {
                // Example: "123456" becomes "1-23456" after the first insert and "1-2345-6" after
                // the second; exactly five digits "12345" ends as "1-2345-".
                text.length >= 5 && !isTextRemoved -> {
                    isEdited = true
                    text.apply {
                        insert(1, '-')
                        insert(6, '-')
                        editText.setText(text.toString())
                        editText.setSelection(editText.text?.length ?: -cursorDifference)
                    }
                }
                // One to four digits get only the first dash, e.g. "12" becomes "1-2".
                text.length > 0 && !isTextRemoved -> {
                    isEdited = true
                    text.apply {
                        insert(1, '-')
                        editText.setText(text.toString())
                        editText.setSelection(editText.text?.length ?: -cursorDifference)
                    }
                }
            }
        } else isEdited = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        cursorDifference = s?.length ?: -editText.selectionStart
        // A deletion replaces more characters than it adds, and it leaves the text unformatted so
        // backspace can remove a dash.
        isTextRemoved = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
