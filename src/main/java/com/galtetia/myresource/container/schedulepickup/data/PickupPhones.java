/*
 * Holds a fixed support phone string and formats PhoneNumber values for display, prefixing the
 * area code to the number.
 */
package com.galtetia.myresource.container.schedulepickup.data;

import com.galtetia.myresource.common.domain.Phone;
import com.galtetia.myresource.common.domain.PhoneNumber;

public abstract class PickupPhones {
    private static final String supportPhone = "555-555-0100";

    public static final String getSupportPhone() {
        return supportPhone;
    }

    public static final String formatPhone(PhoneNumber number) {
        return buildFormattedPhone(number);
    }

    // Formats as "<area code>-<first three digits>-<rest>"
    private static final String buildFormattedPhone(PhoneNumber number) {
        // With a text number such as 5550123, the builder holds 555-0123 before the area code and
        // a dash are prepended. Insert at index 3 throws StringIndexOutOfBoundsException if the
        // builder holds fewer than three characters.
        StringBuilder append = new StringBuilder(number.getPhoneNumber()).insert(3, "-");
        return number.getAreaCode() + '-' + append;
    }
}
