package com.galtetia.myresource.common.data.api.mr.model.response
