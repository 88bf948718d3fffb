/*
 * Response envelope that carries a code, an error flag, a message and untyped details around a
 * list of EnterpriseData.
 */
package com.valdanix.dashboardV2.data.model

data class EnterpriseResponse(
    val code: String,
    val data: List<EnterpriseData>,
    val details: Any,
    val error: Boolean,
    val message: String
)
