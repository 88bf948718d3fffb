/*
 * Builds the ordered list of shoot sections for a video hotspot flow on the view model and writes
 * each section's status, count and description into it. The exterior 360 video always comes first
 * and is marked done only when the repository reports it both recorded and classified. Only then
 * are the later sections added in a fixed order: exterior tagging, interior 360 images, interior
 * tagging and miscellaneous images. Each optional section is switched on by a boolean preference,
 * and hotspot totals depend on whether automatic hotspots are shown.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.hotspots.model.VideoShootState
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoHotspotViewModel.fillVideoShootState(
    videoShootStates: MutableList<VideoShootState>,
) {

    // Later code reads this entry as index 0, so the list must be empty on entry for that index to
    // be the exterior video.
    videoShootStates.add(VideoShootState(type = VideoShootType.EXTERIOR_360_VIDEO))

    // The exterior video counts as done once it is both recorded and classified
    videoDetails?.let {
        val isVideoRecorded = videoRepository.isVideoRecorded(it.uuid)
        val isVideoClassified = videoRepository.isVideoClassified(it.uuid)

        if (isVideoRecorded && isVideoClassified) {
            this@fillVideoShootState.isVideoRecorded = true

            videoShootStates[0].state = SectionStatus.COMPLETED
            // The view model's video state is refreshed on the main dispatcher, while the
            // repository checks above run in the caller's context.
            withContext(Dispatchers.Main) {
                updateVideoState()
            }
        }
    }

    // If the exterior video is not complete, the list ends with that single entry and no other
    // section is offered.
    if(videoShootStates.get(0).state == SectionStatus.COMPLETED) {

        if (Utilities.getBool(
                BaseApplication.context,
                AppConstants.HOTSPOT_ENABLED,
                false
            )
        ) {
            videoShootStates.add(
                VideoShootState(
                    type = VideoShootType.EXTERIOR_TAGGING
                )
            )

            val filteredList = sku?.skuId?.let {
                getFilteredList(it)
            }

            // Hotspots are counted only when the filtered list has exactly 4 frames; any other
            // size leaves the tagging entry with its default values.
            if (filteredList?.size == 4) {
                var totalHotspots = 0

                for (frame in filteredList!!) {

                    if (Utilities.getBool(
                            BaseApplication.context,
                            AppConstants.SHOW_AUTOMATIC_HOTSPOT,
                            false
                        )
                    ) {
                        // With automatic hotspots shown, every hotspot counts; otherwise AI
                        // hotspots are skipped, so a frame with 3 hotspots, 1 of them AI, adds 3
                        // here or 2 below.
                        totalHotspots += frame.hotspotDataList?.size ?: 0
                    } else {
                        totalHotspots += frame.hotspotDataList?.count { !it.isThisAIHotspot } ?: 0
                    }

                }

                videoShootStates.find { it.type == VideoShootType.EXTERIOR_TAGGING }?.let { videoShootState ->
                    videoShootState.clickedImages = totalHotspots
                    videoShootState.description = "($totalHotspots Hotspot) "
                    videoShootState.state =
                        if (totalHotspots > 0)
                            SectionStatus.COMPLETED
                        else
                            SectionStatus.PENDING
                }
            }

        }


        //check 360 interior toggle for visibility
        if (Utilities.getBool(
                BaseApplication.context,
                AppConstants.SHOW_INTERIOR_360_BUTTON,
                false
            )
        ) {
            // A null shoot list gives a null count, which the entry below treats as 0.
            val clickedImages = shootList.value?.count { it.image_category == "360int" }
            videoShootStates.add(
                VideoShootState(
                    type = VideoShootType.INTERIOR_360_IMAGE,
                    description = "(${clickedImages ?: 0}) ",
                    state = if (clickedImages?:0 > 0) {
                        // When interior 360 is mandatory, at least 3 images are required: 2 images
                        // give PENDING, and without the mandatory flag the same 2 give COMPLETED.
                        if (Utilities.getBool(BaseApplication.context,
                                AppConstants.INTERIOR_360_MANDATORY,
                                false)) {

                            // The count is non-null here because the outer check already saw a
                            // value above zero.
                            if (clickedImages!! >= 3)
                                SectionStatus.COMPLETED
                            else
                                SectionStatus.PENDING
                        }
                        else
                            SectionStatus.COMPLETED
                    } else SectionStatus.PENDING,
                    clickedImages = clickedImages ?: 0,
                    totalImages = clickedImages ?: 0
                )
            )

            videoShootStates.find { it.type == VideoShootType.INTERIOR_360_IMAGE }?.let { videoShootState ->
                if (videoShootState.state == SectionStatus.COMPLETED) {
                    videoShootState.description = "($clickedImages) "

                }
            }
        }

        // interior tagging is only offered once 360 interior images exist
        if ((shootList.value?.filter { it.image_category == "360int" }?.size ?: 0) > 0)
        {
            // Interior tagging also needs its own preference on top of having 360 interior images.
            if (Utilities.getBool(
                    BaseApplication.context,
                    AppConstants.INTERIOR_TAGGING_ENABLED,
                    false
                )
            ) {
                videoShootStates.add(
                    VideoShootState(
                        type = VideoShootType.INTERIOR_TAGGING
                    )
                )

                val list = sku?.skuId?.let { getInterior360HotspotFrame(it) }
                var totalHotspots = 0

                // A null or empty frame list leaves the interior tagging entry with its default
                // values.
                if (!list.isNullOrEmpty()) {
                    for (frame in list) {
                        if (Utilities.getBool(
                                BaseApplication.context,
                                AppConstants.SHOW_AUTOMATIC_HOTSPOT,
                                false
                            )
                        ) {
                            totalHotspots += frame.interiorHotspotDataList?.size ?: 0
                        } else {
                            totalHotspots += frame.interiorHotspotDataList?.count {  !it.isThisAIHotspot } ?: 0
                        }
                    }

                    videoShootStates.find { it.type == VideoShootType.INTERIOR_TAGGING }?.let { videoShootState ->
                        videoShootState.clickedImages = totalHotspots
                        videoShootState.description = "($totalHotspots Hotspot) "
                        videoShootState.state =
                            if (totalHotspots > 0)
                                SectionStatus.COMPLETED
                            else
                                SectionStatus.PENDING
                    }

                }
            }
        }

        // The miscellaneous section is added whenever the exterior video is complete, with no
        // preference check.
        videoShootStates.add(
            VideoShootState(
                type = VideoShootType.MISCELLANEOUS_IMAGES,
                totalImages = interiorList.size
            )
        )

        videoShootStates.find { it.type == VideoShootType.MISCELLANEOUS_IMAGES }?.let { videoShootState ->
            videoShootState.clickedImages = interiorImageCount ?: 0
            // For 2 images taken out of 5 slots the text is "2/5 " and the state is COMPLETED,
            // since any image above zero counts.
            videoShootState.description = "${interiorImageCount ?: 0}/${interiorList.size} "
            videoShootState.state =
                if ((interiorImageCount ?: 0) > 0)
                    SectionStatus.COMPLETED
                else
                    SectionStatus.PENDING
        }
    }
}
