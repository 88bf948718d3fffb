/*
 * Holds the result of validating one video for a session. It carries success details (file size,
 * timings, video url) or failure details (a reason plus angle and crop lists). Both default to
 * null, so a caller fills in the one that applies.
 */
package com.valdanix.sdk.hotspots.data

data class VideoValidationLogBody(
    val failure_details: FailureDetails? = null,
    val session_id: String,
    val success_details: SuccessDetails? = null
) {
    data class SuccessDetails(
        val file_size: Int,
        val total_time: Long,
        val validation_time: Int,
        val video_url: String
    )

    data class FailureDetails(
        val data: FailureData,
        val reason: String
    ) {
        data class FailureData(
            val angle_missing: ArrayList<Int>? = null,
            val cropped_data: ArrayList<Int>? = null,
            val validation_time: Int,
            val video_url: String
        ) {
            /**
             * The cropped_data field stays null here. It is filled in later through the copy
             * overload below.
             */
            constructor(angleList: ArrayList<Int>?, validationTime: Int, videoUrl: String) :
                this(angle_missing = angleList, validation_time = validationTime, video_url = videoUrl)

            /**
             * This overload keeps every field except cropped_data, which is replaced with
             * cropTimeList.
             */
            fun copy(cropTimeList: ArrayList<Int>?) = copy(cropped_data = cropTimeList)
        }
    }
}
