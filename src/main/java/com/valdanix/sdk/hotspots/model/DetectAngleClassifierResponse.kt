/*
 * Nested immutable types carry a message, one classification outcome with its status and response
 * strings, and a list of titled results.
 */
package com.valdanix.sdk.hotspots.model

data class DetectAngleClassifierResponse(
    val `data`: Data,
    val message: String
) {
    data class Data(
        val classification_result: ClassificationResult,
        val classification_status: String,
        val response: String,
        val result: List<Result>
    ) {
        /**
         * Category, sub-category with its name, and an integer overlay id for one classification.
         */
        data class ClassificationResult(
            val category: String,
            val overlay_id: Int,
            val sub_category: String,
            val sub_category_name: String
        )

        data class Result(
            val description: String,
            val status: String,
            val title: String
        )
    }
}
