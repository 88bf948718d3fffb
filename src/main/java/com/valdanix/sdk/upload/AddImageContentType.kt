package com.valdanix.sdk.upload

// Grid content type: reads the item at the index, but no content type is used.
class AddImageContentType(private val items: List<Any?>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item=items[index]
        // Every item gets the same null content type, so all cells share one type.
        return null
    }
}
