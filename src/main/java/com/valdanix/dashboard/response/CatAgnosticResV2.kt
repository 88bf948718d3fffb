/*
 * Describes the category answer as nested data classes: a list of CategoryAgnos, each carrying its
 * subcategories, plates, interior and miscellaneous overlays, backgrounds, marketplaces and shoot
 * settings. Several lists and nested objects are nullable where the server may leave them out.
 * Some nested types also hold UI state in var fields, such as isSelected and imageClicked, which
 * the configuration holders read when drawing a row.
 */
package com.valdanix.dashboard.response

import com.valdanix.sdk.hotspots.data.OverlaysResponse
import com.valdanix.shootapp.data.model.CarsBackgroundRes.BackgroundApp
import com.valdanix.shootapp.data.model.MarketplaceRes.Marketplace

/** The enterprise's categories with everything a shoot of each needs; rows of CategoryAgnos. */
data class CatAgnosticResV2(
    val data: List<CategoryAgnos>,
    val message: String,
    val status: Int
) {
    data class CategoryAgnos(
        val categoryId: String,
        val crousel: List<Crousel>,
        val tutorials: List<Tutorials>,
        val case_studies: List<Case_studies>,
        val isActive: Boolean,
        val name: String,
        val enterpriseId: String,
        val displayThumbnail: String,
        val colorCode: String,
        val description: String,
        val isThreeSixty: Boolean,
        val videoShoot: VideoShoot?,
        val orientation: String,
        val imageCategories: List<String>,
        val shootExperience: ShootExperience?,
        val interior: List<Interior>?,
        val miscellaneous: List<Miscellaneou>?,
        val subcategoryLabel: String?,
        val subCategoryV2s: List<SubCategoryV2>?,
        val backgroundApps: List<BackgroundApp>,
        val marketPlace: List<Marketplace>?,
        val processParams: List<ProcessParams>?,
        val fetchBackgroundsBy: String?,
        val fetchMarketplaceBy: String?,
        val fetchMarketplace: Boolean,
        val fetchBackground: Boolean,
        val show_marketplaces: Boolean,
        val windowCorrection: WindowCorrection?,
        val numberPlateList: List<NoPlate>?,
        val feedbackPopupVisibility: Boolean,
        val dislikeImageReasonsCatalog: List<String>?,
        val dislikeImageReasons360: List<String>?,
        val dislikeSkuReasons360: List<String>?,
        val dislikeSkuReasonsCatalog: List<String>?,
        val isVisibleCross: Boolean
    ) {
        /**
         * Crousel, Tutorials, Case_studies and WindowCorrection have no fields, so an element
         * holds nothing beyond its place in its list.
         */
        class Crousel

        class Tutorials

        class Case_studies

        class WindowCorrection

        /**
         * frames defaults to null and vinMandatory to false when they are not given.
         */
        data class ShootExperience(val frames: List<String>? = null, val vinMandatory: Boolean = false)

        data class Interior(
            val overlayId: Int,
            val display_name: String,
            val display_thumbnail: String,
            var imageClicked: Boolean = false,
            var imagePath: String? = null,
            val mandatory: Boolean = false
        )

        /**
         * Same fields as Interior but a distinct type, so the two lists cannot be mixed.
         */
        data class Miscellaneou(
            val overlayId: Int,
            val display_name: String,
            val display_thumbnail: String,
            var imageClicked: Boolean = false,
            var imagePath: String? = null,
            val mandatory: Boolean = false
        )

        /**
         * isSelected is a constructor property, so toggling it changes equals and hashCode: a
         * selected and an unselected copy of the same subcategory are not equal.
         */
        data class SubCategoryV2(
            val displayThumbnail: String,
            val overlayApps: List<OverlaysResponse.Overlays>?,
            val prodCatId: String,
            val prodSubCatId: String,
            val subCatName: String,
            var isSelected: Boolean = false
        )

        /**
         * number_plate_logo_url is what ConfigNumberPlateHolder loads, and isSelected picks its
         * background.
         */
        data class NoPlate(
            val number_plate_logo_id: String,
            val number_plate_logo_url: String,
            var isSelected: Boolean = false
        )
    }
}
