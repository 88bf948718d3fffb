/*
 * Response model holding a single required inlineMessage string.
 */
package com.valdanix.onboarding.model

data class HubspotResponse(
    val inlineMessage: String,
)
