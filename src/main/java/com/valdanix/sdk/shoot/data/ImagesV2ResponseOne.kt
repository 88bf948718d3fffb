/*
 * Returns the locally stored images for one SKU uuid from the image DAO.
 */
package com.valdanix.sdk.shoot.data

internal class ImagesV2ResponseOne(
    private val viewModel: ShootViewModel,
    private val skuUuid: String
) {
    suspend operator fun invoke() =
        viewModel.appDatabase.imageDao().getImagesBySkuId(
            skuUuid
        )

}
