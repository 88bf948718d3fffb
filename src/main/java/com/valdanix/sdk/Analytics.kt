/*
 * Gives SDK code the same analytics calls as the app's com.valdanix.posthog functions, each
 * delegating there with its arguments unchanged. Failure events are the exception: they fold an
 * optional error text into the property map. The @JvmName variants take the Context as a plain
 * parameter for callers that can't use extension syntax.
 */
package com.valdanix.sdk

import android.content.Context
import com.valdanix.posthog.captureCleverTapEvent as appCaptureCleverTapEvent
import com.valdanix.posthog.captureEvent as appCaptureEvent
import com.valdanix.posthog.captureIdentity as appCaptureIdentity

/** The SDK's analytics calls, handed on to the app's (com.valdanix.posthog). */
fun Context.captureEvent(eventName: String, properties: Map<String, Any?>? = null) =
    appCaptureEvent(eventName, properties)

@JvmName("captureEventWith")
fun captureEvent(context: Context?, event: String, properties: Map<String, Any?>? = null) =
    appCaptureEvent(context, event, properties)

/** A failed step: the event carries the error under "error". */
fun Context.captureFailureEvent(eventName: String, properties: Map<String, Any?>? = null, error: String? = null) =
    appCaptureEvent(eventName, HashMap<String, Any?>(properties.orEmpty()).apply { if (error != null) put("error", error) })

/**
 * This variant delegates to the extension above. Properties {"step":"upload"} with error "timeout"
 * are sent as {"step":"upload","error":"timeout"} in a new HashMap, so the caller's map is
 * unchanged. A null error adds no key.
 */
@JvmName("captureFailureEventWith")
fun captureFailureEvent(context: Context, eventName: String, properties: Map<String, Any?>? = null, error: String? = null) =
    context.captureFailureEvent(eventName, properties, error)

fun Context.captureCleverTapEvent(eventName: String, properties: Map<String, Any?>? = null) =
    appCaptureCleverTapEvent(eventName, properties)

@JvmName("captureCleverTapEventWith")
fun captureCleverTapEvent(context: Context, eventName: String, properties: Map<String, Any?>? = null) =
    context.appCaptureCleverTapEvent(eventName, properties)

fun captureIdentity(context: Context, userId: String, properties: Map<String, Any?>? = null) =
    appCaptureIdentity(context, userId, properties)
