package com.valdanix.sdk.shoot.data

internal class DeleteImagesAndVideoFramesCoroutine(
    private val viewModel: ShootViewModel
) {

    /**
     * Removes stored frames and images, then the frames folder and in-memory state; image deletion
     * is skipped without a sku uuid.
     */
    suspend operator fun invoke() {
        //delete all images from video frames
        viewModel.localRepository.deleteVideoFrames()

        //delete all sku images
        viewModel.sku?.uuid?.let {
            viewModel.localRepository.deleteImagesWithSkuUuid(
                it
            )
        }

        //delete frames folder
        viewModel.deleteVideoFramesDirectory()

        viewModel.resetDataOfAngleDetectorManager()

        //reset data in viewModel
        viewModel.totalCapturedAngle.clear()
    }
}
