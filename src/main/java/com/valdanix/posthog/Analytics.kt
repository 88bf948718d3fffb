package com.valdanix.posthog

import android.content.Context
import android.util.Log
import com.clevertap.android.sdk.CleverTapAPI

/**
 * Product analytics. No analytics service is configured for this build, so captureEvent and
 * captureIdentity only log what they would send; CleverTap events go to the CleverTap SDK, which
 * has no instance (and sends nothing) unless the manifest names an account.
 */
fun Context.captureEvent(eventName: String, properties: Map<String, Any?>? = null) {
    Log.d("Analytics", "event $eventName $properties")
}

@JvmName("captureEventWith")
fun captureEvent(context: Context?, eventName: String, properties: Map<String, Any?>? = null) {
    Log.d("Analytics", "event $eventName $properties")
}

fun Context.captureCleverTapEvent(eventName: String, properties: Map<String, Any?>? = null) {
    Log.d("Analytics", "clevertap $eventName $properties")
    runCatching {
        CleverTapAPI.getDefaultInstance(applicationContext)
            ?.pushEvent(eventName, properties.orEmpty().filterValues { it != null }.mapValues { it.value as Any })
    }
}

@JvmName("captureCleverTapEventWith")
fun captureCleverTapEvent(context: Context, eventName: String, properties: Map<String, Any?>? = null) =
    context.captureCleverTapEvent(eventName, properties)

/** Names the user for later events; CleverTap gets the id as its Identity. */
fun captureIdentity(context: Context, userId: String, properties: Map<String, Any?>? = null) {
    Log.d("Analytics", "identify $userId $properties")
    runCatching {
        CleverTapAPI.getDefaultInstance(context.applicationContext)?.onUserLogin(
            HashMap<String, Any>().apply {
                properties.orEmpty().forEach { (k, v) -> if (v != null) put(k, v) }
                put("Identity", userId)
            })
    }
}
