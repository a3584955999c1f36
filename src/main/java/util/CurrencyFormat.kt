// The app's currency number format (no symbol; callers prefix "$"), e.g. 1234.5 -> "1,234.50".
package util

import java.text.DecimalFormat

/**
 * Rounds to two decimals with DecimalFormat's default HALF_EVEN mode, so 0.125 formats as "0.12".
 */
val currencyFormat = DecimalFormat("#,##0.00")
