/*
 * A singleton implementing Effect directly, so it cannot stand where an EmailChangeEffect is
 * required.
 */
package com.galtetia.myresource.email.change.domain

import com.galtetia.myresource.common.domain.Effect

object NavigateBack : Effect
