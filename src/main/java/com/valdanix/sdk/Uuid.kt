package com.valdanix.sdk

import java.util.UUID

/** A new random id on every read. */
val uuid: String
    get() = UUID.randomUUID().toString()
