/*
 * Holds a session id and SKU id together as one immutable value.
 */
package com.valdanix.sdk.hotspots.data

class UpdateSkuIdVideoValidationBody(
    val session_id: String,
    val sku_id: String
) {
}
