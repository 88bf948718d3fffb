/*
 * Clears captured shoot data held by the view model: stored frames, the SKU's images, the frames
 * directory, angle detector data and captured angles.
 */
package com.valdanix.sdk.hotspots.data

class DeleteImagesAndVideoFrameSuspend (private val viewModel: VideoHotspotViewModel)
{
     suspend fun  invoke()
     {
         viewModel.localRepository.deleteVideoFrames()
         // This step is skipped when there is no SKU or it has no uuid.
         viewModel.sku?.uuid?.let {
             viewModel.localRepository.deleteImagesWithSkuUuid(it)
         }
         viewModel.deleteVideoFramesDirectory()
         viewModel.resetDataOfAngleDetectorManager()
         viewModel.totalCapturedAngle.clear()
     }
}
