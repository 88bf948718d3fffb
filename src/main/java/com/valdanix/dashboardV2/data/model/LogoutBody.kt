/*
 * Logout request body listing device ids, with isLogOutFromAllDevices defaulting to false.
 */
package com.valdanix.dashboardV2.data.model

data class LogoutBody (
    val deviceIdList : List<String>,
    val isLogOutFromAllDevices: Boolean = false
)
