/*
 * Returns the key that the key function gives for items[index].
 */
package com.valdanix.onboarding.screens

internal class TeamItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
