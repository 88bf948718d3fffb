package com.valdanix.sdk.upload

// Grid item key: asks the key function with the index and the item at that index.
class AddImageItemKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws before the key function runs.
        val item = items[index]
       return key(index, item)
    }

}
