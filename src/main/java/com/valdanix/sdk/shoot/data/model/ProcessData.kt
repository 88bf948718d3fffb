/*
 * Mutable holder for background and number plate logo choices, with every String field null until
 * set.
 */
package com.valdanix.sdk.shoot.data.model

class ProcessData {
    var backgroundId: String? = null
    var backgroundName: String? = null
    var backgroundThumbnail: String? = null
    var numberPlateLogoId: String? = null
    var numberPlateLogo: String? = null
    /**
     * Unlike the other fields, this is non-null and starts false.
     */
    var isOriginal:Boolean = false
    var backgroundStudioType: String? = null
    var aiBackgroundType: String? = null
}
