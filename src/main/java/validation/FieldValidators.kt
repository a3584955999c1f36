// Form field rules the billing, link-address, auto-pay, bill-pay and payment-method reducers call.
package validation

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.math.BigDecimal

object FieldValidators {

    private const val NAME_MAX_LENGTH = 30
    private const val HOLDER_NAME_MAX_LENGTH = 50
    private const val CARD_NAME_MAX_LENGTH = 26

    /**
     * The first character must be a letter. Later characters may be letters, spaces, periods,
     * apostrophes or hyphens.
     */
    private val namePattern = Regex("^[A-Za-z][A-Za-z .'-]*$")
    /**
     * Five digits, optionally followed by a dash and four more: 86001 and 86001-1234 pass, while
     * 860 and 86001- fail.
     */
    private val zipCodePattern = Regex("^\\d{5}(-\\d{4})?$")
    private val routingNumberPattern = Regex("^\\d{9}$")
    private val accountNumberPattern = Regex("^\\d{4,17}$")
    /**
     * A letter or digit followed by at most 29 more allowed characters, so 30 characters at most
     * in total.
     */
    private val paymentNamePattern = Regex("^[A-Za-z0-9][A-Za-z0-9 '&._-]{0,29}$")
    /**
     * A 4 followed by 12, 15 or 18 digits, giving 13, 16 or 19 digits in all.
     */
    private val visaPattern = Regex("^4\\d{12}(\\d{3}){0,2}$")
    /**
     * Always 16 digits: the prefix is 51 to 55, or a three-digit prefix from 222 to 271, or
     * exactly 2720.
     */
    private val mastercardPattern = Regex("^(5[1-5]\\d{14}|2(2[2-9]|[3-6]\\d|7[01])\\d{13}|2720\\d{12})$")
    private val amexPattern = Regex("^3[47]\\d{13}$")
    private val discoverPattern = Regex("^(6011\\d{12}|65\\d{14}|64[4-9]\\d{13})$")
    /**
     * Group 1 is the month, 01 to 12, and group 2 is the two-digit year. The slash is optional, so
     * 07/27 and 0727 both match, but 7/27 does not.
     */
    private val expirationDatePattern = Regex("^(0[1-9]|1[0-2])/?(\\d{2})$")
    private val cvvPattern = Regex("^\\d{3,4}$")

    /**
     * Removes spaces and dashes, so "4111 1111-1111 1111" becomes 16 digits. Null becomes empty,
     * which no card pattern matches.
     */
    private fun String?.digits(): String = this?.replace(" ", "")?.replace("-", "") ?: ""

    /**
     * The name is trimmed before matching, so surrounding spaces are allowed, but a name of only
     * spaces fails.
     */
    fun isValidName(name: String?): Boolean = name != null && namePattern.matches(name.trim())

    /**
     * Length counts the untrimmed string. Null counts as length zero, so it is never too long.
     */
    fun isNameTooLong(name: String?): Boolean = (name?.length ?: 0) > NAME_MAX_LENGTH

    fun isCardNameTooLong(name: String?): Boolean = (name?.length ?: 0) > CARD_NAME_MAX_LENGTH

    fun isCardholderNameTooLong(name: String?): Boolean = (name?.length ?: 0) > HOLDER_NAME_MAX_LENGTH

    fun isAccountHolderNameTooLong(name: String?): Boolean = (name?.length ?: 0) > HOLDER_NAME_MAX_LENGTH

    fun isValidZipCode(zipCode: String?): Boolean = zipCode != null && zipCodePattern.matches(zipCode)

    /**
     * Nine digits with a valid ABA check digit: 3·(d1+d4+d7) + 7·(d2+d5+d8) + (d3+d6+d9) ≡ 0 (mod 10).
     */
    fun isValidRoutingNumber(routingNumber: String?): Boolean {
        // The pattern guarantees exactly nine ASCII digits before any indexing below.
        if (routingNumber == null || !routingNumberPattern.matches(routingNumber)) return false
        // Char minus Char gives an Int, so each digit becomes its numeric value.
        val d = routingNumber.map { it - '0' }
        // For 123456780: 3·(1+4+7)=36, 7·(2+5+8)=105 and 3+6+0=9 add up to 150, which is divisible
        // by 10, so the number passes.
        val sum = 3 * (d[0] + d[3] + d[6]) + 7 * (d[1] + d[4] + d[7]) + (d[2] + d[5] + d[8])
        return sum % 10 == 0
    }

    fun isValidAccountNumber(accountNumber: String?): Boolean =
        accountNumber != null && accountNumberPattern.matches(accountNumber)

    fun isValidPaymentName(paymentName: String?): Boolean =
        paymentName != null && paymentNamePattern.matches(paymentName)

    fun isVisa(cardNumber: String?): Boolean = visaPattern.matches(cardNumber.digits())

    fun isMastercard(cardNumber: String?): Boolean = mastercardPattern.matches(cardNumber.digits())

    fun isAmex(cardNumber: String?): Boolean = amexPattern.matches(cardNumber.digits())

    fun isDiscover(cardNumber: String?): Boolean = discoverPattern.matches(cardNumber.digits())

    /**
     * MM/YY (or MMYY).
     */
    fun isValidExpirationDate(date: String?): Boolean = date != null && expirationDatePattern.matches(date)

    /**
     * A well-formed MM/YY whose month has not ended yet.
     */
    fun isFutureDate(date: String?): Boolean {
        // Null, or text that does not match MM/YY or MMYY, gives false.
        val match = date?.let { expirationDatePattern.matchEntire(it) } ?: return false
        val month = match.groupValues[1].toInt()
        // Two-digit years fall in 2000 to 2099, so 99 means 2099.
        val year = 2000 + match.groupValues[2].toInt()
        // Compares whole months with the system clock's current month, so a card expiring in the
        // current month still counts as valid.
        return !YearMonth.of(year, month).isBefore(YearMonth.from(LocalDate.now()))
    }

    /**
     * Same result as isFutureDate for every input.
     */
    fun isExpirationInFuture(date: String?): Boolean = isFutureDate(date)

    fun isValidCvv(cvv: String?): Boolean = cvv != null && cvvPattern.matches(cvv)

    /**
     * More than zero, in whole cents.
     */
    fun isValidAmount(amount: BigDecimal?): Boolean =
        amount != null && amount.signum() > 0 && amount.stripTrailingZeros().scale() <= 2

    /**
     * Same rule as isValidAmount. stripTrailingZeros lets 10.500 pass with scale 1, while 10.005
     * has scale 3 and fails, and zero or negative amounts fail on signum.
     */
    fun isValidPaymentAmount(amount: BigDecimal?): Boolean = isValidAmount(amount)
}
