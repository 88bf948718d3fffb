/*
 * Holds an integer frame value and a mutable selection flag.
 */
package com.valdanix.sdk.videoshoot.data.model

data class Frame(
    val value: Int,
    var isSelected: Boolean = false
)
