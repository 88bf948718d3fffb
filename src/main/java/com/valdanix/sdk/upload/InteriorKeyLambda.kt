/*
 * Turns a grid index into a key by passing the index and its interior item to the supplied key
 * function.
 */
package com.valdanix.sdk.upload

import com.valdanix.sdk.shoot.data.model.Interior

private class InteriorKeyLambda(
    private val key: (Int, Interior) -> Any,
    private val items: List<Interior>
) : (Int) -> Any {
    override fun invoke(i: Int) = key(i, items[i])
}
