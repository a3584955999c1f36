// The payment information of a commercial pickup: what the credit check of the account allows.
package app.payment

import android.os.Parcelable

/**
 * Being sealed, its implementations must live in this module and package.
 */
sealed interface CreditCheck : Parcelable
