/*
 * Request body made of a list of named field values.
 */
package com.valdanix.onboarding.model

data class HubspotBody(val fields: List<HubspotField>) {

    /**
     * objectTypeId defaults to "0-1" unless the caller passes one.
     */
    data class HubspotField(
        val name: String,
        val objectTypeId: String = "0-1",
        val value: String
    )
}
