package com.valdanix.sdk.reshoot.data

import com.google.gson.JsonElement

/** The overlays named by their ids, as JSON. */
data class ReshootOverlaysRes(
    val data: JsonElement?,
    val message: String,
    val status: Int
)
