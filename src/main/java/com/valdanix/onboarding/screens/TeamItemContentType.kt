/*
 * Returns whatever contentType reports for the team element at items[index].
 */
package com.valdanix.onboarding.screens

internal class TeamItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
