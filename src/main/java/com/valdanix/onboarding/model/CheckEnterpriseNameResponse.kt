/*
 * Models the enterprise-name check reply: status fields with a nested payload holding the name.
 */
package com.valdanix.onboarding.model

data class CheckEnterpriseNameResponse(
    val code: String,
    val data: Data,
    val details: Any,
    val error: Boolean,
    val message: String
) {
    data class Data(
        val enterpriseName: String
    )
}
