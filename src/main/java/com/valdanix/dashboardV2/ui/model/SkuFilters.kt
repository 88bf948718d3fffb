/*
 * One filter option with its name, its count and a selection flag that starts as false.
 */
package com.valdanix.dashboardV2.ui.model

data class SkuFilters(
    var name: String, var count: Int, var isSelected: Boolean = false
)
