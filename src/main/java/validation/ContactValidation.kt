// Validity of the email and phone value classes, by the rules of common/domain/Validation.kt.
package validation

import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.EmailAddress
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.isNumeric
import com.galtetia.myresource.common.domain.isNotValid

/**
 * Wraps the raw value in EmailAddress and uses that type's isNotValid rule.
 */
fun Email.isNotValid(): Boolean = EmailAddress(value).isNotValid()

/**
 * Only dashes are removed first, so 555-123-4567 leaves ten characters to test. "(555) 123-4567"
 * leaves thirteen and fails on length alone.
 */
fun Phone.isNotValid(): Boolean = value.replace("-", "").let { !(it.length == 10 && it.isNumeric()) }
