package com.valdanix.configurations.data

/** A tab of the shoot configuration's background list. */
data class BackgroundTabData(
    val tabName: String,
    var isSelected: Boolean = false
)
