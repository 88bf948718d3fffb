/*
 * Pairs a VIN with its validity flag and a message to show.
 */
package com.valdanix.carinspectionocr

data class VinValidationData(
    val vin: String,
    val isVinValid: Boolean,
    val message: String
)
