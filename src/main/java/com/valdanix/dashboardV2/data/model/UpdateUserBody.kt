package com.valdanix.dashboardV2.data.model

/** The profile fields the user changed. */
data class UpdateUserBody(
    val updatedData: UpdatedData
) {
    data class UpdatedData(
        val name: String
    )
}
