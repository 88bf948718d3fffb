/*
 * Carries vehicle details from a registration lookup; every field is nullable and may be absent.
 */
package com.valdanix.carinspectionocr

data class VehicleData(
    val chassisNumber: String?,
    val color: String?,
    val engineNumber: String?,
    val maker: String?,
    val mfgMonth: String?,
    val mfgYear: String?,
    val model: String?,
    val owner: String?,
    val vehicleId: String?
)
