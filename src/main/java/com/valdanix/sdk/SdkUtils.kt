package com.valdanix.sdk

import android.content.Context
import com.valdanix.needs.utils.isInternetActive as appIsInternetActive
import com.valdanix.needs.utils.setLocale as appSetLocale

// The SDK's classes import these helpers from the SDK's package; they do what the app's own do.

fun Context.setLocale() = appSetLocale()

@JvmName("setLocaleOf")
fun setLocale(context: Context) = context.appSetLocale()

fun Context.isInternetActive(): Boolean = appIsInternetActive()

@JvmName("isInternetActiveOf")
fun isInternetActive(context: Context?): Boolean = (context ?: BaseApplication.context!!).appIsInternetActive()

fun getUuid(withHyphens: Boolean = true): String = com.valdanix.needs.utils.getUuid(withHyphens)

fun Any.objectToString(): String = com.valdanix.needs.utils.objectToString(this)

@JvmName("objectToStringOf")
fun objectToString(any: Any?): String = com.valdanix.needs.utils.objectToString(any)
