// Credit-risk rule of the credit check: codes A to C may ask for a credit increase; any other code, or none, is high risk.
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.RiskCode

/**
 * The match is case-sensitive. "B" is not high risk, while "D" and "b" are.
 */
internal fun RiskCode.isHighRisk(): Boolean = value !in setOf("A", "B", "C")
