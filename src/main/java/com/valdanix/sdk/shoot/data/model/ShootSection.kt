/*
 * Mutable progress record for one shoot section, holding clicked and total image counts, a
 * mandatory count defaulting to zero, and status flags.
 */
package com.valdanix.sdk.shoot.data.model

data class ShootSection(
    val name: String,
    var totalImages: Int,
    var clickedImages: Int,
    val mandatoryImages: Int = 0,
    var isSelected: Boolean = false,
    var mandatoryClicked: Boolean = false,
    var allClicked: Boolean = false,
    var isLastItem: Boolean = false,
    var shootType: CatalogShootType = CatalogShootType.EXTERIOR,
)
