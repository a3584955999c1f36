/*
 * Supplies a callback that does nothing, which the error dialog singleton passes to ErrorDialog.
 */
package com.galtetia.myresource.container.schedulepickup.ui

internal val PaymentErrorLambda: () -> Unit = {
    //NOOP
}
