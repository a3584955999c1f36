/*
 * Configures a TextInputEditText for a money amount: a Next IME action, a numeric keyboard that
 * allows a decimal point, and dollarDecimalFilter as the only input filter.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.autofill.HintConstants
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.galtetia.myresource.common.ui.text.dollarDecimalFilter

internal object PayRemainingBalanceField : (TextInputEditText) -> Unit {
    override fun invoke(editText: TextInputEditText) {
        with(editText) {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            inputType = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_FLAG_DECIMAL
            ViewCompat.setAutofillHints(editText, "notApplicable")
            // Assigning a new array replaces every filter set earlier, unlike the += in the name
            // and city fields.
            filters = arrayOf(dollarDecimalFilter)
        }
    }
}
