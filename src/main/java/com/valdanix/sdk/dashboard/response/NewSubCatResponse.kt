package com.valdanix.sdk.dashboard.response

/**
 * Subcategories of a category with their interior and miscellaneous overlays and the tags a shoot
 * asks for. The nested classes are also the rows of the tables of the same names.
 */
data class NewSubCatResponse(
    val data: List<Subcategory>,
    val interior: List<Interior>,
    val miscellaneous: List<Miscellaneous>,
    val tags: Tags,
    val message: String,
    val status: Int
) {
    data class Subcategory(
        val active: Int,
        val created_at: String,
        val display_thumbnail: String,
        val enterprise_id: String,
        val id: Int,
        val priority: Int,
        val prod_cat_id: String,
        val prod_sub_cat_id: String,
        val sub_cat_name: String,
        val updated_at: String
    )

    data class Interior(
        val uuid: Int = 0,
        val overlayId: Int,
        val display_name: String,
        val display_thumbnail: String,
        val prodCatId: String,
        val prodSubCatId: String,
        var isSelected: Boolean = false,
        var imageClicked: Boolean = false,
        var imagePath: String? = null,
        var sequenceNumber: Int = 0,
        val mandatory: Boolean = false
    )

    data class Miscellaneous(
        val uuid: Int = 0,
        val overlayId: Int,
        val display_name: String,
        val display_thumbnail: String,
        val prod_cat_id: String,
        val prod_sub_cat_id: String,
        var isSelected: Boolean = false,
        var imageClicked: Boolean = false,
        var imagePath: String? = null,
        var sequenceNumber: Int = 0,
        val mandatory: Boolean = false
    )

    data class Tags(
        val exteriorTags: List<ExteriorTags>,
        val interiorTags: List<InteriorTags>,
        val focusShoot: List<FocusShoot>
    ) {
        data class ExteriorTags(
            val id: Int = 0,
            val defaultValue: String,
            val enumValues: List<String>,
            val fieldName: String,
            val fieldType: String,
            val fieldId: String,
            val isRequired: Boolean
        )

        data class InteriorTags(
            val id: Int = 0,
            val defaultValue: String,
            val enumValues: List<String>,
            val fieldName: String,
            val fieldType: String,
            val fieldId: String,
            val isRequired: Boolean
        )

        data class FocusShoot(
            val id: Int = 0,
            val defaultValue: String,
            val enumValues: List<String>,
            val fieldName: String,
            val fieldType: String,
            val fieldId: String,
            val isRequired: Boolean
        )
    }
}
