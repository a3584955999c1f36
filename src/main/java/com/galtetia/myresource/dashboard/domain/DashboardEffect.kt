/*
 * Sealed base type for every effect the dashboard reducer can emit.
 */
package com.galtetia.myresource.dashboard.domain

import com.galtetia.myresource.common.domain.Effect

sealed class DashboardEffect : Effect
{
}
