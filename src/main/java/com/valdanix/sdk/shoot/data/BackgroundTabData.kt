/*
 * Holds one tab's name and a selection flag that callers can change after construction.
 */
package com.valdanix.sdk.shoot.data

class BackgroundTabData(
    val tabName: String,
    var isSelected: Boolean = false
)
