/*
 * Mutable state for one video shoot section: selection, type, status and image counts.
 */
package com.valdanix.sdk.hotspots.data

data class VideoShootSection(
    val name: String,
    var isSelected: Boolean = false,
    var isLastItem: Boolean = false,
    var type: SectionType = SectionType.VIDEO,
    var status: SectionStatus = SectionStatus.PENDING,
    var totalImages: Int = 0,
    var mandatoryClicked: Boolean = false,
    var mandatoryImages: Int = 0,
    var allClicked: Boolean = false
) {
    /**
     * Sets only name and type; every other field keeps its default.
     */
    constructor(sectionName: String, type: SectionType, oldUser: Boolean = false) : this(name = sectionName, type = type)

    @JvmName("selected")
    fun isSelected() = isSelected
}
