/*
 * Reads one SKU's saved three-sixty list by uuid, null without a stored record.
 */
package com.valdanix.sdk.shoot.data

internal class ThreeSixtyListTwo(
    private val viewModel: ShootViewModel,
    private val skuUuid: String
) {
     suspend operator fun invoke() = viewModel.appDatabase.skuDao().getThreeSixtyList(skuUuid)?.threeSixtyList
}
