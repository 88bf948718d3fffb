/*
 * Wraps a mutable list of SKU ids for a wait-time request.
 */
package com.valdanix.skus.data

data class GetSkusWaitTimeBody(
    var skuIds : MutableList<String>
) {
}
