package com.galtetia.myresource.users.add.domain

object AddContactStateQ : AddContactEffect()
