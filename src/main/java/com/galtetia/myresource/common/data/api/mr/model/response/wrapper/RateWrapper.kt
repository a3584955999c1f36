/*
 * Wraps one non-null Rate in a plain class, so it has no data-class equals, hashCode, toString or
 * copy.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.Rate

class RateWrapper(val rate: Rate)
