package com.valdanix.sdk.shoot.utils

var TAG = "ShootUtils"

/** A log tag for any object: its class's simple name. */
fun Any.getTAG(): String = this::class.java.simpleName.ifEmpty { "Anonymous" }

@JvmName("getTAGOf")
fun getTAG(any: Any): String = any.getTAG()
