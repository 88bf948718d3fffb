/*
 * Immutable record for one number plate logo entry, whose snake_case fields hold active and
 * default state as Int flags, not Booleans.
 */
package com.valdanix.sdk.shoot.data.model

data class NumberPlateDetails(val active: Int,
                              val created_on: String,
                              val enterprise_id: String,
                              val id: Int,
                              val is_default: Int,
                              var is_selected: Boolean,
                              val number_plate_logo_id: String,
                              val number_plate_logo_name: String,
                              val number_plate_logo_url: String,
                              val number_plate_value: String,
                              val updated_on: String)
