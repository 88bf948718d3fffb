/*
 * Holds the data payload and message that getRegistrationData returns for a registration number.
 */
package com.valdanix.carinspectionocr

data class GetRegistrationDataResponse(
    val `data`: Data,
    val message: String
)
