/*
 * Keeps composable lambdas for a payment error dialog; the third puts ErrorDialog in a Box,
 * passing a title, the no-op PaymentErrorLambda and the second lambda's fixed message.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import resources.Strings

object ComposableSingletonsErrorDialog {
    /**
     * Uppercases the resolved button string before showing it inside a RowScope slot.
     */
    @JvmField
    val errorDialogLambda1: @Composable RowScope.() -> Unit = {
        val upperCase = stringResource(Strings.errorDialogButtonText)
            .uppercase()
        Text(upperCase)
    }

    @JvmField
    val errorDialogLambda2: @Composable () -> Unit = {
        Text("There was a problem processing your payment")
    }

    @JvmField
    val errorDialogLambda3: @Composable () -> Unit = {
        Box {
            ErrorDialog("Payment Error", PaymentErrorLambda, errorDialogLambda2)
        }
    }
}
