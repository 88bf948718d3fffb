/*
 * Holds a subcategory reply whose three fields are all nullable strings.
 */
package com.valdanix.sdk.shoot.data.model

data class FetchSubcategoryResponse(val imageCategory:String?,
                               val message:String?,
                                    val subCatID:String?)
