/*
 * Turns an (index, item) key function into an index-only one by looking up items[index] first.
 */
package com.valdanix.sdk.upload

import com.valdanix.sdk.shoot.data.model.Miscellaneous

class MiscItemsKeyLambda(
    private val key: (index: Int, item: Miscellaneous) -> Any,
    private val items: List<Miscellaneous>
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key.invoke(p1, items[p1])
    }
}
