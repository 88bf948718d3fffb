package com.valdanix.sdk.sdk

import com.valdanix.sdk.shoot.repository.model.sku.Sku

// Moved out of ProcessActivityStarter.kt unchanged: image templates of another version of the
// shoot, whose helpers (listOfImagesCars, ...) are not in the tree. The reshoot starters read the
// SKU's stored images instead (fetchImagesForSku), so this file stays out of the build.

/**
 * Matches on the lowercased category name. Any category not listed gets the car image list.
 */
fun listOfImages(item: Sku) =
    when (item.categoryName.lowercase()) {
        "motorcycles" -> {
            when {
                item.categoryName == "3D" -> listOfImages3dMotorcycle(item.fuelType)
                else -> listOfImagesMotorcycle(item.fuelType)
            }
        }

        "rices" -> listOfImagesRices()
        in "apparels, footwears" -> listOfImageFashion()
        in "paintings, art pieces, objects" ->
            listOfImageObjectsArt(false, item.days)

        "land & houses" -> listOfImagesHouse(
            item.categoryId,
            item.subcategoryId,
            item.days
        )

        else -> listOfImagesCars(false, item.fuelType)
    }
