/*
 * Content-type function for the Image grid that returns null; the lookup still throws for an index
 * outside items.
 */
package com.valdanix.sdk.upload

import com.valdanix.sdk.shoot.repository.model.image.Image

class OthersTypeLambda(
    private val items: List<Image>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // Items share no content type
        items[p1]
        return null
    }
}
