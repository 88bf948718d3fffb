/*
 * Reply model with an error flag, message, code and untyped payloads.
 */
package com.valdanix.renamedialog

data class RenameSkuDataResponse(
    val code: String,
    val `data`: Any,
    val details: Any,
    val error: Boolean,
    val message: String
)
