/*
 * Configures a TextInputEditText for entering a city: a Next IME action, postal-address text
 * input, a locality autofill hint, and a 32-character cap.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.autofill.HintConstants
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText

internal object CreditLimitCityField : (TextInputEditText) -> Unit {
    override fun invoke(editText: TextInputEditText) {
        with(editText) {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            ViewCompat.setAutofillHints(editText, HintConstants.AUTOFILL_HINT_POSTAL_ADDRESS_LOCALITY)
            // Appends the length cap to any filters already set instead of replacing them, so
            // earlier filters stay active.
            filters += InputFilter.LengthFilter(32)
        }
    }
}
