package com.valdanix.sdk.upload

import com.valdanix.sdk.shoot.data.model.Subcategory

private class ExteriorContentTypeLambda(
    private val items: List<Subcategory.Overlay>
) : (Int) -> Any? {
    // Items carry no content type; the lookup only checks the index
    override fun invoke(i: Int): Any? {
        // Throws for an index outside items, like the other per-index lookups.
        items[i]
        return null
    }
}
