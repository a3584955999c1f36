/*
 * Configures a TextInputEditText for entering a person's name: a Next IME action, person-name text
 * input, a name autofill hint, and a 30-character cap.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.autofill.HintConstants
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText

internal object CreditLimitNameField : (TextInputEditText) -> Unit {
    override fun invoke(editText: TextInputEditText) {
        with(editText) {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            ViewCompat.setAutofillHints(editText, HintConstants.AUTOFILL_HINT_PERSON_NAME)
            // Appends to the existing filters rather than replacing them, and text past 30
            // characters is cut off when typed or pasted.
            filters += InputFilter.LengthFilter(30)
        }
    }
}
