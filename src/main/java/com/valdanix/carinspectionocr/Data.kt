/*
 * Groups the model list and vehicle data returned in a registration-data response.
 */
package com.valdanix.carinspectionocr

data class Data(
    val modelList: ModelList,
    val vehicleData: VehicleData
)
