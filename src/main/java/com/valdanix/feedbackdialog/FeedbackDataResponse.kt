/*
 * Holds a feedback call's reply: a message text and a numeric status.
 */
package com.valdanix.feedbackdialog

data class FeedbackDataResponse(
    val message: String,
    val status: Int
)
