package com.valdanix.sdk.draft.data

import com.valdanix.sdk.videoshoot.data.model.VideoDetails

/**
 * Inserts video details into database
 * @param video VideoDetails object to be inserted
 * @return the id of the inserted video row
 */
internal fun DraftViewModel.insertVideoDetails(video: VideoDetails) =
        videoRepository.insertVideo(video)
