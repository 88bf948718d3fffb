/*
 * Holds a list of model names for each of five makes.
 */
package com.valdanix.carinspectionocr

data class ModelList(
    val Ford: List<String>,
    val Maruti: List<String>,
    val hyundai: List<String>,
    val renault: List<String>,
    val tata: List<String>
)
