package com.valdanix.posthog

import android.content.Context
import android.util.Log

/**
 * Records an analytics event. A run here has no analytics service, so the event is only logged
 * (the fuller analytics functions belong to the analytics work).
 */
fun Context.captureEvent(eventName: String, properties: HashMap<String, Any?>) {
    Log.d("captureEvent", "$eventName $properties")
}
