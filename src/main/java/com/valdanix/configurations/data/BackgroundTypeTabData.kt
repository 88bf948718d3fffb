package com.valdanix.configurations.data

/** A tab of the background picker: its label, the backgroundType it filters on, and its state. */
data class BackgroundTypeTabData(
    val tabName: String,
    val type: String,
    var isSelected: Boolean = false
)
