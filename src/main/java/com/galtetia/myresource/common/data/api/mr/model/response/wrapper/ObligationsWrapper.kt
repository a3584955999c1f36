/*
 * Holds one page of obligations with its limit and offset; obligations may be null.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.Obligation

data class ObligationsWrapper (val limit: Int, val offset: Int,val obligations: List<Obligation>?)
