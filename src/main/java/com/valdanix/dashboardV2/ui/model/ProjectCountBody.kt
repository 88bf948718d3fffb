/*
 * Holds count-query options with defaults: status filter, lifetime period, failed and QC flags on.
 */
package com.valdanix.dashboardV2.ui.model

data class ProjectCountBody(
    val filterParams: List<String> = listOf("status"),
    val period: String = "Lifetime",
    var failedStatus: Boolean = true,
    var qcData: Boolean = true
)
