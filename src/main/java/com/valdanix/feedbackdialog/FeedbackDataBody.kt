/*
 * Groups the chosen dislike reasons, a rating as text, and the rated resource, whose type defaults
 * to sku.
 */
package com.valdanix.feedbackdialog

data class FeedbackDataBody(
    var dislike_reasons : List<String>,
    val rating : String,
    val resource : String? = "sku",
    val resource_id : String,
    val is_360 : Boolean
)
