/*
 * Pairs a title with a mutable SkuFilters list; selected count starts at zero.
 */
package com.valdanix.dashboardV2.ui.model

data class SkuFilterBody(
    var filterTitle: String,
    var filterList: ArrayList<SkuFilters>,
    var selectedCount : Int = 0
)
