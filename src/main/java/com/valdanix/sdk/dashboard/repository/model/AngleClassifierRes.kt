package com.valdanix.sdk.dashboard.repository.model

import com.google.gson.JsonElement

/** The classifier's verdict on one image; its data is read as JSON. */
data class AngleClassifierRes(
    val data: JsonElement?,
    val message: String,
    val status: Int
)
