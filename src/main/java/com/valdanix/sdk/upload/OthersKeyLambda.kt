/*
 * Turns an (index, item) key function for images into an index-only one by looking up
 * items[index].
 */
package com.valdanix.sdk.upload

import com.valdanix.sdk.shoot.repository.model.image.Image

class OthersKeyLambda(
    private val key: (index: Int, item: Image) -> Any,
    private val items: List<Image>
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key.invoke(p1, items[p1])
    }
}
