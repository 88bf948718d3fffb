/*
 * Gives null as the key for any team item passed in.
 */
package com.valdanix.onboarding.screens

internal class TeamItemNullKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
