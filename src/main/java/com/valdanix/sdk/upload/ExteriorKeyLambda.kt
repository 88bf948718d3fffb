/*
 * Turns a grid index into a key by passing the index and its overlay to the supplied key function.
 */
package com.valdanix.sdk.upload

import com.valdanix.sdk.shoot.data.model.Subcategory

private class ExteriorKeyLambda(
    private val key: (Int, Subcategory.Overlay) -> Any,
    private val items: List<Subcategory.Overlay>
) : (Int) -> Any {
    override fun invoke(i: Int) = key(i, items[i])
}
